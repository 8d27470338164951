/*
 * Shows each weather option's icon and marks the chosen option with a background.
 */
package com.tech.moodnote.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.WeatherList

class HabEditSaveWeatherListAdapter(layoutResId:Int ,data: MutableList<WeatherList>?) : BaseQuickAdapter<WeatherList, BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: WeatherList) {
        item.weatherId?.let {
            holder.getView<ImageView>(R.id.ivItem).setImageResource(it)
        }
        if (item.choise) {
            holder.getView<ImageView>(R.id.ivItem).setBackgroundResource(R.drawable.weather_bg)
        } else{
            // Resource 0 removes the background, so a recycled view that last showed the chosen
            // item does not keep the highlight.
            holder.getView<ImageView>(R.id.ivItem).setBackgroundResource(0)
        }
    }
}
