// Small replacement for uCrop's crop screen (see UCrop.kt): shows the photo; "完成" cuts the
// largest centred part of the given aspect ratio, scales it to the maximum size and writes it to
// the output Uri; back cancels.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File

class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val photo = input?.path?.let { BitmapFactory.decodeFile(it) }
        // A photo that cannot be read from the Uri's file path cancels here, whereas uCrop also
        // loads content Uris and reports a failed load as UCrop.RESULT_ERROR with EXTRA_ERROR.
        if (photo == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = intent.getStringExtra(UCrop.EXTRA_TITLE) })
        layout.addView(ImageView(this).apply { setImageBitmap(photo) },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        layout.addView(Button(this).apply {
            text = "完成"
            setOnClickListener { crop(photo) }
        })
        setContentView(layout)
    }

    private fun crop(photo: Bitmap) {
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        var width = photo.width
        var height = photo.height
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).toInt() else height = (width * ratioY / ratioX).toInt()
        }
        var cropped = Bitmap.createBitmap(photo, (photo.width - width) / 2, (photo.height - height) / 2, width.coerceAtLeast(1), height.coerceAtLeast(1))
        val maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
        if (maxX > 0 && maxY > 0 && (cropped.width > maxX || cropped.height > maxY)) {
            val scale = minOf(maxX.toFloat() / cropped.width, maxY.toFloat() / cropped.height)
            cropped = Bitmap.createScaledBitmap(cropped, (cropped.width * scale).toInt().coerceAtLeast(1), (cropped.height * scale).toInt().coerceAtLeast(1), true)
        }
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        val file = File(output.path!!)
        file.parentFile?.mkdirs()
        val format = if (file.name.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        file.outputStream().use { cropped.compress(format, 95, it) }
        // Only the output Uri goes back, whereas uCrop also returns the crop's aspect ratio, size
        // and offset.
        setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        finish()
    }
}
