package com.tech.moodnote.views.sticker

/**
 * What StickerManager reports to the screen that holds it.
 */
interface StickerManagerDelegate {
    /** A text sticker was double tapped: edit its data. */
    fun stickerManagerTapEdit(data: StickerData)

    fun showLoadingView()

    fun hideLoadingView()

    fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean)

    /** The page indicator, "page/pages". */
    fun noteTitle(title: String)
}
