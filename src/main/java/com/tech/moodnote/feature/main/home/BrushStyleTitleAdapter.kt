/*
 * Binds brush category titles as tabs: each row shows the category value and is styled as selected
 * when that value equals the view model's currentSelectedCategory.
 */
package com.tech.moodnote.feature.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.BrushStyleCategory

/**
 * 笔刷类型
 */
class BrushStyleTitleAdapter(private val activity: NoteActivity, list: List<BrushStyleCategory>?) :
    BaseQuickAdapter<BrushStyleCategory, BaseViewHolder>(R.layout.popup_brush_style_title, list as MutableList<BrushStyleCategory>) {

    /** The same with the list first. */
    constructor(list: List<BrushStyleCategory>?, activity: NoteActivity) : this(activity, list)
    
    /**
     * Matching is by value text, so two categories with the same value would both look selected;
     * both branches set colour and background so recycled rows never keep an old style.
     */
    override fun convert(holder: BaseViewHolder, item: BrushStyleCategory) {
        holder.setText(R.id.ivBrushName, item.value)
        if (activity.viewModel.currentSelectedCategory.value == item.value)
            holder.setTextColorRes(R.id.ivBrushName, R.color.c_231816)
                .setBackgroundResource(R.id.ivBrushName, R.drawable.brush_type_select_bg)
        else
            holder.setTextColorRes(R.id.ivBrushName, R.color.c_867765)
                .setBackgroundResource(R.id.ivBrushName, R.drawable.brush_type_unselect_bg)
    }
}
