/*
 * Binds sticker items into a fixed row layout, loading each image by URL and drawing a selected or
 * unselected marker from the item's checked flag.
 */
package com.tech.moodnote.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.StickerList

class AiStickerAdapter(data: MutableList<StickerList>) :
    BaseQuickAdapter<StickerList, BaseViewHolder>(
        R.layout.activity_ai_split_sticker_recyclerview,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: StickerList) {
        holder.getView<ImageView>(R.id.ivSticker).load(item.imageUrl)
        // Both branches set the marker, so a recycled holder never keeps the previous item's
        // selection.
        if (item.checked) {
            holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.drawable.ai_sticker_select_icon)
        } else {
            holder.getView<ImageView>(R.id.ivSelect).setImageResource(R.drawable.ai_sticker_unselect_icon)
        }
    }
}
