/*
 * Turns the opacity SeekBar's percent into a paint alpha. It shows the percent in the popup label,
 * applies the alpha to the activity's draw board and keeps it in DrawCache.
 */
package com.tech.moodnote.feature.main.home

import android.widget.SeekBar

import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.databinding.PopupBrushColorBinding

/** 画笔透明度 SeekBar 监听 */
class BrushColorSeekBarListener(
    private val binding: PopupBrushColorBinding,
    private val activity: NoteActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.tvColorProgress.text = "透明度 ${seekBar?.progress}%"
        seekBar?.let {
            // Float division, then truncation: a progress of 50 gives 127.5, stored as 127, and
            // 100 gives 255.
            val paintAlpha = (it.progress * 255 / 100.0f).toInt()
            activity.binding.drawBoardView.setPaintAlpha(paintAlpha)
            DrawCache.paintAlpha = paintAlpha
        }
    }

    /**
     * Every update, including programmatic ones, is handled in onProgressChanged because fromUser
     * is never checked, so nothing is needed at drag start or end.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
