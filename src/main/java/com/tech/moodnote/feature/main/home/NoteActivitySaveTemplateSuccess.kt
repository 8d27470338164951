/*
 * Shows a centred custom toast confirming that the template was saved.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.util.ToastUtil

/**
 * 保存模版成功提示
 */
fun NoteActivity.showSaveTemplateSuccess() {
    ToastUtil.showCustomCenterToast(this, "模版保存成功")
}
