/*
 * Draws the brush colour swatches. The first row gets a fixed drawable, and every other row gets a
 * rounded fill parsed from its colour string. The check mark shows where the colour string equals
 * the shared DrawCache.paintColor.
 */
package com.tech.moodnote.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLView
import com.tech.moodnote.R
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.model.BooksColorList

class HabBrushColorSetListAdapter(layoutResId:Int,data: MutableList<BooksColorList>?) : BaseQuickAdapter<BooksColorList,
        BaseViewHolder>(layoutResId,data){
    override fun convert(holder: BaseViewHolder, item: BooksColorList) {
        holder.getView<BLView>(R.id.ivColorItem).also {
            if(holder.adapterPosition == 0){
                it.setBackgroundResource(R.drawable.hab_edit_txt_icon05)
            }else{
                val myGrad = GradientDrawable()
                myGrad.setColor(Color.parseColor(item.colorName))
                myGrad.cornerRadius = 50f
                it.background = myGrad
            }
            // Selection comes from shared state rather than from the item, so the list must be
            // rebound after paintColor changes for the mark to move.
            if (item.colorName== DrawCache.paintColor) {
                holder.getView<View>(R.id.ivChoiseImg).visibility = View.VISIBLE
            }  else {
                holder.getView<View>(R.id.ivChoiseImg).visibility =View.INVISIBLE
            }
        }
    }
}
