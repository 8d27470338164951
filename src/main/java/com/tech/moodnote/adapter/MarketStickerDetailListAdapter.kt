/*
 * Shows the images of one sticker set in a load-more list, loading each item's imageUrl with
 * corner radius 50. convert sets no badges, listeners or per-item state.
 */
package com.tech.moodnote.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.MarketStickerList

class MarketStickerDetailListAdapter(layoutResId: Int, data: MutableList<MarketStickerList>?) :
    BaseQuickAdapter<MarketStickerList, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MarketStickerList) {
        holder.getView<ImageView>(R.id.ivContentImg)
            .load(item.imageUrl, radius = 50, isCache = true)
    }
}
