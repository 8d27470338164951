/*
 * Runs the tape tool panel of the drawing screen, with its style, degree and eraser buttons, undo
 * and redo, and cancel and confirm, and passes every user choice to a TapeHandleListener. init()
 * must run first, because it stores the activity and binding that every other method reads. A
 * panel button opens one of three anchored PopupWindows, and it always closes the other popups
 * first. Each popup's dismiss listener resets the button icons. The popups read and write the
 * brush and the sizes held in DrawCache, and they share the selected brush and category kept in
 * this helper.
 */
package com.tech.moodnote.feature.main.home

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.builder.PopupWindowBuilder
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.NoteFeatureTapesBinding
import com.tech.moodnote.databinding.PopupBrushEraserBinding
import com.tech.moodnote.databinding.PopupTapeDegreeBinding
import com.tech.moodnote.databinding.PopupTapeStyleBinding
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.model.StickerStyleCategory
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay

class NoteTapeHelper {

    /**
     * A SupervisorJob, so a failing child coroutine does not cancel the job, and hide() can cancel
     * pending children while the scope stays usable for the next show().
     */
    private val noteTapeHelperJob: CompletableJob = SupervisorJob()

    /**
     * Main.immediate runs launched UI work at once when the caller is already on the main thread,
     * and dispatches it otherwise.
     */
    private val noteTapeHelperScope: CoroutineScope = CoroutineScope(noteTapeHelperJob + Dispatchers.Main.immediate)

    /**
     * Null until init(); the safe calls then make every panel update a no-op.
     */
    var binding: NoteFeatureTapesBinding? = null

    var listener: TapeHandleListener? = null

    /**
     * The setter form of listener. Its JVM name differs from the property's setter.
     */
    @JvmName("setTapeHandleListener")
    fun setListener(listener: TapeHandleListener?) {
        this.listener = listener
    }

    /**
     * Null until init(). setBrushIcon, setBrushOffIcon and the list setup dereference it with !!,
     * so no panel button may fire before init().
     */
    var context: Activity? = null

    /**
     * Each popup field keeps only the most recently built window, which dismissAllDrawStylePopup()
     * closes; the degree popup is declared further down.
     */
    private var mBrushStyleDialog: PopupWindow? = null

    private var mBrushEraserDialog: PopupWindow? = null

    /**
     * Category title list shown in the style popup.
     */
    private var mBrushStyleAdapter: BaseQuickAdapter<StickerStyleCategory, BaseViewHolder>? = null

    /**
     * Brush grid shown in the style popup. Its data is replaced when the category changes.
     */
    private var mBrushStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null

    /**
     * Kept so that updateBrushStyleAdapter() can scroll the grid after the popup has been built.
     */
    private var rvBrushStyleList: RecyclerView ? = null

    /**
     * Null means nothing has been picked in this session, and getSelectedBrushData() then falls
     * back to the cache.
     */
    private var currentSelectedBrushData: BrushData ? = null

    /**
     * Read through this helper by the adapters it is passed to, and changed by taps on titles. It
     * starts on the basic tape list.
     */
    internal var currentSelectedCategory:StickerStyleCategory = StickerStyleCategory.basicsTape

    fun init(context: Activity, binding: NoteFeatureTapesBinding) {
        this.context = context
        this.binding = binding
        // Taken from the cache, so a reopened panel starts with the last brush used.
        currentSelectedBrushData = getSelectedBrushData()
        initListener()
    }

    private fun initListener() {
        this.binding?.llTapeView?.click { }

        this.binding?.tvCancel?.click {
            hide()
            listener?.onCancel()
        }

        this.binding?.tvConfirm?.click {
            hide()
            listener?.onConfirm()
        }

        this.binding?.flTapeStyle?.click { /*风格*/
            setBrushIcon(1)
        }

        this.binding?.flTapeDegree?.click {/*细度*/
            setBrushIcon(2)
        }

        this.binding?.flTapeEraser?.click {/*橡皮擦*/
            // The listener enters eraser mode before the size popup opens.
            listener?.onEraserMode()
            setBrushIcon(3)
        }

        this.binding?.ivDrawRedo?.click {
            listener?.onRedo()
        }

        this.binding?.ivDrawUndo?.click {
            listener?.onUndo()
        }

    }

