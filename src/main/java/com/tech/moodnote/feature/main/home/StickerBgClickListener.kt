/*
 * Click handler for the sticker background that does nothing when invoked.
 */
package com.tech.moodnote.feature.main.home

import android.view.View

/**
 * 贴纸背景点击监听器实现
 */
internal object StickerBgClickListener : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
