/*
 * Binds TemplateList items into a paged grid (LoadMoreModule) whose look depends on the tab name
 * that getTemplateName returns. For "我的", "草稿箱" and "模版" the full imageUrl is loaded, and every
 * other tab loads the thumbnail. Only "模版" can show the VIP badge. Only "我的" hides flBgView and
 * shows flMyTemplate, which holds the name and a second image. Taps on delete and rename are
 * passed to templateDelete and templateUpdateName, whose defaults do nothing.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.load
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.TemplateList

class MarketTemplateListAdapter(layoutResId: Int, data: MutableList<TemplateList>?) :
    BaseQuickAdapter<TemplateList, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    /**
     * Called up to six times per bind, so it should return the same tab name for the whole bind or
     * one row can mix the rules of two tabs.
     */
    var getTemplateName: () -> String = { "" }
    var templateDelete: (TemplateList) -> Unit = {}
    var templateUpdateName: (TemplateList) -> Unit = {}

    override fun convert(holder: BaseViewHolder, item: TemplateList) {
        // Example: if getTemplateName() returns "草稿箱", url is item.imageUrl; if it returns any
        // name outside the three listed, url is item.thumbnail.
        val url = if (getTemplateName() == "我的" || getTemplateName() == "草稿箱" || getTemplateName() == "模版") {
            //在模版页的我的 默认显示原图
            item.imageUrl
        } else {
            item.thumbnail
        }
        holder.getView<ImageView>(R.id.ivContentImg).load(
            url,
            0,
            0,
            MyApp.mContext.dp2px(12f),
            transform = true
        )
        // Only the first row can show the tip. It shows when imageUrl contains "1/1" and
        // squareKind is 0, so that first item's imageUrl must be non-null. A recycled row drops
        // the frame first.
        holder.getView<ImageView>(R.id.ivContentImg).background = null
        holder.getView<View>(R.id.ivContentImg).setPadding(0, 0, 0, 0)
        if (holder.adapterPosition == 0) {
            if (item.imageUrl!!.contains("1/1") && item.squareKind == 0) {
                holder.getView<ImageView>(R.id.ivContentImg).setBackgroundResource(R.drawable.book_edit_template_bg)
                holder.getView<View>(R.id.ivContentImg).setPadding(2, 2, 2, 2)
                holder.getView<View>(R.id.tvTipName).visibles()
            } else {
                holder.getView<View>(R.id.tvTipName).gones()
            }
        } else {
            holder.getView<View>(R.id.tvTipName).gones()
        }
        if (getTemplateName() == "模版") {
            //在模版中，付费模版且用户不是月度会员时显示角标，否则隐藏
            if (item.isVip == true) {
                // Membership is read from UserCache at bind time, so a change in it shows on a row
                // only after that row is bound again.
                if (UserCache.isMonthVip()) {
                    holder.getView<View>(R.id.ivTempVip).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.ivTempVip).visibility = View.VISIBLE

                }
            } else {
                holder.getView<View>(R.id.ivTempVip).visibility = View.GONE

            }
        } else {
            holder.getView<View>(R.id.ivTempVip).visibility = View.GONE

        }
        // A null imageUrl falls back to an empty string for ivTemplate, unlike the main image load
        // above, which passes url unchanged.
        if (getTemplateName() == "我的") {
            holder.getView<View>(R.id.flBgView).gones()
            holder.getView<View>(R.id.flMyTemplate).visibles()
            holder.setText(R.id.tvTemplateName, item.name)
            holder.getView<ImageView>(R.id.ivTemplate).load(
                item.imageUrl ?: "",
                0,
                0,
                MyApp.mContext.dp2px(12f),
                transform = true
            )
        } else {
            holder.getView<View>(R.id.flBgView).visibles()
            holder.getView<View>(R.id.flMyTemplate).gones()
        }
        // Both listeners are set again on every bind, so a recycled view calls back with the item
        // it shows now and not an earlier one.
        holder.getView<View>(R.id.flDel).click {
            templateDelete(item)
        }
        holder.getView<View>(R.id.ivUpdate).click {
            templateUpdateName(item)
        }
    }
}
