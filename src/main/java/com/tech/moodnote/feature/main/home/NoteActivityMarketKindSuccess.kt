/*
 * Puts the loaded categories into mBrushStyleAdapter, if it exists, then always calls
 * updateBrushStyleAdapter.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.model.BrushStyleCategory

/**
 * 笔刷分类列表加载成功
 */
fun NoteActivity.marketKindSuccess(brushCategorys: MutableList<BrushStyleCategory>) {
    mBrushStyleAdapter?.setNewInstance(brushCategorys)
    updateBrushStyleAdapter()
}
