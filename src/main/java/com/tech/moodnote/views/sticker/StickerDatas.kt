package com.tech.moodnote.views.sticker

/**
 * All objects of a note page. pages grows by perPage; a page is width / ratio high. Saved JSON is
 * normalised to the base width (400). stickersVersion counts the edits for undo and redo.
 */
data class StickerDatas(
    var stickers: ArrayList<StickerData> = arrayListOf(),
    var version: Int = 1,
    var pages: Float = 1f,
    var perPage: Float = 0.5f,
    var ratio: Float = 0.75f,
    var width: Int = 400,
    var currentFlattenBG: String = "",
    var stickersVersion: Int = 0,
    var noteShearImg: String = ""
) {
    /**
     * The template form of this page, the reverse of StickerManager.getStickerTemplateData: sizes
     * and centers as [width, height] and [x, y], alpha as a fraction, the font size kept in rawSize.
     */
    fun toTemplateDatas(): StickerTemplateDatas {
        return StickerTemplateDatas(
            stickers.mapTo(ArrayList()) {
                StickerTemplateData(
                    id = it.id,
                    type = it.type,
                    size = listOf(it.size.width, it.size.height),
                    center = listOf(it.center.x, it.center.y),
                    rotate = it.rotate,
                    value = it.value,
                    isFlipped = it.isFlipped,
                    attributes = StickerTemplateAttributes(
                        font = it.attributes.font,
                        size = it.attributes.size,
                        color = it.attributes.color,
                        alpha = it.attributes.alpha / 100f,
                        bg_color = it.attributes.bg_color,
                        rawSize = it.attributes.size.toString()
                    ),
                    layerIndex = it.layerIndex
                )
            },
            version,
            pages,
            perPage,
            ratio,
            width,
            currentFlattenBG,
            stickersVersion
        )
    }
}
