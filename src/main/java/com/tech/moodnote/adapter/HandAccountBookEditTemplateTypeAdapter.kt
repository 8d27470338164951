/*
 * Lists template categories as text tabs: a checked tab gets the highlighted background and white
 * text, and the others get a cleared background and the muted colour.
 */
package com.tech.moodnote.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.TemplateCategory

class HandAccountBookEditTemplateTypeAdapter(layoutResId:Int ,data: MutableList<TemplateCategory>?) : BaseQuickAdapter<TemplateCategory,BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: TemplateCategory) {
        holder.getView<TextView>(R.id.tvTitleName).setText(item.name)
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous tab's styling.
        if (item.checked) {
            holder.getView<TextView>(R.id.tvTitleName).setBackgroundResource(R.drawable.book_edit_type_bg)
            holder.getView<TextView>(R.id.tvTitleName).setTextColor(context.getResources().getColor(R.color.white))
        } else {
            holder.getView<TextView>(R.id.tvTitleName).setBackgroundResource(0)
            holder.getView<TextView>(R.id.tvTitleName).setTextColor(context.getResources().getColor(R.color.c_B9B4AD))
        }
    }
}
