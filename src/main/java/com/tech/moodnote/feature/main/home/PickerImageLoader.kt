/*
 * Loads a picker item's thumbnail with Glide, showing the splash logo as a placeholder until the
 * image arrives.
 */
package com.tech.moodnote.feature.main.home

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mx.imgpicker.models.MXItem
import com.tech.moodnote.R
import java.io.File

/**
 * 图片加载器实现
 * 用于Gallery选择器的图片加载
 */
internal object PickerImageLoader : (MXItem, ImageView) -> Unit {
    override fun invoke(item: MXItem, img: ImageView) {
        val imgFile = File(item.path)
        // An existing local file loads as a File; otherwise a path starting with http loads as a
        // URL string and anything else is parsed with Uri.parse.
        if (imgFile.exists()) {
            Glide.with(img).load(imgFile).placeholder(R.drawable.ic_splash_logo).into(img)
        } else {
            if (item.path.startsWith("http")) {
                Glide.with(img).load(item.path).placeholder(R.drawable.ic_splash_logo).into(img)
            } else {
                Glide.with(img).load(Uri.parse(item.path)).placeholder(R.drawable.ic_splash_logo).into(img)
            }
        }
    }
}
