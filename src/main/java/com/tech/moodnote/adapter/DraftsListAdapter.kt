/*
 * Lists saved drafts, with each draft's background image as its cover and its date below, and
 * reports delete taps through an optional listener supplied by setOnItemListener.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.DraftData

class DraftsListAdapter(layoutResId:Int ,data: MutableList<DraftData>?) : BaseQuickAdapter<DraftData,
        BaseViewHolder>(layoutResId,data),LoadMoreModule{
    interface OnItemListener{
        fun onDraftDel(item: DraftData)
    }
    /**
     * Stays null until setOnItemListener is called, so the safe call drops delete taps made before
     * that.
     */
    private var mListener:OnItemListener?=null
    override fun convert(holder: BaseViewHolder, item: DraftData) {
        holder.getView<ImageView>(R.id.ivCoverView).load(item.background)
        holder.getView<TextView>(R.id.tvTime).setText(item.date)
        holder.getView<View>(R.id.tvDelView).click { mListener?.onDraftDel(item) }
    }
    fun setOnItemListener(mListener: OnItemListener){
        this.mListener = mListener
    }
}
