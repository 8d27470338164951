/*
 * Click handler that hides the color panel and then runs the keyboard button's own click listener
 * as though the user had tapped it.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding

class HideColorAndOpenKeyboardClick(
    private val binding: DialogHabookEditTxtSetBinding
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        binding.rlColorChoise.visibility = View.GONE
        // Trigger the keyboard button
        binding.llKeyboard.performClick()
    }
}
