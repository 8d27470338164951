package com.tech.moodnote.feature.main.home

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.adapter.HabBrushColorSetListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.PopupWindowBuilder
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.PopupBrushColorBinding
import com.tech.moodnote.databinding.PopupBrushColorChoiseBinding
import com.tech.moodnote.databinding.PopupBrushDegreeBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.mColorList
import com.tech.moodnote.model.BooksColorList
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.model.BrushType
import com.tech.moodnote.views.draw.DrawStylePathType
import com.tech.moodnote.views.sticker.AttributesText
import com.tech.moodnote.views.sticker.StickerManagerDelegate

// Brush handling: applying a selected brush to the draw board, and showing the
// brush color, color chooser and thickness popups.
class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushColorSelectDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    var mColorStyle = "#231816"

    /**
     * The default text attributes start with the same color as mColorStyle.
     */
    var currentAttributesText =
        AttributesText(fontSize = 18f, color = "#231816", prog = 100f)

    private fun onSelectBrushData(data: BrushData) {
        when (data.type) {
            BrushType.pen -> {
                //路径绘画
                binding.drawBoardView.setDrawMode(1)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
            }
            BrushType.penLine -> {
                //填充线条
                binding.drawBoardView.setDrawMode(3)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
            }
            BrushType.glow -> {
                //描边线条
                binding.drawBoardView.setPathType(DrawStylePathType.Borderline)
                binding.drawBoardView.setDrawMode(10)
                binding.drawBoardView.setBorderColor(Color.parseColor(data.color))
                // With no core color, glow gets a white core and a border 3dp wider: at degreeSize
                // 10 that is 18dp against 15dp.
                if (data.coreColor.isEmpty()) {
                    binding.drawBoardView.setPaintColor(Color.WHITE)
                    binding.drawBoardView.setBorderWidth(dp2px(this, 8f + DrawCache.degreeSize))
                } else {
                    binding.drawBoardView.setBorderWidth(dp2px(this, 5f + DrawCache.degreeSize))
                    binding.drawBoardView.setPaintColor(Color.parseColor(data.coreColor))
                }
            }
            BrushType.chartlet -> {
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
                // The remote image loads asynchronously. The draw mode changes only once a
                // non-null bitmap arrives, so a failed load keeps the previous mode with the new
                // paint color.
                if (data.chartletUrl.isNotEmpty()) {
                    //贴图
                    viewModel.getImageBitmap(data.chartletUrl, {
                        it?.let {
                            binding.drawBoardView.setDrawMode(8)
                            binding.drawBoardView.setDrawBitmap(it)
                            binding.drawBoardView.setDrawStrokeInterval(data.pointStep)
                        }

                    })
                } else if (data.chartlet != 0) {
                    binding.drawBoardView.setDrawMode(8)
                    binding.drawBoardView.setDrawBitmap(
                        BitmapFactory.decodeResource(resources, data.chartlet)
                    )
                    binding.drawBoardView.setDrawStrokeInterval(data.pointStep)

                } else {
                    // With neither an image URL nor a resource, only "Basics-1" changes the mode.
                    // Any other such brush keeps the previous mode.
                    if (data.name == "Basics-1") {
                        binding.drawBoardView.setDrawMode(10)
                        binding.drawBoardView.setPathType(DrawStylePathType.DottedLine)
                    }
                }
            }
            BrushType.tape -> {
                //胶带
                binding.drawBoardView.setDrawMode(11)
                // Without a resource id the tape mode is set, but no bitmap is passed here.
                if (data.chartlet != 0) {
                    binding.drawBoardView.setDrawBitmap(
                        BitmapFactory.decodeResource(resources, data.chartlet)
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * 显示画笔颜色面板
     */
    private fun showBrushColorPopup() {
        val bind = PopupBrushColorBinding.inflate(LayoutInflater.from(this))
        mBrushColorDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(bind.root)
        mBrushColorDialog?.width =
            resources.displayMetrics.widthPixels - dp2px(this, 40f)
        mBrushColorDialog?.height = dp2px(MyApp.mContext, 120f)
        val pos1 = IntArray(2)
        binding.llBrushView.getLocationOnScreen(pos1)
        // The y is the bar's top minus the popup height, so the popup's bottom meets the bar. The
        // 20dp x, with the width cut by 40dp, leaves 20dp on each side. pos1[1] is read here
        // before pos1 is reused below for the color button.
        mBrushColorDialog?.showAtLocation(
            binding.llBrushView, Gravity.NO_GRAVITY,
            dp2px(this, 20f),
            pos1[1] - mBrushColorDialog!!.height
        )
        //计算箭头位置
        binding.flBrushColor.getLocationOnScreen(pos1)
        (bind.ivArrow.layoutParams as RelativeLayout.LayoutParams).let {
            // The arrow's start margin is the color button's screen x plus 3dp, read after the
            // popup is shown.
            it.marginStart = pos1[0] + dp2px(MyApp.mContext, 3f)
        }

        Log.v("test", "" + pos1[0])
        // On close the selected brush is applied again. Pen, line and sticker brushes take the
        // cached paint color, while glow returns to its own colors. Then the brush icon is reset.
        mBrushColorDialog?.setOnDismissListener {
            val selectedBrushData = viewModel.selectedBrushData
            selectedBrushData?.let { it ->
                onSelectBrushData(it)
            }

            setBrushOffIcon()
        }

        setBrushColorAdapter(bind)
    }

    private fun showBrushColorSelectPopup() {
        val bind = PopupBrushColorChoiseBinding.inflate(LayoutInflater.from(this))
        mBrushColorSelectDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .build(bind.root)
        mBrushColorSelectDialog?.width =
            resources.displayMetrics.widthPixels - dp2px(this, 40f)
        mBrushColorSelectDialog?.height = dp2px(MyApp.mContext, 320f)
        val pos1 = IntArray(2)
        binding.llBrushView.getLocationOnScreen(pos1)
        // Placed like the color panel, but 5dp lower, so it overlaps the bar by 5dp.
        mBrushColorSelectDialog?.showAtLocation(
            binding.llBrushView, Gravity.NO_GRAVITY,
            dp2px(this, 20f),
            pos1[1] - mBrushColorSelectDialog!!.height + dp2px(MyApp.mContext, 5f)
        )
        //计算箭头位置
        binding.flBrushColor.getLocationOnScreen(pos1)

        (bind.ivArrow.layoutParams as RelativeLayout.LayoutParams).let {
            it.marginStart = pos1[0] + dp2px(MyApp.mContext, 3f)
        }
        Log.v("test", "" + pos1[0])
        mBrushColorSelectDialog?.setOnDismissListener {
            val selectedBrushData = viewModel.selectedBrushData
            selectedBrushData?.let { it ->
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        // Dismissing here runs the dismiss listener above, so the brush is applied again.
        bind.ivDel.click {
            mBrushColorSelectDialog?.dismiss()
        }
        showBrushColorChoiseDialog(bind)
    }

    private fun setBrushColorAdapter(bind: PopupBrushColorBinding) {
        val brushColorAdapter = HabBrushColorSetListAdapter(
            R.layout.dialog_habook_brush_color_item,
            mColorList
        )
        bind.RvColorRecyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        bind.RvColorRecyclerView.adapter = brushColorAdapter
        brushColorAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                showBrushColorSelectPopup()
                DrawCache.paintColor = "#A6A6A6"
                brushColorAdapter.notifyDataSetChanged()

            } else {
                val data = adapter.getItem(position) as BooksColorList
                mColorStyle = data.colorName
                //只标记当前点击的颜色为选中
                for (i in brushColorAdapter.data) {
                    i.choise = data.colorName == i.colorName
                }
                // Keeps the text attributes' color in step with the pen color.
                currentAttributesText.color = mColorStyle
                brushColorAdapter.notifyDataSetChanged()
                binding.drawBoardView.setPaintColor(Color.parseColor(data.colorName))
                DrawCache.paintColor = data.colorName
                mBrushColorDialog?.dismiss()
            }
        }
        // Alpha 0..255 is shown as a percent, truncated: 255 gives 100, 128 gives 50.
        val progress = (DrawCache.paintAlpha / 255f * 100).toInt()
        bind.sbProgress.progress = progress
        bind.tvColorProgress.text = "透明度 " + progress + "%"
        bind.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                p0?.let {
                    bind.tvColorProgress.text = "透明度 " + p0.progress + "%"
                    // Back to 0..255, also truncated: 50% gives 127, not 128.
                    DrawCache.paintAlpha = (255 * (p0.progress / 100f)).toInt()
                    binding.drawBoardView.setPaintColor(
                        Color.parseColor(
                            DrawCache.paintColor
                        )
                    )
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
    }

    private fun showBrushColorChoiseDialog(bind: PopupBrushColorChoiseBinding) {
        // The left gradient view drives the right brightness view. Only changes on the right view
        // update the brush.
        bind.rlColorChoise.visibility = View.VISIBLE
        bind.cgvLeft.setBrightnessGradientView(bind.cgvRight)
        bind.cgvLeft.setRadius(10f)
        bind.cgvRight.setRadius(10f)
        // toHexString of the ARGB int gives AARRGGBB digits, so opaque red becomes "#ffff0000", a
        // form parseColor accepts. The color is also cached for later brushes.
        bind.cgvRight.setOnColorChangedListener { view, color ->
            bind.tvColor.text = "#" + Integer.toHexString(color)
            binding.drawBoardView.setPaintColor(Color.parseColor("#" + Integer.toHexString(color)))
            DrawCache.paintColor = "#" + Integer.toHexString(color)
            // imageTintList exists only from API 21 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                var colorStateList = ColorStateList.valueOf(color)
                bind.ivDel.imageTintList = colorStateList
            }
        }
    }

    private fun showBrushDegreePopup() {
        val bind = PopupBrushDegreeBinding.inflate(LayoutInflater.from(this))
        mBrushDegreeDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(bind.root)
        mBrushDegreeDialog?.width = resources.displayMetrics.widthPixels - dp2px(this, 40f)
        mBrushDegreeDialog?.height = dp2px(MyApp.mContext, 86f)
        val pos = IntArray(2)
        binding.llBrushView.getLocationOnScreen(pos)
        mBrushDegreeDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(this, 20f),
            pos[1] - mBrushDegreeDialog!!.height
        )
        //计算箭头位置
        val pos1 = IntArray(2)
        binding.flBrushDegree.getLocationOnScreen(pos1)
        (bind.ivArrow.layoutParams as RelativeLayout.LayoutParams).let {
            it.marginStart = pos1[0] + dp2px(MyApp.mContext, 3f)

        }
        // Applying the brush again on close lets glow recompute its border width from the new
        // degreeSize.
        mBrushDegreeDialog?.setOnDismissListener {
            val selectedBrushData = viewModel.selectedBrushData
            selectedBrushData?.let { it ->
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        // Progress is degreeSize as a share of 40: a size of 10 shows as 25, and the listener maps
        // 25 back to 10f.
        bind.sbProgress.progress = (DrawCache.degreeSize / 40f * 100).toInt()
        bind.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, pos: Int, p2: Boolean) {
                p0?.let {
                    // Progress 0..100 maps to 0..40 before the dp conversion. The glow brush reads
                    // the same cached size.
                    val data = (it.progress / 100f) * 40f
                    binding.drawBoardView.setLineStrokeWidth(dp2px(this@NoteActivity, data))
                    DrawCache.degreeSize = data
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })

    }
}
