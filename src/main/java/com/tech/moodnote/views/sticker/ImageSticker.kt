package com.tech.moodnote.views.sticker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import com.tech.moodnote.MyApp
import kotlin.math.roundToInt

/**
 * A picture on the page. type 1 reads the picture from url (a file path or a file/content uri),
 * type 2 shows bitmap. Without a custom size the picture is a third of screenWidth wide, its
 * height kept in proportion; customWidth and customHeight set the size instead.
 */
class ImageSticker(
    type: Int,
    url: String,
    private val drawable: Drawable?,
    bitmap: Bitmap?,
    screenWidth: Int,
    customWidth: Int?,
    customHeight: Int?
) : Sticker() {
    // A given bitmap is copied: one from the image pipeline may be recycled once its cache lets it go.
    private val bitmap: Bitmap? = if (type == 1 && bitmap == null) loadBitmap(url) else ownCopy(bitmap)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val stickerWidth: Int
    private val stickerHeight: Int

    init {
        val sourceWidth = this.bitmap?.width ?: drawable?.intrinsicWidth ?: 0
        val sourceHeight = this.bitmap?.height ?: drawable?.intrinsicHeight ?: 0
        if (customWidth != null && customHeight != null && customWidth > 0 && customHeight > 0) {
            stickerWidth = customWidth
            stickerHeight = customHeight
        } else {
            val width = if (screenWidth > 0) screenWidth / 3 else sourceWidth.coerceAtLeast(1)
            stickerWidth = width.coerceAtLeast(1)
            stickerHeight = if (sourceWidth > 0 && sourceHeight > 0) {
                (stickerWidth * sourceHeight / sourceWidth.toFloat()).roundToInt().coerceAtLeast(1)
            } else {
                stickerWidth
            }
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        val image = bitmap
        if (image != null) {
            canvas.drawBitmap(image, null, RectF(0f, 0f, stickerWidth.toFloat(), stickerHeight.toFloat()), paint)
        } else if (drawable != null) {
            drawable.setBounds(0, 0, stickerWidth, stickerHeight)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    override fun getWidth(): Int = stickerWidth

    override fun getHeight(): Int = stickerHeight

    override fun getDrawable(): Drawable? = drawable

    override fun setAlpha(alpha: Int): ImageSticker {
        paint.alpha = alpha
        drawable?.alpha = alpha
        return this
    }

    private fun loadBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null
        return try {
            val uri = Uri.parse(url)
            when (uri.scheme) {
                null, "file" -> decodeSampled { options -> BitmapFactory.decodeFile(uri.path ?: url, options) }
                else -> decodeSampled { options ->
                    MyApp.mContext.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Reads large pictures at a reduced size, at most MAX_SIDE pixels on the longer side. */
    private fun decodeSampled(decode: (BitmapFactory.Options) -> Bitmap?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        return decode(BitmapFactory.Options().apply { inSampleSize = sample })
    }

    companion object {
        private const val MAX_SIDE = 2048
    }
}

/** A copy the sticker owns, or null for a missing or recycled bitmap. */
internal fun ownCopy(bitmap: Bitmap?): Bitmap? {
    if (bitmap == null || bitmap.isRecycled) return null
    return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) ?: bitmap
}
