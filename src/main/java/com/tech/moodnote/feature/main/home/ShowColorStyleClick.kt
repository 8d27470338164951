/*
 * Click handler that puts the dialog's tool area into color mode. The color icon takes its on
 * image while the keyboard and font icons show their plain images, the keyboard is hidden, the
 * color and arrow layouts appear, the font style layout is hidden, and the activity fills the
 * color list.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.R
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding
import com.tech.moodnote.util.KeyboardktUtils

class ShowColorStyleClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        binding.ivKeyboard.setImageResource(R.drawable.hab_edit_txt_icon01)
        binding.ivFontSet.setImageResource(R.drawable.hab_edit_txt_icon02)
        binding.ivColorSet.setImageResource(R.drawable.hab_edit_txt_icon03_on)

        KeyboardktUtils.hideKeyboard(binding.etContent)
        binding.llColorLayout.visibility = View.VISIBLE
        binding.llArrowLayout.visibility = View.VISIBLE

        binding.rlFontStyleLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE

        // This runs on every tap, passing the list together with this dialog's binding to the
        // activity.
        activity.setColorAdapter(binding.mColorRecyclerView, binding)
    }
}
