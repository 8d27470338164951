/*
 * Factory that returns a new StickerManager on every invocation.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.views.sticker.StickerManager

/**
 * 贴纸操作工具类创建
 */
internal object StickerManagerFactory : (() -> StickerManager) {
    override fun invoke(): StickerManager = StickerManager()
}
