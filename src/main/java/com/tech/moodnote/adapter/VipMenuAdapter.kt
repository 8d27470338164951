/*
 * Binds VIP menu entries, each showing a drawable resource icon and a name; the supplied layout
 * must contain ivItemImg and tvName.
 */
package com.tech.moodnote.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.VipMenuData

class VipMenuAdapter(layoutResId: Int, data: MutableList<VipMenuData>) :
    BaseQuickAdapter<VipMenuData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: VipMenuData) {
        holder.getView<ImageView>(R.id.ivItemImg).setImageResource(item.image)
        holder.getView<TextView>(R.id.tvName).text = item.name
    }
}
