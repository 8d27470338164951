/*
 * Click handler that puts the tool area into font mode, the mirror of the color handler. The font
 * icon takes its on image, the keyboard is hidden, the color layout is hidden while the edit, font
 * style and arrow layouts are shown, and the activity fills the font style list.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.R
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding
import com.tech.moodnote.util.KeyboardktUtils

class ShowFontStyleClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        binding.ivKeyboard.setImageResource(R.drawable.hab_edit_txt_icon01)
        binding.ivFontSet.setImageResource(R.drawable.hab_edit_txt_icon02_on)
        binding.ivColorSet.setImageResource(R.drawable.hab_edit_txt_icon03)

        KeyboardktUtils.hideKeyboard(binding.etContent)
        binding.llColorLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        binding.rlFontStyleLayout.visibility = View.VISIBLE
        binding.llArrowLayout.visibility = View.VISIBLE

        // The adapter is set again on each tap, using this dialog's binding.
        activity.setFontStyleAdapter(binding.mFontStyleRecyclerView, binding)
    }
}
