/*
 * Styles an activity's system bars with ImmersionBar: white status and navigation bars and content
 * fitted to system windows.
 */
package com.tech.moodnote.feature.main.home

import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R

/**
 * 状态栏样式应用
 * 配置Activity的沉浸式状态栏和导航栏
 */
internal object StatusBarStyler : (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        // The status bar takes a resolved color int, while the navigation bar takes the color
        // resource id.
        ImmersionBar.with(activity)
            .autoDarkModeEnable(true)
            .statusBarColorInt(activity.resources.getColor(R.color.white))
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .init()
    }
}
