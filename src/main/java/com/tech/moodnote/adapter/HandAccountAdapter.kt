/*
 * Shows the user's books as tiles, and the last adapter position is always drawn as the add-new
 * tile instead of a book.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.CreateBooks

class HandAccountAdapter(layoutResId:Int ,data: MutableList<CreateBooks>?) : BaseQuickAdapter<CreateBooks,
        BaseViewHolder>(layoutResId,data){
    interface OnItemListener{
        fun onSetAction(item: CreateBooks)
    }
    private var mListener:OnItemListener?=null
    override fun convert(holder: BaseViewHolder, item: CreateBooks) {
        val ivItemBgView = holder.getView<ImageView>(R.id.ivItemBg)
        val flContentView = holder.getView<FrameLayout>(R.id.flContent)
        // With three books plus a trailing entry the data size is 4, so position 3 gets the
        // new-book image and hides the title frame; that entry's fields are not shown.
        if(holder.adapterPosition == data.size-1){
            ivItemBgView.setImageResource( R.drawable.hand_account_new_icon)
            flContentView.visibility = View.GONE
        }else{
            ivItemBgView.load(item.coverUrl)
            flContentView.visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvTypeTitleName).setText(item.title)
            holder.getView<TextView>(R.id.tvTypeNum).setText("共${item.noteCount}篇")
        }
        // Bound for every row, including the add-new tile, so the listener also receives the
        // trailing item.
        holder.getView<View>(R.id.ivSetImg).click { mListener?.onSetAction(item) }
    }
    fun setOnItemListener(mListener:OnItemListener){
        this.mListener=mListener
    }
}
