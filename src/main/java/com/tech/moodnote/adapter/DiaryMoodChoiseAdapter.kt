/*
 * Shows only a mood preview image for each diary entry, chosen from the entry's emotion through
 * getMoodImagePreviewData; when emotion is null, null is passed to load, and no click handling is
 * set here.
 */
package com.tech.moodnote.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.getMoodImagePreviewData

class DiaryMoodChoiseAdapter(layoutResId: Int,data: MutableList<DiaryData>?) :
    BaseQuickAdapter<DiaryData,BaseViewHolder>(layoutResId,data),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DiaryData) {
        holder.getView<ImageView>(R.id.ivMoodIcon).load(item.emotion?.let { getMoodImagePreviewData(it) })
    }
}
