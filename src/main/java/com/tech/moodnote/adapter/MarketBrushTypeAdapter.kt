/*
 * Renders brush category tabs from each BrushCategory's name and checked flag, setting background
 * and text color in both branches so recycled views always match the current item. Only convert
 * reads checked, so a new selection shows once the flags change and the affected rows are rebound.
 */
package com.tech.moodnote.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.BrushCategory

class MarketBrushTypeAdapter(layoutResId: Int, data: MutableList<BrushCategory>?) :
    BaseQuickAdapter<BrushCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BrushCategory) {
        holder.getView<TextView>(R.id.tvTitleName).text = item.name
        if (item.checked) {
            holder.getView<TextView>(R.id.tvTitleName)
                .setBackgroundResource(R.drawable.book_edit_type_bg)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.getView<TextView>(R.id.tvTitleName)
                .setBackgroundResource(R.drawable.nomal_bg)
            holder.getView<TextView>(R.id.tvTitleName)
                .setTextColor(context.resources.getColor(R.color.c_231816))
        }
    }
}
