/*
 * Binds each tape BrushData into one item of the style list, with a preview image, a VIP badge and
 * a rounded card. The card's stroke marks the entry whose name equals the helper's selected brush
 * data, so the helper's selection must change and the list be rebound for the mark to move.
 */
package com.tech.moodnote.feature.main.home

import android.graphics.Color
import com.tech.moodnote.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.model.BrushData

internal class TapeStyleListAdapter(data: MutableList<BrushData>,private val helper: NoteTapeHelper) :
    BaseQuickAdapter<BrushData, BaseViewHolder>(R.layout.popup_tape_style_list, data) {

    override fun convert(holder: BaseViewHolder, item: BrushData) {
        holder.setImageResource(R.id.ivStyleView, item.previewImage)
        val rootLayout = holder.getView<BLConstraintLayout>(R.id.rootLayout)
        // A month VIP never sees the badge; for anyone else it shows exactly when item.isVip is
        // true.
        if (UserCache.isMonthVip()){
            holder.setVisible(R.id.tvVipView,false)
        }else{
            if (item.isVip && !UserCache.isMonthVip()){
                holder.setVisible(R.id.tvVipView,item.isVip)
            }else{
                holder.setVisible(R.id.tvVipView,item.isVip)
            }
        }
        // Entries match by name rather than by object, so a copy of the selected brush with the
        // same name is marked as well.
        if (item.name == helper.getSelectedBrushData()?.name) {
            rootLayout.setBackground(DrawableCreator.Builder().setCornersRadius(dp2px(MyApp.mContext, 6.0f))
                .setStrokeWidth(dp2px(MyApp.mContext, 1.0f)).setSolidColor(Color.parseColor("#fffcf2"))
                .setStrokeColor(Color.parseColor("#231816")).build())
        } else {
            // Both backgrounds share radius, stroke width and fill; only the stroke colour tells
            // selected from unselected.
            rootLayout.setBackground(DrawableCreator.Builder().setCornersRadius(dp2px(MyApp.mContext, 6.0f))
                .setStrokeWidth(dp2px(MyApp.mContext, 1.0f)).setSolidColor(Color.parseColor("#fffcf2"))
                .setStrokeColor(Color.parseColor("#dfd9cc")).build())
        }
    }
}
