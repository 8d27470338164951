/*
 * Confirm handler for the save-template name dialog: an empty name is refused with a toast,
 * otherwise the dialog closes, saveTemplate gets the name and the keyboard is hidden.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.view.View
import com.tech.moodnote.databinding.DialogAiStickerNameBinding
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.ToastUtil

/**
 * 保存模版弹窗的确认点击 >>> activity.saveTemplate()
 */
internal class SaveTemplateConfirmClick(
    private val binding: DialogAiStickerNameBinding,
    private val activity: NoteActivity,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Null or empty text returns early and keeps the dialog open; a name of only spaces still
        // passes.
        if (binding.etName.text.isNullOrEmpty()) {
            ToastUtil.showCustomCenterToast(activity, "请输入名称")
            return
        }
        dialog.dismiss()
        activity.saveTemplate(binding.etName.text.toString())
        KeyboardktUtils.hideKeyboard(binding.etName)
    }
}
