package com.tech.moodnote.views.sticker

/**
 * A page as templates store it. StickerManager.getStickerTemplateData turns it into StickerDatas.
 */
data class StickerTemplateDatas(
    var stickers: ArrayList<StickerTemplateData> = arrayListOf(),
    var version: Int = 1,
    var pages: Float = 1f,
    var perPage: Float = 0.5f,
    var ratio: Float = 0.75f,
    var width: Int = 400,
    var currentFlattenBG: String = "",
    var stickers_version: Int = 0
)

/**
 * size is [width, height] and center [x, y].
 */
data class StickerTemplateData(
    var id: Int = 0,
    var type: String = StickerType.text.type,
    var size: List<Float>? = null,
    var center: List<Float>? = null,
    var rotate: Float = 0f,
    var value: String = "",
    var isFlipped: Boolean = false,
    var attributes: StickerTemplateAttributes = StickerTemplateAttributes(),
    var layerIndex: Double = 0.0
)

/**
 * Template text look: size in px unless rawSize (the font size as text) is given, alpha a
 * fraction from 0 to 1, colors with or without "#".
 */
data class StickerTemplateAttributes(
    var font: String = "",
    var size: Float = 0f,
    var color: String = "",
    var alpha: Float = 1f,
    var bg_color: String = "",
    var rawSize: String? = null
)
