package com.tech.moodnote.views.sticker

import android.view.MotionEvent

/**
 * Mirrors the selected sticker left to right when the icon is let go.
 */
class FlipHorizontallyEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
    }

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
    }

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY, StickerView.POSITION_USER)
    }
}
