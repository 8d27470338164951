/*
 * Click handler that closes the save-template dialog without saving anything.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.view.View

/**
 * 保存模版弹窗的关闭点击
 */
internal class SaveTemplateDismissClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
