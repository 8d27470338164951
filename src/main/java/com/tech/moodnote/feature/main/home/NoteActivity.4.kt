package com.tech.moodnote.feature.main.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.moodnote.R
import com.tech.moodnote.adapter.HabEditSaveWeatherListAdapter
import com.tech.moodnote.adapter.HabEditTxtColorSetListAdapter
import com.tech.moodnote.adapter.HabEditTxtFontStyleChoiseListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.DialogHabookEditSaveBinding
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.fontDatas
import com.tech.moodnote.ktx.getCurrentFont
import com.tech.moodnote.ktx.gone
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.mColorList
import com.tech.moodnote.ktx.mWeatherIconNames
import com.tech.moodnote.ktx.mWeatherImg
import com.tech.moodnote.ktx.mWeatherTitle
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.BooksColorList
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.FontData
import com.tech.moodnote.model.WeatherList
import com.tech.moodnote.views.sticker.AttributesText
import com.tech.moodnote.views.sticker.StickerData
import com.tech.moodnote.views.sticker.StickerManagerDelegate
import com.tech.moodnote.views.sticker.StickerView
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.delay

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {
    private var mBookList: BooksList? = null
    private var mCheckIndex = 0
    var mColorStyle = "#231816"
    var mColorAlpha = 100f
    var mFontStyle = ""
    var FontSize = 18f
    private var mWeatherIconName = ""
    private val tapeHelper = NoteTapeHelper()

    /** 设置天气图片与选值 */
    private fun setWeatherAdapter(views: DialogHabookEditSaveBinding) {
        // mWeatherImg, mWeatherIconNames and mWeatherTitle are read by the same index, so they
        // must have equal lengths.
        val weatherList = ArrayList<WeatherList>()
        for (i in 0 until mWeatherImg.size) {
            // Weather entries are matched by icon name; if none matches, no entry is marked as
            // chosen.
            if (mWeatherIconName == mWeatherIconNames[i]) {
                views.ivWeather.setImageResource(mWeatherImg[i])
                weatherList.add(
                    WeatherList(i, mWeatherImg[i], mWeatherIconNames[i], mWeatherTitle[i], true)
                )
            } else {
                weatherList.add(
                    WeatherList(i, mWeatherImg[i], mWeatherIconNames[i], mWeatherTitle[i], false)
                )
            }
        }
        // Only a new note with no weather yet defaults to the first entry; an existing note keeps
        // whatever was stored.
        if (mBookList == null) {
            if (mWeatherIconName.isEmpty()) {
                mWeatherIconName = weatherList[0].weatherIconName.toString()
                views.ivWeather.setImageResource(weatherList[0].weatherId!!)
            }
        }
        val adapter = HabEditSaveWeatherListAdapter(R.layout.dialog_habook_edit_weather_item, weatherList)
        views.mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        views.mRecyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter1, _, position ->
            val data1 = adapter1.getItem(position) as WeatherList
            mWeatherIconName = data1.weatherIconName.toString()
            // Every item is updated so exactly one weather entry stays marked.
            for (data in adapter.data) {
                data.choise = data1.id == data.id
            }
            adapter.notifyDataSetChanged()
            views.ivWeather.setImageResource(data1.weatherId!!)
        }
    }

    /** 底部功能区点击状态处理 */
    private fun onCheckStatus(type: Int) {
        // Resets all bottom icons before the chosen one is highlighted.
        changeBottomViewBg()
        // Records which bottom tool is active.
        mCheckIndex=type
        when (type) {
            0 -> {//照片
                onChoisePickerData(34)
            }
            1 -> {//文字
                onChoiseTxtData()
            }
            2 -> {//贴纸
                binding.ivSticker.setImageResource(R.drawable.hab_edit_icon03_on)
                binding.tvSticker.setTextColor(this.resources.getColor(R.color.c_231816))
                binding.llStickModel.visibles()
                onChoiseStickerBgData(1)
            }
            3 -> {//背景
                binding.ivBg.setImageResource(R.drawable.hab_edit_icon04_on)
                binding.tvBg.setTextColor(this.resources.getColor(R.color.c_231816))
                binding.llStickModel.visibles()
                onChoiseStickerBgData(2)
            }
            4 -> {//画笔
                onChoiseBrushData()
                launchUI(lifecycleScope) {
                    delay(200)
                    setBrushIcon(1)
                }
            }
            5 -> {//胶带
                // Clears the sticker selection before the drawing board is shown on top for tape
                // mode.
                binding.stickerView.clearCurrentSticker()
                binding.stickerView.invalidate()
                initDrawBoard()
                binding.drawBoardView.visibles()
                binding.drawBoardView.setDrawMode(11)
                // Reapplies the tape brush chosen earlier, if there is one.
                tapeHelper.selectedBrushData?.let { onSelectBrushData(it) }
                tapeHelper.show()
            }
        }
    }

    /** 图片数据选择 */
    private fun onChoisePickerData(requestCode: Int) {
        // Allows at most one image, with the camera enabled; the result comes back with the given
        // request code.
        MXImagePicker.setDebug(true)
        MXImagePicker.registerImageLoader { item, imageView ->
            Glide.with(imageView).load(item.path).into(imageView)
        }
        MXImagePicker.registerActivityCallback { }
        val intent = MXPickerBuilder()
                .setMaxSize(1)
                .setCameraEnable(true)
                .createIntent(this)
        startActivityForResult(intent, requestCode)
    }
    //首次选值数据(用于用户编辑修改数据)
    var currentAttributesText = AttributesText(size = 18f, color = "#231816", alpha = 100f)
    /** 文字编辑界面 */
    private fun onChoiseTxtData(data: StickerData?=null) {
        val setViewBinding = DialogHabookEditTxtSetBinding.inflate(LayoutInflater.from(this))
        //创建dialog
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .setGravity(Gravity.BOTTOM)
            .build(setViewBinding.root)
        //点击选中键盘模式
        setViewBinding.llKeyboard.click {
            setViewBinding.llKeyboard.setBackgroundResource(R.color.c_F6F6F6)
            setViewBinding.llFontSet.background = null
            setViewBinding.llColorSet.background = null
            setViewBinding.llSetLayout.gone()
        }
        setViewBinding.llFontSet.click {
            setViewBinding.llKeyboard.background = null
            setViewBinding.llFontSet.background = resources.getDrawable(R.color.c_F6F6F6)
            setViewBinding.llColorSet.background = null
            setViewBinding.llSetLayout.visibles()
            setViewBinding.tvFontLayout.visibles()
            setViewBinding.tvColorLayout.gone()
            setViewBinding.llInputStyleLayout.visibles()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //颜色选择
        setViewBinding.llColorSet.click {
            setViewBinding.llKeyboard.background = null
            setViewBinding.llFontSet.background = null
            setViewBinding.llColorSet.background = resources.getDrawable(R.color.c_F6F6F6)
            setViewBinding.llSetLayout.visibles()
            setViewBinding.tvFontLayout.gone()
            setViewBinding.tvColorLayout.visibles()
            setViewBinding.llInputStyleLayout.visibles()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //删除
        setViewBinding.ivDel.click {
            // Clears the text and hides the bottom panel without closing the dialog.
            setViewBinding.etContent.text=null
            setViewBinding.layoutBottom.gone()
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //输入完成
        setViewBinding.ivContentSubmit.click {
            //编辑状态下先移除原贴纸
            if (data != null) {
                // When editing, the selected sticker is removed first so the submitted text
                // replaces it instead of adding a second copy.
                binding.stickerView.removeCurrentSticker()
            }
            //添加,并且更新当前贴纸
            val sticker = StickerData.TextStickerData(
                UUID.randomUUID().toString(),
                setViewBinding.etContent.text.toString().run {
                    // Carriage returns and line feeds are stripped so the text sticker is always a
                    // single line.
                    replace("\r", "").replace("\n", "")
                },
                System.currentTimeMillis(),
                currentAttributesText,
            )
            binding.stickerView.addSticker(sticker, StickerView.Flipping.ORIENTATION_NORMAL)
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
            // The dialog is closed before the save is launched.
            dialog.dismiss()
            /**保存轨迹*/
            launchUI(lifecycleScope) {
                saveAttrabuteData()
            }
        }
        //点击尺寸页面的-
        setViewBinding.tvReduce.click {
            // tvFontSize must already hold a whole number, set either from the edited sticker or
            // by initDefaultFontConfig, or toInt throws. The size stays within 6..54.
            var currentSize=setViewBinding.tvFontSize.text.toString().toInt()
            if (currentSize>6){
                currentSize--
                setViewBinding.tvFontSize.text=currentSize.toString()
                setViewBinding.etContent.textSize=currentSize.toFloat()
                FontSize=currentSize.toFloat()
            }
        }
        //点击尺寸页面的+
        setViewBinding.tvAdd.click {
            var currentSize=setViewBinding.tvFontSize.text.toString().toInt()
            if (currentSize<54){
                currentSize++
                setViewBinding.tvFontSize.text=currentSize.toString()
                setViewBinding.etContent.textSize=currentSize.toFloat()
                FontSize=currentSize.toFloat()
            }
        }
        //清空已选项
        setViewBinding.tvClear.click {
            setViewBinding.etContent.text=null
        }
        //输入文字
        setViewBinding.etContent.click {
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(setViewBinding.etContent, 0)
            // Switching back to typing closes the font and color panel.
            setViewBinding.llKeyboard.setBackgroundResource(R.color.c_F6F6F6)
            setViewBinding.llFontSet.background = null
            setViewBinding.llColorSet.background = null
            setViewBinding.llSetLayout.gone()
        }
        //点击收缩
        setViewBinding.llArrowLayout.click {
            // Collapsing closes the dialog without adding a sticker.
            setViewBinding.layoutBottom.gone()
            dialog.dismiss()
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //滑动设置透明度
        setViewBinding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setViewBinding.tvProgress.text = progress.toString()
                mColorAlpha = progress.toFloat()
                mColorAlpha.let { mColorAlpha ->
                    val alpha: Float = mColorAlpha / 100
                    //处理透明
                    val colorUtils = ColorUtils.setAlphaComponent(Color.parseColor(mColorStyle), (255.0f * alpha).toInt())
                    // Tints the input's background, not the text. The safe call skips tinting when
                    // the EditText has no background.
                    setViewBinding.etContent.background?.setColorFilter(colorUtils, PorterDuff.Mode.SRC_ATOP)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        //如果以编辑状态打开
        if (data!=null){
            setViewBinding.etContent.setText(data.value)
            /**尺寸设置*/
            var FontSize= BigDecimal(data.attributes.size.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            setViewBinding.tvFontSize.text=FontSize.toString()
            setViewBinding.etContent.textSize=FontSize.toFloat()
            /**颜色设置*/
            setViewBinding.etContent.setTextColor(Color.parseColor(data.attributes.color))
            /**字体*/
            if (data.attributes.font.isNotEmpty()&&data.attributes.font!="系统默认"){
                setViewBinding.etContent.typeface=getCurrentFont(data.attributes.font)
                mFontStyle=data.attributes.font
            }else{
                setViewBinding.etContent.typeface=getCurrentFont("HYLeMiaoTiJ")
                mFontStyle=""
            }
            // The "this." is required because the local FontSize above shadows the property;
            // without it the property would keep its old value.
            this.FontSize=FontSize.toFloat()
            //颜色
            mColorStyle=data.attributes.color
            //透明度设置
            mColorAlpha=data.attributes.alpha
            //当前类型
            currentAttributesText=data.attributes
        }else{
            initDefaultFontConfig(setViewBinding)
        }
        // Focus is requested so the soft keyboard has a target when it is shown.
        setViewBinding.etContent.isFocusableInTouchMode = true
        setViewBinding.etContent.isFocusable = true
        setViewBinding.etContent.requestFocus()
        //延迟弹出软键盘
        launchUI(lifecycleScope) {
            // showSoftInput is deferred until the dialog is on screen; an immediate call can be
            // ignored while the view has no window focus.
            delay(200)
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(setViewBinding.etContent, 0)
        }
    }

    private  fun initDefaultFontConfig(setViewBinding: DialogHabookEditTxtSetBinding) {
        with(setViewBinding.etContent) {
            setText("")
            // New text starts at size 16 with the default font and color.
            textSize = 16f
            setViewBinding.tvFontSize.text = "16"
            setTextColor(ContextCompat.getColor(this@NoteActivity, R.color.c_231816))
            typeface = getCurrentFont("HYLeMiaoTiJ")
        }
        mFontStyle = ""
        FontSize = 16f
        // A new instance is created for new text so in-place font changes do not reach stickers
        // added earlier.
        currentAttributesText = AttributesText(size = 18f, color = "#231816", alpha = 100f)
        mColorStyle = currentAttributesText.color
        mColorAlpha = currentAttributesText.alpha
    }

    /**
     * 字体 Adapter
     */
     fun setFontStyleAdapter(mRecyclerView: RecyclerView, setViewBinding: DialogHabookEditTxtSetBinding) {
        val mAdapter = HabEditTxtFontStyleChoiseListAdapter(fontDatas)
        mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val boxFontData = adapter.getItem(position) as FontData
            // Every item is updated so exactly one font entry stays marked.
            mAdapter.data.forEach { non ->
                non.choise = boxFontData.font == non.font
            }
            mAdapter.notifyDataSetChanged()
            // The system-default entry clears the typeface. Every other entry loads
            // assets/typeface/<name>.ttf.
            if (boxFontData.name == "系统默认") {
                setViewBinding.etContent.typeface = null
                mFontStyle = ""
            } else {
                val typeface = Typeface.createFromAsset(assets, "typeface/" + boxFontData.name + ".ttf")
                setViewBinding.etContent.typeface = typeface
                mFontStyle = boxFontData.font.name.toString()
            }
            // Keeps the attributes that will be given to the sticker in step with the chosen font.
            currentAttributesText.font = mFontStyle
        }
    }
    /**
     * 颜色
     */
     fun setColorAdapter(mRecyclerView: RecyclerView, setViewBinding: DialogHabookEditTxtSetBinding) {
        val mAdapter2 = HabEditTxtColorSetListAdapter(R.layout.dialog_habook_edit_color_item, mColorList)
        mRecyclerView.layoutManager = GridLayoutManager(this, 7)
        mRecyclerView.adapter = mAdapter2
        mAdapter2.setOnItemClickListener { animal2, v, position ->
            if (position == 0) {
                showColorChoiseDialog(setViewBinding)
                mAdapter2.data.forEach {
                    it.choise = false
                }
                mAdapter2.notifyDataSetChanged()
            } else {
                val boxColorDataList = animal2.getItem(position) as BooksColorList
                setViewBinding.etContent.setTextColor(Color.parseColor(boxColorDataList.colorName))
                mColorStyle = boxColorDataList.colorName

                mAdapter2.data.forEach {
                    it.choise = boxColorDataList.colorName == it.colorName
                }
                mAdapter2.notifyDataSetChanged()
            }
        }
        // Preselects the preset whose name equals the current color string; only an exact string
        // match is marked.
        mAdapter2.data.forEach {
            it.choise = it.colorName == currentAttributesText.color
        }
        mAdapter2.notifyDataSetChanged()
    }
    //调色盘
    private fun showColorChoiseDialog(setViewBinding: DialogHabookEditTxtSetBinding) {
        with(setViewBinding) {
            rlColorChoise.visibility = View.VISIBLE
            // Links the hue view to the brightness view, so picking on the left updates the range
            // shown on the right.
            cgvLeft.setBrightnessGradientView(cgvRight)
            cgvLeft.setRadius(10F)
            cgvRight.setRadius(10F)
            cgvRight.setOnColorChangedListener { _, color ->
                with(this@NoteActivity) {
                    // Integer.toHexString of an ARGB int gives #AARRGGBB, e.g. opaque red
                    // 0xFFFF0000 becomes "#ffff0000", which Color.parseColor accepts.
                    mColorStyle= "#${Integer.toHexString(color)}"
                    etContent.setTextColor(color)
                    tvColor.text = "#${Integer.toHexString(color)}"
                    // imageTintList is only available from API 21.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ivDel.imageTintList = ColorStateList.valueOf(color)
                    }
                }
            }
            // Seeds the palette with the current text color so opening it does not jump to another
            // color.
            cgvLeft.setColor(etContent.textColors.defaultColor)
        }
    }
}
