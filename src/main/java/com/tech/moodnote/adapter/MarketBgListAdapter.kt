/*
 * Binds background templates into a load-more grid, loading each imageUrl with corner radius 35
 * and setting two badges on every row.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.load
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.TemplateList

class MarketBgListAdapter(layoutResId: Int, data: MutableList<TemplateList>?) :
    BaseQuickAdapter<TemplateList, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TemplateList) {
        holder.getView<ImageView>(R.id.ivContentImg)
            .load(item.imageUrl, radius = 35, isCache = true)
        // isVip is compared with true, so a null isVip hides the VIP badge just as false does. The
        // badge shows only for a VIP item when UserCache.isMonthVip() is false.
        val ivVipTip = holder.getView<ImageView>(R.id.ivVipTip)
        if (item.isVip == true) {
            if (UserCache.isMonthVip()) {
                ivVipTip.visibility = View.GONE
            } else {
                ivVipTip.visibility = View.VISIBLE
            }
        } else {
            ivVipTip.visibility = View.GONE
        }
        // The gained badge follows isGain alone, and both branches set visibility, so a recycled
        // row never keeps the previous item's badge.
        val ivGetTip = holder.getView<View>(R.id.ivGetTip)
        if (item.isGain) {
            ivGetTip.visibles()
        } else {
            ivGetTip.gones()
        }
    }
}
