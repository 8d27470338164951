/*
 * Limits the save-template name to 8 characters: after each edit, longer text is cut back with a
 * toast and the cursor set to the end, while each pre-edit text is stored in the shared reference.
 */
package com.tech.moodnote.feature.main.home

import android.text.Editable
import android.text.TextWatcher
import com.tech.moodnote.databinding.DialogAiStickerNameBinding
import com.tech.moodnote.util.ToastUtil
import kotlin.jvm.internal.Ref

/**
 * 保存模版弹窗的名称输入框 TextWatcher
 */
internal class SaveTemplateNameWatcher(
    private val tempEdit: Ref.ObjectRef<CharSequence?>,
    private val activity: NoteActivity,
    private val binding: DialogAiStickerNameBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        tempEdit.element = s
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length > 8) {
            ToastUtil.showCustomCenterToast(activity, "模版名称过长")
            // setText fires this watcher again, but 8 characters fail the check, which ends it;
            // pasting 10 characters keeps the first 8.
            binding.etName.setText(s.toString().substring(0, 8))
            binding.etName.setSelection(8) //光标移到末尾
        }
    }
}
