package com.tech.moodnote.views.sticker

/**
 * Size of a sticker on the page as shown, scale included.
 */
data class StickerSize(
    var height: Float = 0f,
    var width: Float = 0f
)
