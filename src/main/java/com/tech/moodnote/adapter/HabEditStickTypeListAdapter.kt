/*
 * Shows each sticker category as its first image, with a background marking whether it is checked;
 * both branches set a background, so recycled rows never keep the other state.
 */
package com.tech.moodnote.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.StickerCategory

class HabEditStickTypeListAdapter(layoutResId:Int ,data: MutableList<StickerCategory>?) : BaseQuickAdapter<StickerCategory,BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: StickerCategory) {
        // imageUrl must be non-null and non-empty, since its first entry is read directly.
        holder.getView<ImageView>(R.id.ivTypeView).load(item.imageUrl!![0])
        if (item.checked) {
            holder.getView<ImageView>(R.id.ivTypeView).setBackgroundResource(R.drawable.sticker_choise_bg)
        }  else{
            holder.getView<ImageView>(R.id.ivTypeView).setBackgroundResource(R.drawable.sticker_nomal_bg)
        }
    }
}
