/*
 * Click handler that lowers the text size by one and keeps the size label, the editor's text size
 * and the activity's FontSize in step.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding

class DecreaseFontSizeClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        // The label is the only source of the current size, so it must hold a String of digits.
        var fontSize = (binding.tvFontSize.text as String).toInt()
        // The floor is 10, so 11 becomes 10 and 10 stays 10.
        if (fontSize > 10) {
            fontSize -= 1
        }

        binding.tvFontSize.text = fontSize.toString()
        binding.etContent.setTextSize(fontSize.toFloat())

        activity.FontSize = fontSize.toFloat()
    }
}
