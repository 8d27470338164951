/*
 * Binds each TapeCategory to a row whose tvTitleName shows the category name and is styled by
 * item.checked. A checked item gets the book_edit_type_bg background with white text, and any
 * other item gets nomal_bg with c_231816 text. The adapter only reads checked, so a row changes
 * style only when it is bound again.
 */
package com.tech.moodnote.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.TapeCategory

class MarketTapeTypeAdapter(layoutResId: Int, data: MutableList<TapeCategory>?) :
    BaseQuickAdapter<TapeCategory, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TapeCategory) {
        holder.getView<TextView>(R.id.tvTitleName).text = item.name

        // Both branches set the background and the text color, so a recycled row never keeps the
        // style of the item it showed before.
        if (item.checked) {
            holder.getView<TextView>(R.id.tvTitleName).setBackgroundResource(R.drawable.book_edit_type_bg)
            holder.getView<TextView>(R.id.tvTitleName).setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.getView<TextView>(R.id.tvTitleName).setBackgroundResource(R.drawable.nomal_bg)
            holder.getView<TextView>(R.id.tvTitleName).setTextColor(context.resources.getColor(R.color.c_231816))

        }
    }
}
