/*
 * Binds template thumbnails into a load-more list, rounding each thumbnail's corners by 12dp
 * converted to pixels. Only position 0 can get the highlighted frame, a 2px padding and a visible
 * tip label. It gets them only when its imageUrl contains "1/1" and its squareKind is 0. Every
 * other bind clears the background, padding and tip, so a recycled row stays plain.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.load
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.TemplateList

class HandAccountTemplateListAdapter(layoutResId: Int, data: MutableList<TemplateList>?) :
    BaseQuickAdapter<TemplateList, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TemplateList) {
        holder.getView<ImageView>(R.id.ivContentImg)
            .load(item.thumbnail, radius = dp2px(MyApp.mContext, 12f), isCache = true)
        // Only the first square template gets the highlighted frame and tip
        if (holder.adapterPosition == 0
            && item.imageUrl!!.contains("1/1")
            && item.squareKind == 0
        ) {
            // imageUrl is dereferenced with !! only after the position check passes, so a null
            // imageUrl throws only on the first item. Nulls at other positions are never read.
            val ivContentImg = holder.getView<ImageView>(R.id.ivContentImg)
            ivContentImg.setBackgroundResource(R.drawable.book_edit_template_bg)
            holder.getView<View>(R.id.ivContentImg).setPadding(2, 2, 2, 2)
            holder.getView<View>(R.id.tvTipName).visibles()
        } else {
            // A recycled holder may still carry the first row's frame and padding.
            holder.getView<View>(R.id.ivContentImg).setBackgroundResource(0)
            holder.getView<View>(R.id.ivContentImg).setPadding(0, 0, 0, 0)
            holder.getView<View>(R.id.tvTipName).gones()
        }
    }
}
