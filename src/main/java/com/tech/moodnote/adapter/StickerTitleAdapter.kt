/*
 * Renders the sticker category tabs, with a category whose checked flag is true shown in a
 * highlighted background and dark brown text and all others in the normal style. Changing the
 * selection means updating the checked flags and rebinding.
 */
package com.tech.moodnote.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.StickerCategory

class StickerTitleAdapter(layoutResId: Int, data: MutableList<StickerCategory>) :
    BaseQuickAdapter<StickerCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: StickerCategory) {
        holder.getView<TextView>(R.id.tvTitleName).text = item.name

        // Both branches set background and color, so a recycled tab never keeps the style of the
        // previous category.
        if (item.checked) {
            holder.getView<TextView>(R.id.tvTitleName).setBackgroundResource(R.drawable.stick_title_item_bg)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.c_5b2713))
        } else {
            holder.getView<TextView>(R.id.tvTitleName)
                .setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.c_ceac9d))
        }
    }
}
