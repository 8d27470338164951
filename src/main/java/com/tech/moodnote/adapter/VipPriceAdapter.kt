/*
 * Binds each VIP price option into a list row: its name, the current price and a struck-through
 * old price in yuan, a tip, and a background chosen by the item's select flag.
 */
package com.tech.moodnote.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.VipPriceData

class VipPriceAdapter(layoutResId: Int, data: MutableList<VipPriceData>) :
    BaseQuickAdapter<VipPriceData, BaseViewHolder>(layoutResId, data) {

    /**
     * Prices are held in fen and shown in yuan; the old price is struck through.
     */
    override fun convert(holder: BaseViewHolder, item: VipPriceData) {
        holder.getView<TextView>(R.id.tvName).text = item.name
        holder.getView<TextView>(R.id.tvPriceName).text = "¥" + yuan(item.price)
        holder.getView<TextView>(R.id.tvOldPrice).apply {
            text = "¥" + yuan(item.oldPrice)
            // Adds the strike-through flag to the paint flags already set rather than replacing
            // them.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.getView<TextView>(R.id.tvPriceTip).text = item.tip
        holder.getView<View>(R.id.llItemBg)
            .setBackgroundResource(if (item.select) R.drawable.vip_select_icon else R.drawable.vip_unselect_icon)
    }

    companion object {
        /**
         * Whole yuan drop the decimals and other amounts show two places: 1800 fen gives "18" and
         * 1850 fen gives "18.50".
         */
        fun yuan(fen: Int): String =
            if (fen % 100 == 0) (fen / 100).toString() else String.format("%.2f", fen / 100.0)
    }
}
