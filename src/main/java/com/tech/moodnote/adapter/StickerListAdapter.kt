/*
 * Binds a pageable grid of stickers, loading each item's image URL into a single ImageView; the
 * layout is passed in, so it must contain ivContentImg.
 */
package com.tech.moodnote.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.StickerList

class StickerListAdapter(layoutResId: Int, data: MutableList<StickerList>?) :
    BaseQuickAdapter<StickerList, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: StickerList) {
        holder.getView<ImageView>(R.id.ivContentImg).load(item.imageUrl)
    }

}