    /**
     * Always closes every open popup and resets all three icons, then highlights only the chosen
     * button: 1 is style, 2 is degree, 3 is eraser. Any other index leaves every button off.
     */
    private fun setBrushIcon(index: Int) {
        dismissAllDrawStylePopup()
        setBrushOffIcon()
        when (index) {
            1 -> {
                this.binding?.ivTapeStyle?.setImageResource(R.drawable.ic_tape_chose_on)
                this.binding?.tvTapeStyle?.setTextColor(context!!.resources.getColor(R.color.c_231816))
                showBrushStylePopup()
            }

            2 -> { /*细度*/
                this.binding?.ivTapeDegree?.setImageResource(R.drawable.brush_degree_on_icon)
                this.binding?.tvTapeDegree?.setTextColor(context!!.resources.getColor(R.color.c_231816))
                showBrushDegreePopup()
            }

            3 -> {
                this.binding?.ivTapeEraser?.setImageResource(R.drawable.brush_eraser_on_icon)
                this.binding?.tvTapeEraser?.setTextColor(context!!.resources.getColor(R.color.c_231816))
                showBrushEraserPopup()
            }
        }
    }

    private fun showBrushStylePopup() {
        val context = this.context ?: return
        val binding: PopupTapeStyleBinding = PopupTapeStyleBinding.inflate(LayoutInflater.from(context))
        // Not focusable and not outside-touchable, so touches outside the window do not close it.
        // Only code closes it, through dismissAllDrawStylePopup() or an item pick.
        mBrushStyleDialog = PopupWindowBuilder
            .get(context)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(binding.getRoot())
        // Screen width minus 40dp, placed at x = 20dp, so the popup has a 20dp margin on each
        // side. On a 1080px screen at 3x density the width is 1080 − 120 = 960px.
        mBrushStyleDialog?.setWidth(context.resources.displayMetrics.widthPixels - dp2px(context, 40.0f))
        mBrushStyleDialog?.setHeight(dp2px(MyApp.mContext, 178.0f))
        val location = IntArray(2)
        this.binding?.llTapeView?.getLocationOnScreen(location)
        if (mBrushStyleDialog != null) {
            mBrushStyleDialog?.showAtLocation(
                this.binding?.flTapeStyle,
                Gravity.NO_GRAVITY,
                dp2px(context, 20.0f),
                location[1] - mBrushStyleDialog!!.getHeight() + -dp2px(MyApp.mContext, 5.0f)
            )
        }

        /*箭头位置*/
        this.binding?.flTapeStyle?.getLocationOnScreen(location)
        val arrowParams: RelativeLayout.LayoutParams = binding.ivArrow.getLayoutParams() as RelativeLayout.LayoutParams
        arrowParams.setMarginStart(location[0] + dp2px(context, 28.0f))

        mBrushStyleDialog?.setOnDismissListener {
            setBrushOffIcon()
        }

        setBrushStyleTitleView(binding)

        setBrushStyleListView(binding)
    }

