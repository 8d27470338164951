package com.tech.moodnote.feature.main.home

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.tech.moodnote.MyApp
import com.tech.moodnote.ktx.dp2px

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image as a 20dp bitmap on the IO dispatcher and hands it to the callback.
 */
suspend fun loadImageBitmap(image: String, callback: (tempBitmap: Bitmap) -> Unit) {
    // The blocking get() must stay off the main thread, which Glide rejects.
    val tempBitmap = withContext(Dispatchers.IO) {
        Glide.with(MyApp.mContext)
            .asBitmap()
            .load(image)
            .submit(MyApp.mContext.dp2px(20f), MyApp.mContext.dp2px(20f))
            .get()
    }
    // Runs on the caller's dispatcher; skipped if loading throws.
    callback(tempBitmap)
}
