package com.tech.moodnote.views.sticker

import android.view.MotionEvent

/**
 * Stretches a text sticker: dragging the icon sets the width its text wraps at.
 */
class TextTensileIconEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
    }

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
        if (event != null) {
            stickerView?.stretchCurrentText(event)
        }
    }

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.finishZoom()
    }
}
