package com.tech.moodnote.views.sticker

import android.view.MotionEvent

/**
 * Dragging the icon scales and turns the selected sticker about its center.
 */
class ZoomIconEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.startZoom()
    }

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
        if (event != null) {
            stickerView?.zoomAndRotateCurrentSticker(event)
        }
    }

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.finishZoom()
    }
}
