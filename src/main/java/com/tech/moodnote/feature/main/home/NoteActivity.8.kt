package com.tech.moodnote.feature.main.home

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.PopupWindowBuilder
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.PopupBrushStyleBinding
import com.tech.moodnote.feature.main.market.MarketBrushCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.model.BrushStyleCategory
import com.tech.moodnote.model.BrushStyleCategoryType
import com.tech.moodnote.views.sticker.StickerManagerDelegate

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    private val tapeHelper = NoteTapeHelper()
    internal var mBrushStyleAdapter: BaseQuickAdapter<BrushStyleCategory, BaseViewHolder>? = null
    private var mBrushStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null
    private var rvBrushStyleList: RecyclerView? = null
    private var mBrushStyleDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null

    private fun initDrawBoard() {
        //初始化画笔设置
        binding.drawBoardView.setPaintColor(
            Color.parseColor(DrawCache.paintColor.ifEmpty { "#A6A6A6" })
        )
        binding.drawBoardView.setLineStrokeWidth(dp2px(DrawCache.degreeSize))
        binding.drawBoardView.setEraserStrokeWidth(dp2px(DrawCache.eraserSize))
        binding.drawBoardView.setDrawBitmapSize(dp2px(DrawCache.tapeDegreeSize))
        binding.drawBoardView.setPaintAlpha(DrawCache.paintAlpha)
        // Reapplies the previously selected brush, if there is one, so the board starts with it.
        viewModel.selectedBrushData?.let { onSelectBrushData(it) }
        binding.ivBrushStyle.setImageResource(R.drawable.brush_style_on_icon)
        binding.drawBoardView.setOnDrawListener {
            //DrawView有新绘制出来就記錄最後使用筆刷
            DrawCache.saveLastUseBrushData(viewModel.selectedBrushData)
            // Only in draw mode 11 is the tape brush also recorded as last used.
            if (binding.drawBoardView.drawMode == 11) {
                DrawCache.saveLastUseTapeBrushData(tapeHelper.selectedBrushData)
            }
            // tapeHelper.binding must be set before the first stroke, or this throws.
            if (tapeHelper.binding!!.llTapeView.isVisible) {
                tapeHelper.checkDrawUndoAndRedo(
                    binding.drawBoardView.isHasRedo,
                    binding.drawBoardView.isHasUndo
                )
            } else {
                checkDrawUndoAndRedo()
            }

        }
    }

    private fun checkDrawUndoAndRedo() {
        if (binding.drawBoardView.isHasRedo) {
            binding.ivBoardDrawRedo.setImageResource(R.drawable.ic_redo_enable)
        } else {
            binding.ivBoardDrawRedo.setImageResource(R.drawable.ic_redo)
        }
        if (binding.drawBoardView.isHasUndo) {
            binding.ivBoardDrawUndo.setImageResource(R.drawable.ic_undo_enable)
        } else {
            binding.ivBoardDrawUndo.setImageResource(R.drawable.ic_undo)
        }
    }

    private fun setBrushOffIcon() {
        binding.ivBrushStyle.setImageResource(R.drawable.brush_style_off_icon)
        binding.ivBrushColor.setImageResource(R.drawable.brush_color_off_icon)
        binding.ivBrushDegree.setImageResource(R.drawable.brush_degree_off_icon)
        binding.ivBrushEraser.setImageResource(R.drawable.brush_eraser_off_icon)
    }

    /**
     * Index 1 to 4 opens style, color, degree or eraser. Any other value leaves every icon off and
     * opens no popup.
     */
    private fun setBrushIcon(index: Int) {
        // Dismissing first matters: the style popup's dismiss listener resets every tool icon to
        // off, so an on icon set before dismissing would be cleared.
        dismissAllDrawStylePopup()
        setBrushOffIcon()
        when (index) {
            1 -> {
                binding.ivBrushStyle.setImageResource(R.drawable.brush_style_on_icon)
                showBrushStylePopup()
            }

            2 -> {
                binding.ivBrushColor.setImageResource(R.drawable.brush_color_on_icon)
                showBrushColorPopup()
            }

            3 -> {
                binding.ivBrushDegree.setImageResource(R.drawable.brush_degree_on_icon)
                showBrushDegreePopup()
            }

            4 -> {
                binding.ivBrushEraser.setImageResource(R.drawable.brush_eraser_on_icon)
                showBrushEraserPopup()
            }
        }

    }

    private fun dismissAllDrawStylePopup() {
        mBrushStyleDialog?.dismiss()
        mBrushColorDialog?.dismiss()
        mBrushDegreeDialog?.dismiss()
        mBrushEraserDialog?.dismiss()
    }

    private fun showBrushStylePopup() {
        val view = PopupBrushStyleBinding.inflate(LayoutInflater.from(this))
        mBrushStyleDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(view.root)
        // Screen width minus 40dp, so with the 20dp x offset below there is a 20dp margin on each
        // side.
        mBrushStyleDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushStyleDialog?.height = MyApp.mContext.dp2px(210f)
        val array = IntArray(2)
        binding.llBrushView.getLocationOnScreen(array)
        // The popup's bottom edge meets the top of llBrushView. For example, with llBrushView at
        // screen y 1800 and a height of 210dp at density 3 (630px), the popup is drawn at y 1170,
        // 20dp from the left.
        mBrushStyleDialog?.showAtLocation(
            binding.flBrushStyle, Gravity.NO_GRAVITY, dp2px(20f),
            array[1] - mBrushStyleDialog!!.height
        )
        val brushLocation = IntArray(2)
        binding.flBrushStyle.getLocationOnScreen(brushLocation)

        val params = view.ivArrow.layoutParams as RelativeLayout.LayoutParams
        // The arrow's start margin comes from the style button's on-screen x plus 3dp.
        params.marginStart = brushLocation[0] + MyApp.mContext.dp2px(3f)

        // Any dismissal, including the one after picking a brush, leaves every tool icon off.
        mBrushStyleDialog?.setOnDismissListener {
            setBrushOffIcon()
        }

        view.ivMarket.click {
            startActivityForResult(
                Intent(this, MarketBrushCenterActivity::class.java), -1
            )
        }
        setBrushStyleTitleView(view)
        setBrushStyleListView(view)
        viewModel.getUserMarketKindList(3) { list, _ ->
            lifecycleScope.launchUI {
                showBrushStylePopup4Body(list)
            }
        }
    }

    private fun setBrushStyleTitleView(view: PopupBrushStyleBinding) {
        val list = BrushData.category
        mBrushStyleAdapter = BrushStyleTitleAdapter(list, this)
        view.rvStyleTitle.adapter = mBrushStyleAdapter
        view.rvStyleTitle.layoutManager = LinearLayoutManager(this)

        mBrushStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            (item as? BrushStyleCategory)?.let {
                viewModel.currentSelectedCategory = it
                // The whole title list is redrawn so the highlight moves to the new category.
                adapter.notifyDataSetChanged()
                updateBrushStyleAdapter()
            }
        }

    }

    /**
     * Only the basics category scrolls to the selected brush. History comes from DrawCache, and
     * the user categories keep the entries whose kind equals the category value.
     */
    internal fun updateBrushStyleAdapter() {
        if (viewModel.currentSelectedCategory.type == BrushStyleCategoryType.basics) {
            mBrushStyleListAdapter?.setNewInstance(
                BrushData.getBrushes() as MutableList<BrushData>
            )
            val index =
                BrushData.getBrushes().indexOfFirst {
                    it.name == viewModel.selectedBrushData?.name
                }
            if (index != -1) {
                rvBrushStyleList?.scrollToPosition(index)
            }
            return
        }
        if (viewModel.currentSelectedCategory.type == BrushStyleCategoryType.glow) {
            mBrushStyleListAdapter?.setNewInstance(
                BrushData.getGrows() as MutableList<BrushData>
            )
        } else if (viewModel.currentSelectedCategory.type == BrushStyleCategoryType.history) {
            mBrushStyleListAdapter?.setNewInstance(
                DrawCache.lastUseBrushData()
            )
        } else {
            mBrushStyleListAdapter?.setNewInstance(
                viewModel.userBrushList.filter {
                    viewModel.currentSelectedCategory.value == it.kind
                } as MutableList<BrushData>
            )
        }
    }

    private fun setBrushStyleListView(view: PopupBrushStyleBinding) {
        val list = BrushData.getBrushes()
        val index = list.indexOfFirst {
            it.name == viewModel.selectedBrushData?.name
        }
        mBrushStyleListAdapter = BrushStyleListAdapter(list, this)
        view.rvBrushStyleList.adapter = mBrushStyleListAdapter
        view.rvBrushStyleList.layoutManager = GridLayoutManager(this, 2)
        mBrushStyleListAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position)
            // getItemOrNull returns null for a position out of range, so the click is ignored.
            val brushData = item as? BrushData ?: return@setOnItemClickListener

            onSelectBrushData(brushData)
            viewModel.currentSelectedBrushData = brushData
            // Closing the popup also turns the tool icons off through the dismiss listener.
            mBrushStyleDialog?.dismiss()
        }
        if (index != -1) {
            view.rvBrushStyleList.scrollToPosition(index)
        }
        // Kept so updateBrushStyleAdapter can scroll this list later.
        rvBrushStyleList = view.rvBrushStyleList
    }


}
