/*
 * Click handler that only hides the color choice panel, without triggering any other button or
 * touching the keyboard.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding

class HideColorChoiseClick(
    private val binding: DialogHabookEditTxtSetBinding
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        binding.rlColorChoise.visibility = View.GONE
    }
}
