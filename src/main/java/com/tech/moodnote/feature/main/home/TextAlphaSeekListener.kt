package com.tech.moodnote.feature.main.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.SeekBar
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding

// Custom listener for alpha seek bar
class TextAlphaSeekListener(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity
) : SeekBar.OnSeekBarChangeListener {
    
    /**
     * Stores the progress as the saved alpha, then recolors the text field. The label shows the
     * raw progress with a percent sign.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.tvColorProgress.text = "透明度 ${seekBar?.progress}%"
        binding.etContent.setTextColor(
            seekBar?.let {
                activity.mColorAlpha = it.progress.toFloat()
                // At 99 or above, the stored color string is reapplied as is. Below that, the
                // current text colors take the percent progress scaled to 0-255 as their alpha.
                if (it.progress.toFloat() >= 99) {
                    ColorStateList.valueOf(Color.parseColor(activity.mColorStyle))
                } else {
                    binding.etContent.textColors.withAlpha(it.progress * 255 / 100)
                }
            }
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
