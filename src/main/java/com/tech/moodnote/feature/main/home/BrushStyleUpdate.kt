/*
 * Loads new brush style categories into the activity's adapter as a mutable copy, then refreshes
 * it.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.model.BrushStyleCategory

/**
 * 更新画笔样式列表
 * @param brushCategorys 画笔样式列表
 */
internal suspend fun NoteActivity.updateBrushStyleCategories(brushCategorys: List<BrushStyleCategory>) {
    // When the adapter is null the list is dropped, but the refresh below still runs.
    mBrushStyleAdapter?.setNewInstance(brushCategorys.toMutableList())
    updateBrushStyleAdapter()
}
