/*
 * Binds book-cover choices: each row loads its cover image with cover_bg as the placeholder and
 * shows the check mark only for the chosen item.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.BooksCoverList

class BookCoverListAdapter(layoutResId: Int,data: MutableList<BooksCoverList>): BaseQuickAdapter<BooksCoverList, BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: BooksCoverList) {
        holder.getView<ImageView>(R.id.ivBookCover).load(item.imageUrl,
            defHolder = R.drawable.cover_bg)
        // GONE rather than INVISIBLE, so an unchosen row frees the mark's layout space; it is set
        // on every bind so recycled rows reset.
        holder.getView<View>(R.id.ivChoiseImg).visibility = if (item.choise) View.VISIBLE else View.GONE
    }
}
