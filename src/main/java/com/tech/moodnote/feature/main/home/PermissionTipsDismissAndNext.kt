/*
 * Click handler for the permission tips dialog that closes the dialog first and only then runs the
 * supplied follow-up action.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.view.View

/**
 * showPermissionTips 弹窗的确认点击：关闭弹窗后执行 onNext
 */
internal class PermissionTipsDismissAndNext(
    private val permissionTipsPop: Dialog,
    private val onNext: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        permissionTipsPop.dismiss()
        onNext()
    }
}
