package com.tech.moodnote.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketTools {

    /**
     * Opens the app store's page for [packageName]. Without a store app a toast says so.
     */
    fun startMarket(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showCustomCenterToast(context, "未找到应用市场")
        }
    }
}
