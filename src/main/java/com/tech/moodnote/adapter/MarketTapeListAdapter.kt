/*
 * Binds tape items into a load-more grid, loading each imageUrl at corner radius 15.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.TapeList

class MarketTapeListAdapter(layoutResId: Int, data: MutableList<TapeList>?) :
    BaseQuickAdapter<TapeList, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TapeList) {
        holder.getView<ImageView>(R.id.ivContentImg)
            .load(item.imageUrl, radius = 15)
        val ivVipTip = holder.getView<ImageView>(R.id.ivVipTip)
        val flView = holder.getView<FrameLayout>(R.id.flView)
        // The VIP badge appears only for a VIP tape when UserCache.isVip() is false, and non-VIP
        // tapes always hide it.
        if (item.isVip) {
            if (UserCache.isVip()) {
                ivVipTip.visibility = View.GONE
            } else {
                ivVipTip.visibility = View.VISIBLE
            }
        } else {
            ivVipTip.visibility = View.GONE
        }
        // flView shows only while isGain is false, and setting both states on each bind stops a
        // recycled row from keeping the previous tape's frame.
        if (item.isGain) {
            flView.visibility = View.GONE
        } else {
            flView.visibility = View.VISIBLE
        }
    }
}
