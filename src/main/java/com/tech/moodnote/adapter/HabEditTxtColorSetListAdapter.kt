/*
 * Draws the text colour swatches in the same way as the brush list, but reads selection from each
 * item's choise flag and reuses a swatch's existing GradientDrawable when it has one.
 */
package com.tech.moodnote.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLView
import com.tech.moodnote.R
import com.tech.moodnote.model.BooksColorList

class HabEditTxtColorSetListAdapter(layoutResId:Int,data: MutableList<BooksColorList>?) : BaseQuickAdapter<BooksColorList,BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: BooksColorList) {
        holder.getView<BLView>(R.id.ivColorItem).also {
            // Row 0 always shows a fixed drawable instead of a colour, so its colorName is never
            // parsed.
            if(holder.adapterPosition == 0){
                it.setBackgroundResource(R.drawable.hab_edit_txt_icon05)
            }else{
                (it.background as? GradientDrawable ?: GradientDrawable().apply { cornerRadius = 50f }.also { g -> it.background = g }).let {
                    it.setColor(Color.parseColor(item.colorName))
                }
                it.setBackgroundDrawable(it.background)
            }
            if (item.choise) {
                holder.getView<View>(R.id.ivChoiseImg).visibility = View.VISIBLE
            }  else {
                holder.getView<View>(R.id.ivChoiseImg).visibility =View.INVISIBLE
            }
        }
    }
}
