/*
 * Binds created books in an editing list, loading each cover with corner radius 10 and showing the
 * choice marker when the book is marked chosen.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.CreateBooks

class BooksEditListAdapter(layoutResId: Int, data:MutableList<CreateBooks>) : BaseQuickAdapter<CreateBooks, BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: CreateBooks) {
        holder.getView<ImageView>(R.id.ivBookCover).load(item.coverUrl,radius = 10)
         // Set on every bind, so a recycled row never shows the previous item's marker.
         holder.getView<View>(R.id.ivChoiseImg).visibility = if (item.choise) View.VISIBLE else View.GONE
    }
}
