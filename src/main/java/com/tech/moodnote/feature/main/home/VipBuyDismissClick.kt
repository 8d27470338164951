/*
 * Click handler that only closes the member purchase dialog.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.view.View

/**
 * 会员购买弹窗的关闭点击
 */
internal class VipBuyDismissClick(private val dialog: Dialog): (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
