/*
 * Click handler that empties the dialog's content field, leaving the font size, color and alpha
 * choices as they are.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding

class ClearTextClick(
    private val binding: DialogHabookEditTxtSetBinding
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        binding.etContent.text.clear()
    }
}
