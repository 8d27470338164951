/*
 * Switches the text edit dialog to typing mode: the keyboard icon gets its _on image while the
 * font and color icons get their plain ones, the color, font style and arrow panels are hidden,
 * and the edit area is shown. The content field is then made focusable and the soft keyboard is
 * opened on it.
 */
package com.tech.moodnote.feature.main.home

import android.view.View
import com.tech.moodnote.R
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding
import com.tech.moodnote.util.KeyboardktUtils

/**
 * 显示编辑输入框监听器
 */
internal class TxtEditShowListener(
    private val binding: DialogHabookEditTxtSetBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.ivKeyboard.setImageResource(R.drawable.hab_edit_txt_icon01_on)
        binding.ivFontSet.setImageResource(R.drawable.hab_edit_txt_icon02)
        binding.ivColorSet.setImageResource(R.drawable.hab_edit_txt_icon03)
        binding.llColorLayout.visibility = View.GONE
        binding.rlFontStyleLayout.visibility = View.GONE
        binding.llArrowLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        binding.etContent.isFocusable = true
        KeyboardktUtils.showKeyboard(binding.etContent)
    }
}
