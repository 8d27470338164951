/*
 * Click handler that only dismisses the permission tips dialog; the clicked view is ignored.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.view.View

/**
 * showPermissionTips 弹窗的关闭点击
 */
internal class PermissionTipsDismissClick(
    private val permissionTipsPop: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        permissionTipsPop.dismiss()
    }
}
