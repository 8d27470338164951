/*
 * Binds a month's diary entries in a list that supports loading more. A day with a recorded
 * emotion shows its mood image and hides the date label. A day without one clears the image and
 * shows either a today marker or a two-digit day number derived from the row's position.
 */
package com.tech.moodnote.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.getMoodImagePreviewData

class DiaryMainMonthListAdapter(layoutResId: Int, data: MutableList<DiaryData>?) : BaseQuickAdapter<DiaryData, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DiaryData) {
        val dateView = holder.getView<TextView>(R.id.tvDiaryDate)
        val imageView = holder.getView<ImageView>(R.id.ivDiary)
        if (!TextUtils.isEmpty(item.emotion)){
            // INVISIBLE hides the label but keeps its layout space. The else branch restores
            // VISIBLE and clears the mood image on recycled holders.
            dateView.visibility = View.INVISIBLE
            // The emotion is already known to be non-empty here; the let only satisfies the
            // nullable type before mapping it to the preview image.
            imageView.load(item.emotion?.let(::getMoodImagePreviewData))
            dateView.text = item.emotion
        }else{
            dateView.visibility = View.VISIBLE
            imageView.load(null)
            // Position is 0-based, so row 0 reads as day 1; for example, position 4 gives index 5
            // and label 05, and position 11 gives 12. The label is correct only when rows run one
            // per day from the 1st.
            val index = holder.adapterPosition + 1
            // Today takes priority over the day number.
            if (item.isToday){
                dateView.text = "今"
            }else if (index < 10){
                dateView.text  = "0$index"
            }else{
                dateView.text  = "$index"
            }
        }
    }

}
