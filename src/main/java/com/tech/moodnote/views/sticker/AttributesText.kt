package com.tech.moodnote.views.sticker

/**
 * Text sticker look. size is the font size in sp, alpha a percentage (100 is opaque), colors are
 * "#RRGGBB".
 */
data class AttributesText(
    var font: String = "",
    var size: Float = 18f,
    var color: String = "#231816",
    var alpha: Float = 100f,
    var bg_color: String = ""
)
