package com.tech.moodnote.ktx

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** Like click, but taps within [interval] ms of the last handled one are ignored. */
fun View.clickInterval(interval: Long = 500, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the receiver and every view given. */
fun View.gones(vararg views: View) {
    visibility = View.GONE
    views.forEach { it.visibility = View.GONE }
}

fun View.visibles(vararg views: View) {
    visibility = View.VISIBLE
    views.forEach { it.visibility = View.VISIBLE }
}

fun gones(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

fun visibles(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

fun invisibles(vararg views: View) {
    views.forEach { it.visibility = View.INVISIBLE }
}

fun View.invisibles(vararg views: View) {
    visibility = View.INVISIBLE
    views.forEach { it.visibility = View.INVISIBLE }
}

/**
 * Loads a URL, file, Uri, resource or drawable with Glide. [defHolder] shows while loading,
 * [errHolder] on failure; [radius] (px) rounds the corners, after a centre crop when
 * [isCenterCrop] or [transform] is set.
 */
fun ImageView.load(
    data: Any?,
    defHolder: Int = 0,
    errHolder: Int = 0,
    radius: Int = 0,
    transform: Boolean = false,
    isCenterCrop: Boolean = false,
    isCache: Boolean = true,
) {
    val transforms = mutableListOf<Transformation<Bitmap>>()
    transforms.add(if (isCenterCrop || transform) CenterCrop() else FitCenter())
    if (radius > 0) transforms.add(RoundedCorners(radius))
    var options = RequestOptions().transform(*transforms.toTypedArray())
    if (defHolder != 0) options = options.placeholder(defHolder)
    if (errHolder != 0 || defHolder != 0) options = options.error(if (errHolder != 0) errHolder else defHolder)
    if (!isCache) options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    Glide.with(this).load(data).apply(options).into(this)
}
