/*
 * Click handler that raises the text size by one with no upper bound and updates the label, the
 * editor and the activity's FontSize together.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding

class IncreaseFontSizeClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        // A label reading "16" becomes 17.
        var fontSize = (binding.tvFontSize.text as String).toInt()

        fontSize += 1

        binding.tvFontSize.text = fontSize.toString()
        binding.etContent.setTextSize(fontSize.toFloat())

        activity.FontSize = fontSize.toFloat()
    }
}
