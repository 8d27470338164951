/*
 * Binds sticker sets into a load-more list, each row showing the set's name, an ownership status,
 * a VIP badge, a get button and a nested three-column grid of preview images. Ownership and VIP
 * state are read from the item and from UserCache on every bind. User actions leave the adapter
 * only through the onHaveRecord and onStartWatch callbacks, which the host screen assigns.
 * mContext is used only to build the nested grid's layout manager.
 */
package com.tech.moodnote.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.ShopStickerCategoryList

class MarketStickerListAdapter(
    layoutResId: Int,
    data: MutableList<ShopStickerCategoryList>?,
    val mContext: Context
) :
    BaseQuickAdapter<ShopStickerCategoryList, BaseViewHolder>(layoutResId, data),
    LoadMoreModule {
    /**
     * Both callbacks default to no-ops, so taps do nothing until the host replaces them. A
     * replacement also reaches rows already bound, because the click lambdas read the property at
     * click time.
     */
    var onHaveRecord:((item: ShopStickerCategoryList)->Unit) = {}
    var onStartWatch:((item: ShopStickerCategoryList)->Unit) = {}

    override fun convert(holder: BaseViewHolder, item: ShopStickerCategoryList) {
        val tvStickerName = holder.getView<TextView>(R.id.tvStickerName)
        val tvStickerStatus = holder.getView<TextView>(R.id.tvStickerStatus)
        val ivVipImg = holder.getView<ImageView>(R.id.ivVipImg)
        val ivStickerGet = holder.getView<ImageView>(R.id.ivStickerGet)
        val rvItemImg = holder.getView<RecyclerView>(R.id.rvItemImg)

        // The VIP badge shows only for a VIP set when UserCache.isMonthVip() is false, the same
        // test the get button applies below.
        if (item.isVip) {
            if (UserCache.isMonthVip()) ivVipImg.visibility = View.GONE
            else ivVipImg.visibility = View.VISIBLE
        } else {
            ivVipImg.visibility = View.GONE
        }

        tvStickerName.text = item.name
        // Owned sets show the owned label in c_B9B4AD and hide the get button, so onHaveRecord can
        // be reached only for sets not yet gained.
        if (item.isGain) {
            tvStickerStatus.setTextColor(context.resources.getColor(R.color.c_B9B4AD))
            tvStickerStatus.text = "已拥有"
            ivStickerGet.visibility = View.GONE
        } else {
            tvStickerStatus.setTextColor(context.resources.getColor(R.color.c_867765))
            tvStickerStatus.text = "未拥有"
            ivStickerGet.visibility = View.VISIBLE
        }

        // The listener is replaced on every bind so it acts on the item now shown. A VIP set needs
        // a monthly VIP before onHaveRecord runs, or the VIP center opens instead. A free set goes
        // straight to onHaveRecord.
        ivStickerGet.click {
            if (item.isVip) {
                if (UserCache.isMonthVip()){
                    onHaveRecord(item)
                }else{
                    VipCenterActivity.startVipCenter()
                }
            }else{
                onHaveRecord(item)
            }
        }

        setItemImgAdapter(rvItemImg, item)
    }

    /**
     * A new adapter is built from the set's imageUrls on every bind. Tapping any preview passes
     * the whole set, not the tapped URL, to onStartWatch.
     */
    private fun setItemImgAdapter(rv: RecyclerView, list: ShopStickerCategoryList) {
        rv.adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.fragment_shop_sticker_list_item_img,
                list.imageUrls
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.getView<ImageView>(R.id.ivItem).load(item)
                    holder.getView<View>(R.id.ivItem).click {
                        onStartWatch(list)
                    }
                }
            }
        // Three previews fit in each grid row; for example, a set with 7 imageUrls lays out in 3
        // rows.
        rv.layoutManager = GridLayoutManager(mContext, 3)
    }
}
