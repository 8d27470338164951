/*
 * Binds each BrushData into a brush-picker cell that uses one of two layouts. One layout is a
 * remote preview image with a separate stroke overlay, and the other is a local preview drawn
 * inside a bordered root layout. The cell whose name equals the view model's selected brush gets a
 * dark outline. The VIP badge is hidden for monthly VIP users and otherwise follows the item's
 * isVip flag.
 */
package com.tech.moodnote.feature.main.home

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLView
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.BrushData

/**
 * 笔刷列表适配器
 */
class BrushStyleListAdapter(private val activity: NoteActivity, list: List<BrushData>?) :
    BaseQuickAdapter<BrushData, BaseViewHolder>(R.layout.popup_brush_style_list, list as MutableList<BrushData>) {

    /** The same with the list first. */
    constructor(list: List<BrushData>?, activity: NoteActivity) : this(activity, list)

    /**
     * Runs only when a row is bound, and selection is compared by name, so outlines move only
     * after the adapter is notified of a change to selectedBrushData.
     */
    override fun convert(holder: BaseViewHolder, item: BrushData) {
        // A previewImage of -1 marks an item with no local drawable, so previewImageUrl is loaded
        // instead; any other value is used as a drawable resource id further down.
        if (item.previewImage == -1) {
            holder.getView<ImageView>(R.id.ivPreviewUrl).load(item.previewImageUrl)
            // Each branch sets all three views, because a recycled holder may still carry the
            // other layout's visibility.
            holder.setVisible(R.id.ivPreviewUrl, true)
                .setVisible(R.id.previewStroke, true)
                .setGone(R.id.rootLayout, true)
            // The overlay always has a transparent fill so the image shows through; only its
            // stroke colour changes, #231816 when selected and transparent otherwise.
            val previewStroke = holder.getView<BLView>(R.id.previewStroke)
            if (item.name == activity.viewModel.selectedBrushData?.name) {
                previewStroke.background = DrawableCreator.Builder()
                    .setCornersRadius(dp2px(MyApp.mContext, 6f))
                    .setStrokeWidth(dp2px(MyApp.mContext, 1f))
                    .setSolidColor(Color.TRANSPARENT)
                    .setStrokeColor(Color.parseColor("#231816"))
                    .build()
            } else {
                previewStroke.background = DrawableCreator.Builder()
                    .setCornersRadius(dp2px(MyApp.mContext, 6f))
                    .setSolidColor(Color.TRANSPARENT)
                    .setStrokeColor(Color.TRANSPARENT)
                    .setStrokeWidth(dp2px(MyApp.mContext, 1f))
                    .build()
            }
        } else {
            // Local previews draw a #fffcf2 background on the root layout, with a #231816 stroke
            // when selected and #dfd9cc otherwise.
            val rootLayout = holder.getView<BLConstraintLayout>(R.id.rootLayout)
            // When selectedBrushData is null the comparison is against null, so only an item whose
            // name is also null would match.
            if (item.name == activity.viewModel.selectedBrushData?.name) {
                rootLayout.background = DrawableCreator.Builder()
                    .setCornersRadius(dp2px(MyApp.mContext, 6f))
                    .setStrokeWidth(dp2px(MyApp.mContext, 1f))
                    .setSolidColor(Color.parseColor("#fffcf2"))
                    .setStrokeColor(Color.parseColor("#231816"))
                    .build()
            } else {
                rootLayout.background = DrawableCreator.Builder()
                    .setCornersRadius(dp2px(MyApp.mContext, 6f))
                    .setSolidColor(Color.parseColor("#fffcf2"))
                    .setStrokeColor(Color.parseColor("#dfd9cc"))
                    .setStrokeWidth(dp2px(MyApp.mContext, 1f))
                    .build()
            }
            holder.setImageResource(R.id.ivStyleView, item.previewImage)
            holder.setVisible(R.id.rootLayout, true)
                .setGone(R.id.ivPreviewUrl, true)
                .setGone(R.id.previewStroke, true)
        }
        // Monthly VIP users see no badge at all; for everyone else the badge is shown exactly when
        // item.isVip is true, since both later branches set the same value.
        if (UserCache.isMonthVip()) {
            holder.setVisible(R.id.tvVipView, false)
        } else if (item.isVip && !UserCache.isMonthVip()) {
            holder.setVisible(R.id.tvVipView, item.isVip)
        } else {
            holder.setVisible(R.id.tvVipView, item.isVip)
        }
    }
}
