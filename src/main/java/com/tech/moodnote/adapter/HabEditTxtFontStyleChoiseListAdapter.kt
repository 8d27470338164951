/*
 * Lists selectable fonts, showing a fixed sample character in each font above the font's name,
 * which stays in the default typeface.
 */
package com.tech.moodnote.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.model.FontData

class HabEditTxtFontStyleChoiseListAdapter(data: MutableList<FontData>?) : BaseQuickAdapter<FontData,BaseViewHolder>(R.layout.dialog_habook_edit_fontstyle_item,data){
    override fun convert(holder: BaseViewHolder, item: FontData) {
        holder.getView<TextView>(R.id.tvFontName).setText("字")
        holder.getView<TextView>(R.id.tvSubName).setText(item.name)
        holder.getView<TextView>(R.id.tvSubName).setTypeface(null)
        // Every other name must match a file at typeface/<name>.ttf in assets, or createFromAsset
        // throws; a new Typeface is loaded on each bind.
        if (item.name!="系统默认"){
            val customTypeface = Typeface.createFromAsset(context.assets, "typeface/${item.name}.ttf")
            holder.getView<TextView>(R.id.tvFontName).setTypeface(customTypeface)
        }else{
            holder.getView<TextView>(R.id.tvFontName).setTypeface(null)
        }
    }
}
