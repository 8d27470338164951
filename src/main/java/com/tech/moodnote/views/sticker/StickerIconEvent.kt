package com.tech.moodnote.views.sticker

import android.view.MotionEvent

/**
 * What a corner icon does while it is pressed, dragged and let go.
 */
interface StickerIconEvent {
    fun onActionDown(stickerView: StickerView?, event: MotionEvent?)

    fun onActionMove(stickerView: StickerView?, event: MotionEvent?)

    fun onActionUp(stickerView: StickerView?, event: MotionEvent?)
}
