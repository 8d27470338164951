package com.tech.moodnote.views.sticker

/**
 * One object on the page as stored in the note JSON. type is one of StickerType's strings; value
 * is the text of a text sticker or the image address of the others. rotate is the sticker's
 * currentAngle in degrees. Entries with a higher layerIndex are drawn above.
 */
data class StickerData(
    var id: Int = 0,
    var type: String = StickerType.text.type,
    var size: StickerSize = StickerSize(),
    var center: StickerPoint = StickerPoint(),
    var rotate: Float = 0f,
    var value: String = "",
    var isFlipped: Boolean = false,
    var attributes: AttributesText = AttributesText(),
    var layerIndex: Double = 0.0
)
