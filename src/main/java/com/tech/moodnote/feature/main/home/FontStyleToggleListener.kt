/*
 * Handles a back-style click in the text edit dialog: each click closes one open panel, the font
 * style panel before the color panel, and dismisses the dialog once neither is shown.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.view.View
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding

/**
 * 字体样式面板关闭监听器
 * 隐藏已显示的字体或颜色面板，两者均隐藏时关闭弹窗
 */
internal class FontStyleToggleListener(
    private val binding: DialogHabookEditTxtSetBinding,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only GONE counts as closed here; an INVISIBLE font panel with a GONE color panel neither
        // dismisses nor hides anything.
        if (binding.rlFontStyleLayout.visibility == View.GONE) {
            if (binding.llColorLayout.visibility == View.GONE) {
                dialog.dismiss()
                return
            }
        }
        if (binding.rlFontStyleLayout.visibility == View.VISIBLE) {
            binding.rlFontStyleLayout.visibility = View.GONE
        } else {
            if (binding.llColorLayout.visibility == View.VISIBLE) {
                binding.llColorLayout.visibility = View.GONE
            }
        }
    }
}
