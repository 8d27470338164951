/*
 * Declares a banner adapter over string items taken from the data2 list, with a plain RecyclerView
 * holder type.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

class BookCoverImageAdapter(@LayoutRes layoutRes: Int, data: MutableList<String>,data2:MutableList<String>) : BannerAdapter<String, BookCoverImageAdapter.BannerViewHolder>(data2) {

    /**
     * The holder adds nothing to the base ViewHolder; its views are reached through itemView.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        TODO("Not yet implemented")
    }
}
