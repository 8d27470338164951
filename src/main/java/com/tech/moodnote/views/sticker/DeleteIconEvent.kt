package com.tech.moodnote.views.sticker

import android.view.MotionEvent

/**
 * Removes the selected sticker when the icon is let go.
 */
class DeleteIconEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
    }

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
    }

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.removeCurrentSticker()
    }
}
