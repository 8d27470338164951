/*
 * Binds each diary entry to a month-list row. It splits the entry's date into stacked year and
 * month-day text, shows the mood icon and name, and styles a content preview from the first
 * element of the JSON body. Delete taps pass the bound entry to onDiaryDel, which the owner
 * assigns after construction.
 */
package com.tech.moodnote.adapter

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tech.moodnote.R
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.getCurrentFont
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.DiaryMoodDatas
import com.tech.moodnote.model.getMoodImageData

class DiaryMonthListAdapter(layoutResId: Int,list: MutableList<DiaryData>?) :
    BaseQuickAdapter<DiaryData,
            BaseViewHolder>(layoutResId,list),LoadMoreModule {
    /**
     * Defaults to a no-op, so delete taps do nothing until a handler is assigned.
     */
    var onDiaryDel:((DiaryData)->Unit)={}
    override fun convert(holder: BaseViewHolder, item: DiaryData) {
        val tvDiaryDateView = holder.getView<TextView>(R.id.tvDiaryDate)
        val tvDiaryContentView = holder.getView<TextView>(R.id.tvDiaryContent)
        // The date needs at least three dash-separated parts: the first takes the year suffix on
        // its own line, and the second and third take the month and day suffixes.
        item.date!!.split("-").apply {
            tvDiaryDateView.setText(get(0)+"年\n"+get(1)+"月"+get(2)+"日")
        }
        holder.getView<ImageView>(R.id.ivMoodIcon).load(item.emotion?.let { getMoodImageData(it) })
        holder.getView<TextView>(R.id.tvMoodName).setText(item.emotion)
        // body is parsed as JSON on every bind. Only a JsonSyntaxException is caught, and then the
        // content view is emptied, so no text of an earlier entry stays.
        try {
            val gson= Gson()
            val moodData: DiaryMoodDatas =
                gson.fromJson(item.body, object : TypeToken<DiaryMoodDatas>() {}.getType())
            moodData.datas[0].apply {
                tvDiaryContentView.text=type
                tvDiaryContentView.setTextColor(Color.parseColor(color))
                tvDiaryContentView.textSize=fontSize
                if(align=="left"){
                    tvDiaryContentView.gravity= Gravity.LEFT
                }else{
                    tvDiaryContentView.gravity= Gravity.CENTER
                }
                tvDiaryContentView.paint.setTypeface(getCurrentFont(font))
                // Must follow the colour set above, since it reads that colour back and replaces
                // only its alpha; an alpha of 50 gives 255 * 0.5 = 127.5, truncated to 127.
                tvDiaryContentView.setTextColor(tvDiaryContentView.textColors.withAlpha((255 * ( alpha /100f)).toInt()))
            }
        }catch (e: JsonSyntaxException){
            Log.e("dddd",e.message.toString())
            tvDiaryContentView.text = ""
        }
        holder.getView<View>(R.id.ivDel).click { onDiaryDel.invoke(item) }
    }
}
