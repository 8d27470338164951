/*
 * Binds each StickerStyleCategory into a tab with its icon drawable (corners rounded by 6 px) and
 * its value as the label. The icon's background marks the category the helper holds as current.
 */
package com.tech.moodnote.feature.main.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.StickerStyleCategory

internal class TapeStyleTitleAdapter(data: MutableList<StickerStyleCategory>,private val helper: NoteTapeHelper) :
    BaseQuickAdapter<StickerStyleCategory, BaseViewHolder>(R.layout.popup_tape_style_title, data) {

    override fun convert(holder: BaseViewHolder, item: StickerStyleCategory) {
        holder.getView<ImageView>(R.id.ivBrushIcon).load(MyApp.mContext.getDrawable(item.icon), radius = 6)
        holder.setText(R.id.ivBrushName, item.value)
        // Compared with == against the helper's current category, so the helper must be updated
        // and the list rebound for the mark to move.
        if (helper.currentSelectedCategory == item) holder.setBackgroundResource(R.id.ivBrushIcon, R.drawable.brush_type_select_bg) else holder.setBackgroundResource(
            R.id.ivBrushIcon,
            R.drawable.brush_type_unselect_bg
        )
    }
}
