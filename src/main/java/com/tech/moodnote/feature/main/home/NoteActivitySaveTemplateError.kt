/*
 * Shows the failed save's error message through toastError; a null error passes null on.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.model.CallBackData
import com.tech.moodnote.model.MyTemplateData

/**
 * 保存模版失败提示
 */
fun NoteActivity.showSaveTemplateError(data: CallBackData<MyTemplateData>) {
    toastError(data.error?.message)
}
