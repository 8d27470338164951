/*
 * Binds template category names as selectable tabs, styled only by each item's checked flag:
 * checked tabs get the type background with white text, unchecked ones the plain background with
 * the dark text color. Both branches set both background and color, so a recycled tab never keeps
 * the other state's look. Moving the selection means changing checked on the items and rebinding
 * them.
 */
package com.tech.moodnote.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.TemplateCategory

class HandAccountTemplateTypeAdapter(layoutResId: Int, data: MutableList<TemplateCategory>?) :
    BaseQuickAdapter<TemplateCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TemplateCategory) {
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
