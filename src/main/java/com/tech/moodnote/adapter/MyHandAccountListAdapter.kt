/*
 * Binds BooksList notes into a paged list. Each row shows the date, title and weekday, a weather
 * icon matched by name, a choice icon for manage mode, and a cover read from the note's JSON body.
 * Taps on the choice icon go to the listener set through setOnItemListener. The adapter never
 * flips checked itself, so the on/off image changes only after the item is changed and the row is
 * bound again. isManagers decides whether the choice icon or the vLine divider is visible.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.moodnote.R
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.getWeatherIcon
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.util.DateUtil
import com.tech.moodnote.views.sticker.StickerDatas

class MyHandAccountListAdapter(layoutResId: Int, data: MutableList<BooksList>) :
    BaseQuickAdapter<BooksList, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {

    /**
     * Receives the item bound to the row whose choice icon was tapped.
     */
    interface OnItemListener {
        fun onSelectItem(item: BooksList)
    }

    fun setOnItemListener(mListener: OnItemListener){
        this.mListener = mListener
    }

    /**
     * Stays null until setOnItemListener is called, and the safe call in convert drops any tap
     * made before then.
     */
    private var mListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: BooksList) {
        holder.getView<TextView>(R.id.tvDateName).text = item.date
        holder.getView<TextView>(R.id.tvTitleName).text = item.title
        val week = item.date?.let { DateUtil.getDayOfWeek(it) }
        holder.getView<TextView>(R.id.tvWeekDay).text = "星期$week"

        // The first weather entry whose name equals item.weatherIcon sets the icon, and the loop
        // stops there. No match leaves the icon empty.
        holder.getView<ImageView>(R.id.ivWeatherIcon).setImageDrawable(null)
        for (list in getWeatherIcon()) {
            if (list.weatherIconName == item.weatherIcon) {
                // A matching entry with a null weatherId still ends the loop and leaves the icon
                // cleared.
                list.weatherId?.let { resId ->
                    holder.getView<ImageView>(R.id.ivWeatherIcon)
                        .setImageResource(resId)
                }
                break
            }
        }

        // Manage mode shows the choice icon in place of the vLine divider, and normal mode does
        // the reverse.
        if (item.isManagers) {
            holder.getView<View>(R.id.ivChoiseView).visibility = View.VISIBLE
            holder.getView<View>(R.id.vLine).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.ivChoiseView).visibility = View.GONE
            holder.getView<View>(R.id.vLine).visibility = View.VISIBLE
        }
        // The on/off image is set whether or not the icon is visible, so checked is already shown
        // when manage mode turns on.
        if (item.checked) {
            holder.getView<ImageView>(R.id.ivChoiseView).setImageResource(R.drawable.ha_item_on_icon)
        } else {
            holder.getView<ImageView>(R.id.ivChoiseView).setImageResource(R.drawable.ha_item_off_icon)
        }

        holder.getView<View>(R.id.ivChoiseView).click {
            mListener?.onSelectItem(item)
        }

        // item.body is parsed as StickerDatas JSON on every bind. Null or empty input yields null,
        // which shows the default cover, and malformed JSON throws.
        val datas =
            Gson().fromJson<StickerDatas>(item.body, object : TypeToken<StickerDatas>() {}.type)

        if (null != datas) {
            // A parsed body with a null or empty noteShearImg falls back to ha_nomal_icon, the
            // same cover used when parsing yields null.
            if (!datas.noteShearImg.isNullOrEmpty()) {
                holder.getView<ImageView>(R.id.ivItemCover)
                    .load(
                        datas.noteShearImg,
                        0,
                        0,
                        30,
                        transform = true
                    )
            } else {
                holder.getView<ImageView>(R.id.ivItemCover)
                    .setImageResource(R.drawable.ha_nomal_icon)
            }
        } else {
            holder.getView<ImageView>(R.id.ivItemCover).setImageResource(R.drawable.ha_nomal_icon)
        }
    }
}
