package com.tech.moodnote.views.sticker

/**
 * Center of a sticker in the coordinates of the whole sticker view (all pages).
 */
data class StickerPoint(
    var x: Float = 0f,
    var y: Float = 0f
)
