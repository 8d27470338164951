/*
 * Pairs each sticker style category's display label with a drawable icon resource.
 */
package com.tech.moodnote.model

import androidx.annotation.DrawableRes

import com.tech.moodnote.R

enum class StickerStyleCategory(var value: String, @DrawableRes var icon: Int) {
    history("最近使用", R.drawable.ic_draw_history),
    basicsTape("基础", R.drawable.ic_draw_categoty_basics)
}