    private fun setBrushStyleTitleView(binding: PopupTapeStyleBinding) {
        val categoryList = BrushData.tapeCategory
        mBrushStyleAdapter = TapeStyleTitleAdapter(categoryList,this)
        binding.rvStyleTitle.setAdapter(mBrushStyleAdapter)
        binding.rvStyleTitle.setLayoutManager(LinearLayoutManager(context!!))
        // Stores the tapped category and redraws every title so the highlight moves, then swaps
        // the brush grid's contents.
        mBrushStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = adapter.data[position] as StickerStyleCategory? ?: return@setOnItemClickListener
            currentSelectedCategory = model
            adapter.notifyDataSetChanged()
            updateBrushStyleAdapter()
        }
    }

    private fun updateBrushStyleAdapter(){
        // Only the basic category lists the full tape set and scrolls to the selected brush. Any
        // other category shows the cached last-used tapes, with no scroll.
        if (currentSelectedCategory == StickerStyleCategory.basicsTape){
            mBrushStyleListAdapter?.setNewInstance(BrushData.tapes as MutableList<BrushData>)
            val scrollTo: Int = BrushData.tapes.indexOfFirst { brushData -> // 需要滚动到的位置
                brushData.name == getSelectedBrushData()?.name
            }
            if (scrollTo != -1) {
                rvBrushStyleList?.scrollToPosition(scrollTo)
            }
        }else{
            mBrushStyleListAdapter?.setNewInstance(DrawCache.lastUseTapeBrushData())
        }
    }

    private fun setBrushStyleListView(binding: PopupTapeStyleBinding) {
        // Index of the selected brush by name in the full tape list. It is −1 when nothing
        // matches, and then no scroll takes place.
        val scrollTo: Int = BrushData.tapes.indexOfFirst { brushData -> // 需要滚动到的位置
            brushData.name == getSelectedBrushData()?.name
        }
        mBrushStyleListAdapter = TapeStyleListAdapter(BrushData.tapes as MutableList<BrushData>,this)
        binding.rvBrushStyleList.setAdapter(mBrushStyleListAdapter)
        binding.rvBrushStyleList.setLayoutManager(GridLayoutManager(context!!, 2))
        mBrushStyleListAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.getItemOrNull(position) as BrushData? ?: return@setOnItemClickListener
            // A VIP brush picked without a monthly VIP opens the VIP center and changes no
            // selection.
            if (itemData.isVip && !UserCache.isMonthVip()){
                VipCenterActivity.startVipCenter()
                return@setOnItemClickListener
            }
            listener?.onSelectBrushData(itemData)
            currentSelectedBrushData = itemData
            // Dismissing also fires the dismiss listener, which resets the panel icons.
            mBrushStyleDialog?.let {
                it.dismiss()
            }
        }

        if (scrollTo != -1) {
            binding.rvBrushStyleList.scrollToPosition(scrollTo)
        }

        rvBrushStyleList = binding.rvBrushStyleList
    }

    private fun showBrushDegreePopup() {
        val context = this.context ?: return
        val binding: PopupTapeDegreeBinding = PopupTapeDegreeBinding.inflate(LayoutInflater.from(context))
        mBrushDegreeDialog = PopupWindowBuilder
            .get(context)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(binding.getRoot())
        mBrushDegreeDialog?.setWidth(context.resources.displayMetrics.widthPixels - dp2px(context, 40.0f))
        // Half the height of the style popup; the same screen margins and 5dp gap above the panel
        // apply.
        mBrushDegreeDialog?.setHeight(dp2px(context, 86.0f))
        val location = IntArray(2)
        this.binding?.llTapeView?.getLocationOnScreen(location)
        if (mBrushDegreeDialog != null) {
            mBrushDegreeDialog?.showAtLocation(
                this.binding?.llTapeView,
                Gravity.NO_GRAVITY,
                dp2px(context, 20.0f),
                location[1] - mBrushDegreeDialog!!.getHeight() +-dp2px(MyApp.mContext, 5.0f)
            )
        }

        /*箭头位置*/
        this.binding?.flTapeDegree?.getLocationOnScreen(location)
        val arrowParams: RelativeLayout.LayoutParams = binding.ivArrow.getLayoutParams() as RelativeLayout.LayoutParams
        arrowParams.setMarginStart(location[0] + dp2px(context, 21.0f))

        mBrushDegreeDialog?.setOnDismissListener {
            // Each time the degree popup closes, the current brush is sent to the listener again,
            // so the size chosen with the slider takes effect on it.
            getSelectedBrushData()?.let {
                listener?.onSelectBrushData(it)
            }
            setBrushOffIcon()
        }

        // The progress is set before the change listener is attached, so the initial value is not
        // reported back as a user change. The ratio reduces to the stored size itself: a size of
        // 30 gives progress 30.
        binding.sbProgress.setProgress(((DrawCache.tapeDegreeSize / 100.0f) * 100).toInt())

        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    val proportion: Float = it.getProgress() / 100.0f
                    // Progress maps one to one onto the degree size: progress 45 gives 45 / 100 ×
                    // 100 = 45.0. Each change is written to DrawCache and also reported to the
                    // listener.
                    val size = proportion * 100
                    DrawCache.tapeDegreeSize = size
                    listener?.onDegreeSizeChanged(size)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}


            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Degree popup window, used in the same way as the style and eraser popups.
     */
    private var mBrushDegreeDialog: PopupWindow? = null

    private fun showBrushEraserPopup() {
        val context = this.context ?: return
        val binding: PopupBrushEraserBinding = PopupBrushEraserBinding.inflate(LayoutInflater.from(context))
        mBrushEraserDialog = PopupWindowBuilder
            .get(context)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(binding.getRoot())
        mBrushEraserDialog?.setWidth(context.resources.displayMetrics.widthPixels - dp2px(context, 40.0f))
        mBrushEraserDialog?.setHeight(dp2px(MyApp.mContext, 86.0f))
        val location = IntArray(2)
        this.binding?.llTapeView?.getLocationOnScreen(location)
        if (mBrushEraserDialog != null) {
            mBrushEraserDialog?.showAtLocation(
                this.binding?.llTapeView,
                Gravity.NO_GRAVITY,
                dp2px(context, 20.0f),
                location[1] - mBrushEraserDialog!!.getHeight() +-dp2px(MyApp.mContext, 5.0f)
            )
        }

        /*箭头位置*/
        this.binding?.flTapeEraser?.getLocationOnScreen(location)
        val arrowParams: RelativeLayout.LayoutParams = binding.ivArrow.getLayoutParams() as RelativeLayout.LayoutParams
        arrowParams.setMarginStart(location[0] + dp2px(context, 30.0f))

        mBrushEraserDialog?.setOnDismissListener {
            setBrushOffIcon()
        }

        // Maps the stored eraser size, 0 to 40, onto 0 to 100 progress: a size of 20 gives 20 / 40
        // × 100 = 50.
        binding.sbProgress.setProgress(((DrawCache.tapeEraserSize / 40.0f) * 100).toInt())

        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    val proportion: Float = it.getProgress() / 100.0f
                    // The inverse scale: progress 25 gives 0.25 × 40 = 10.0 as the eraser size.
                    val size = proportion * 40
                    DrawCache.tapeEraserSize = size
                    listener?.onEraserSizeChanged(size)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}


            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * The choice made in this session wins. Otherwise the first cached last-used tape is returned,
     * and null when that list is empty.
     */
    fun getSelectedBrushData():BrushData?{
        return currentSelectedBrushData ?: DrawCache.lastUseTapeBrushData().firstOrNull()
    }

    /**
     * The property form of getSelectedBrushData().
     */
    val selectedBrushData: BrushData?
        @JvmName("selectedBrushDataValue") get() = getSelectedBrushData()

    /**
     * Also called from every popup's dismiss listener, so closing any popup turns every button
     * back off.
     */
    private fun setBrushOffIcon() {
        this.binding?.ivTapeStyle?.setImageResource(R.drawable.ic_tape_chose_off)
        this.binding?.ivTapeDegree?.setImageResource(R.drawable.brush_degree_off_icon)
        this.binding?.ivTapeEraser?.setImageResource(R.drawable.brush_eraser_off_icon)
        this.binding?.tvTapeStyle?.setTextColor(context!!.resources.getColor(R.color.c_867765))
        this.binding?.tvTapeDegree?.setTextColor(context!!.resources.getColor(R.color.c_867765))
        this.binding?.tvTapeEraser?.setTextColor(context!!.resources.getColor(R.color.c_867765))
    }

    /**
     * Only forwards the flags to the listener; the undo and redo icons in the binding are not
     * touched here.
     */
    fun checkDrawUndoAndRedo(isHasRedo: Boolean, isHasUndo: Boolean) {
        listener?.onDrawUndoAndRedo(isHasRedo,isHasUndo)
    }

    fun dismissAllDrawStylePopup() {
        mBrushStyleDialog?.dismiss()
        mBrushDegreeDialog?.dismiss()
        mBrushEraserDialog?.dismiss()
    }

    /**
     * Opens the style popup 200ms after the panel becomes visible, once the panel is laid out; the
     * popup is placed from the panel's on-screen position.
     */
    fun show() {
        this.binding?.let {
            it.llTapeView.visibles()
            // Launched in the helper's scope so that hide() can cancel it before it runs.
            launchUI(noteTapeHelperScope) {
                delay(200)
                setBrushIcon(1)
            }
        }
    }

    fun hide() {
        // A style popup still pending from show() is not opened over the hidden panel.
        noteTapeHelperJob.cancelChildren()
        dismissAllDrawStylePopup()
        // Popups are dismissed before the panel is hidden, while their anchor view is still shown.
        this.binding?.llTapeView?.gones()
    }
}
