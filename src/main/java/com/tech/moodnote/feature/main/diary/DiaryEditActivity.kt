/*
 * Hosts the diary editing screen, where text is typed and styled, a mood is attached and the
 * result is saved as a mood entry. initView fills the screen either from a DiaryData passed under
 * "data" or with today's date, and then wires every click handler. The style fields (alignment,
 * color, alpha, font, size) are changed by the toolbar panels and by setData; submitData copies
 * them into currentAttributesText and hands the resulting JSON to the view model. A global layout
 * listener watches the soft keyboard and raises the content by scrolling. The bottom toolbar is
 * shown or hidden according to which panel is open.
 */
package com.tech.moodnote.feature.main.diary

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.HabEditTxtColorSetListAdapter
import com.tech.moodnote.adapter.HabEditTxtFontStyleChoiseListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityDiaryEditBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.fontDatas
import com.tech.moodnote.ktx.getCurrentFont
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.load
import com.tech.moodnote.ktx.mColorList
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.BooksColorList
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.DiaryMoodDatas
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.FontData
import com.tech.moodnote.model.MoodAttributesText
import com.tech.moodnote.model.getMoodImageData
import com.tech.moodnote.model.getJson
import com.tech.moodnote.model.loadViews
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.ToastUtil
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The binding and viewModel come from BaseVMActivity. EventBus registration is switched on by
 * useEventBus, so onChoseEvent receives mood choices made on another screen.
 */
class DiaryEditActivity : BaseVMActivity<ActivityDiaryEditBinding, DiaryViewModel>() {
    /**
     * Tracks the alignment toggle driven by setClickView(4). Its value flips on each press,
     * between centered and left.
     */
    private var etContextIsCenter = false
    override fun initView() {
        val barConfig = ImmersionBar.with(this, false)
        barConfig.statusBarDarkFont(true, 0.2f)
        barConfig.statusBarView(binding.statusBarView)
        barConfig.init()
        // Extras that lack "data" leave the date and mood untouched. Only a missing bundle falls
        // back to today's date.
        val bundle = intent.extras
        if (bundle != null) {
            val diaryData: DiaryData? = bundle.getParcelable("data")
            if (diaryData != null) {
                setData(diaryData)
            }
        } else {
            val dateFormat = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
            val dateTime = LocalDateTime.now()
            val dateText = dateTime.format(dateFormat)
            mYears = dateTime.year
            mMonths = dateTime.monthValue
            mDays = dateTime.dayOfMonth
            // Only the first year character gets a line break after it, so the year sits on its
            // own line above the month and day.
            binding.tvDiaryDate.text = dateText.replace("年","年\n",false)
        }
        onViewClick()
    }
    private fun onViewClick(){
        binding.ivBackImg.click {
            finish()
        }
        binding.llMoodView.click {
            // onResume reads this flag so that, after the mood picker closes, the keyboard
            // listener and focus are set up again.
            isShowBottom = true
            val intent = Intent(this, DiaryMoodChoiseActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("year", mYears)
            intent.putExtra("month", mMonths)
            intent.putExtra("day", mDays)
            // A negative request code means no result is delivered. The chosen mood comes back
            // through the "choise_mood" event handled in onChoseEvent.
            startActivityForResult(intent, -1)
        }
        binding.llKeyboard.click {
            setClickView(1)
        }
        binding.llFontSet.click {
            KeyboardktUtils.hideKeyboard(binding.etDiaryContent)
            setClickView(2)
        }
        binding.llColorSet.click {
            KeyboardktUtils.hideKeyboard(binding.etDiaryContent)
            setClickView(3)
        }
        binding.llGraySet.click {
            setClickView(4)
        }
        binding.ivDel.click {
            binding.rlColorChoise.visibility =View.GONE
        }
        binding.tvReduce.click {
            // The current size is read back from the label text rather than from mFontSize. For
            // example "14" becomes 13, and at 10 the value stays 10.
            var textSize = (binding.tvFontSize.text as String).toInt()
            if(textSize>10)textSize--
            binding.tvFontSize.text = textSize.toString()
            binding.etDiaryContent.textSize = textSize.toFloat()
            mFontSize = textSize.toFloat()
        }
        binding.tvAdd.click {
            var textSize = (binding.tvFontSize.text as String).toInt()
            // Sizes are capped at 30. For example "29" becomes 30, and "30" stays 30.
            if(textSize<30)textSize++
            binding.tvFontSize.text = textSize.toString()
            binding.etDiaryContent.textSize = textSize.toFloat()
            mFontSize = textSize.toFloat()
        }
        binding.tvClear.click {
            binding.etDiaryContent.text.clear()
        }
        // Returning false lets the touch continue to the EditText's own handling, such as focus
        // and cursor placement. The first touch only reveals the toolbar; a later touch switches
        // to keyboard mode.
        binding.etDiaryContent.setOnTouchListener { _, _ ->
            if(binding.flBottom.visibility !=View.VISIBLE){
                binding.flBottom.visibility = View.VISIBLE
            }else{
                setClickView(1)
            }
            false
        }
        binding.etDiaryContent.click {
            if(binding.flBottom.visibility !=View.VISIBLE){
                binding.flBottom.visibility = View.VISIBLE
            }else{
                setClickView(1)
            }
        }

        binding.ivSave.click {
            // Text that is empty or has no characters stops here with a toast, so submitData never
            // sends an empty entry.
            if(TextUtils.isEmpty(binding.etDiaryContent.text)){
                ToastUtil.showCustomCenterToast(this,"请输入文本")
            }else{
                Log.v("ddddd", binding.etDiaryContent.text.toString())
                submitData()
            }
        }
        addLayoutListener(binding.flBottom,binding.llBtnView)
        setFontStyleAdapter()
        setColorAdapter()
    }

    /**
     * The values of the style fields override whatever currentAttributesText held, so the saved
     * style is always the screen's current one. mDiaryId stays 0 for a new diary and holds the
     * loaded id when editing.
     */
    private fun submitData(){
        val mBean = currentAttributesText
        mBean.align = mFontAlign
        mBean.color = mColorStyle
        mBean.font = mFontStyle
        mBean.type = binding.etDiaryContent.text.toString()
        mBean.alpha = mColorAlpha
        mBean.fontSize = mFontSize
        loadViews(mBean)
        Log.v("dddddd",getJson().toString())
        launchUI(lifecycleScope) {
            viewModel.onCreateMoods(
                mDiaryId,
                binding.tvMoodName.text.toString(),
                mDate,
                getJson()
            ).collect {
                // A null result leaves the screen open. A non-null result tells subscribers to
                // refresh, shows a toast and closes.
                it?.let {
                    EventBus.getDefault().post(EventBusModel("onMoodRefreshData","",""))
                    ToastUtil.showCustomCenterToast(this@DiaryEditActivity, "创建成功")
                    finish()
                }
            }
        }
    }
    private var isShowBottom = false
    private var mDate = ""

    override fun onResume() {
        super.onResume()
        //当键盘弹起隐藏了底部菜单栏时如果进入编辑界面第一行数据无法完全查看时，设置界面向上移动
        if(isShowBottom){
            isShowBottom = false
            addLayoutListener(binding.flBottom,binding.llBtnView)
        }
    }
    private var mYears = 0
    private var mMonths = 0
    private var mDays = 0
    /**
     * The callback runs on every layout pass. A keyboard is assumed when more than a quarter of
     * the root height is hidden. With a root of 2000 px and a visible bottom of 1200 px, 800 > 500
     * counts as keyboard shown.
     */
    private fun addLayoutListener(main: View, scroll: View) {
        main.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            main.getWindowVisibleDisplayFrame(rect)
            val mainInvisibleHeight = main.rootView.height - rect.bottom
            val screenHeight = main.rootView.height
            val keyboardThreshold = screenHeight / 4
            if (mainInvisibleHeight > keyboardThreshold) {
                val location = IntArray(2)
                scroll.getLocationInWindow(location)
                // This is how far the button row reaches below the visible frame. A bottom edge at
                // 1350 px against a visible bottom of 1200 px gives a 150 px scroll. When the
                // value is zero or negative, the last positive shift stored in mScrollHeight is
                // reused, so the layout stays raised.
                val scrollHeight = location[1] + scroll.height - rect.bottom
                if (scrollHeight > 0) {
                    mScrollHeight = scrollHeight
                    main.scrollTo(0, scrollHeight)
                } else {
                    main.scrollTo(0, mScrollHeight)
                }
                visibles(binding.flBottom)
            } else {
                //键盘隐藏状态
                main.scrollTo(0, 0)
                // While the color or font panel is open, the toolbar must stay visible with the
                // keyboard down, so only in other cases is it hidden.
                if (binding.llColorLayout.visibility == View.VISIBLE ||
                    binding.rlFontStyleLayout.visibility == View.VISIBLE
                ) {

                } else {
                    binding.flBottom.visibility = View.GONE
                }
            }
        }
        // Focus and the toolbar are set up before the keyboard appears. The toggle runs 200 ms
        // later on the Timer's background thread. It toggles, so a keyboard that is already up
        // would be hidden instead.
        try {
            binding.etDiaryContent.isFocusable = true
            binding.etDiaryContent.isFocusableInTouchMode = true
            binding.etDiaryContent.requestFocus()
            if (binding.flBottom.visibility != View.VISIBLE) visibles(binding.flBottom)
            timer.schedule(object : TimerTask() {
                override fun run() {// 200毫秒后切换软键盘显示
                    val inputManager: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }, 200)
        } catch (e: Exception) {
        }
    }

    /**
     * This one Timer serves every addLayoutListener call. onDestroy cancels it so that no pending
     * toggle runs after the screen is gone.
     */
    val timer = Timer()

    /**
     * Panel modes: 1 is the keyboard, 2 is the font panel, 3 is the color panel, and 4 toggles
     * alignment. All three icons are reset first, so mode 4 and any other value leave none of them
     * highlighted.
     */
    private fun setClickView(type: Int) {
        binding.ivKeyboard.setImageResource(R.drawable.hab_edit_txt_icon01)
        binding.ivFontSet.setImageResource(R.drawable.hab_edit_txt_icon02)
        binding.ivColorSet.setImageResource(R.drawable.hab_edit_txt_icon03)
        when (type) {
            1 -> {
                binding.ivKeyboard.setImageResource(R.drawable.hab_edit_txt_icon01_on)
                gones(
                    binding.llColorLayout,
                    binding.rlFontStyleLayout
                )
                KeyboardktUtils.showKeyboard(binding.etDiaryContent)
            }
            2 -> {
                binding.ivFontSet.setImageResource(R.drawable.hab_edit_txt_icon02_on)
                gones(
                    binding.llColorLayout
                )
                visibles(
                    binding.rlFontStyleLayout
                )
            }
            3 -> {
                binding.ivColorSet.setImageResource(R.drawable.hab_edit_txt_icon03_on)
                gones(
                    binding.rlFontStyleLayout
                )
                visibles(
                    binding.llColorLayout
                )
            }
            4 -> {
                if (!etContextIsCenter) {
                    etContextIsCenter = true
                    binding.ivGraySet.setImageResource(R.drawable.diary_edit_txt_center)
                    binding.etDiaryContent.gravity = Gravity.CENTER
                    mFontAlign = "center"
                } else {
                    etContextIsCenter = false
                    binding.ivGraySet.setImageResource(R.drawable.diary_edit_txt_left)
                    binding.etDiaryContent.gravity = Gravity.LEFT
                    mFontAlign = "left"
                }
            }
        }
    }

    private fun setFontStyleAdapter() {
        val mAdapter = HabEditTxtFontStyleChoiseListAdapter(fontDatas)
        binding.mFontStyleRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.mFontStyleRecyclerView.adapter = mAdapter
        // Only the tapped item ends up marked as chosen, matched by its font. Any earlier choice
        // is cleared.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FontData
            for (i in mAdapter.data) {
                i.choise = item.font == i.font
            }
            mAdapter.notifyDataSetChanged()
            // The default entry restores the system typeface and saves an empty font name. Any
            // other entry loads its file from assets by item.name but stores item.font's name,
            // which setData later passes to getCurrentFont.
            if (item.name == "系统默认") {
                binding.etDiaryContent.typeface = null
                mFontStyle = ""
            } else {
                val typeFace = Typeface.createFromAsset(assets, "typeface/${item.name}.ttf")
                binding.etDiaryContent.typeface = typeFace
                mFontStyle = item.font.name.toString()
            }
            currentAttributesText.font = mFontStyle
        }
    }

    private fun setColorAdapter() {
        val mAdapter =
            HabEditTxtColorSetListAdapter(R.layout.dialog_habook_edit_color_item, mColorList)
        // Seven columns per row. Position 0 opens the custom color picker instead of applying a
        // color.
        binding.mColorRecyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.mColorRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == 0) {
                showColorChoiseDialog()
            } else {
                val item = adapter.getItem(position) as BooksColorList
                // The parsed color replaces the text color in full, along with any alpha set by
                // the slider. mColorAlpha keeps its value.
                binding.etDiaryContent.setTextColor(Color.parseColor(item.colorName))
                mColorStyle = item.colorName.toString()
                for (i in mAdapter.data) {
                    i.choise = item.colorName == i.colorName
                }
                currentAttributesText.color = mColorStyle
                mAdapter.notifyDataSetChanged()
            }
        }
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The seekbar progress (0..100) is stored as mColorAlpha and shown as a percentage of 255.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.etDiaryContent.setTextColor(
                    seekBar?.progress?.let {
                        mColorAlpha = it.toFloat()
                        // The scale is converted with integer math, so 50 gives 255 * 50 / 100 =
                        // 127. mColorAlpha keeps the 0..100 value, and setData converts it back
                        // the same way.
                        binding.etDiaryContent.textColors.withAlpha(255 * it / 100)
                    }
                )

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    //    底部控制栏颜色控制
    private fun showColorChoiseDialog() {
        binding.rlColorChoise.visibility = View.VISIBLE
        // The left view is linked to the right brightness view. Colors reported by the right view
        // update the text, the hex label and the close icon's tint.
        binding.cgvLeft.setBrightnessGradientView(binding.cgvRight)
        binding.cgvLeft.setRadius(10f)
        binding.cgvRight.setRadius(10f)
        binding.cgvRight.setOnColorChangedListener { _, color ->
            mColorStyle = "#" + Integer.toHexString(color)
            binding.etDiaryContent.setTextColor(color)
            binding.tvColor.text = "#" + Integer.toHexString(color)
            if (Build.VERSION.SDK_INT >= 21) {
                binding.ivDel.imageTintList = ColorStateList.valueOf(color)
            }
        }
        // The picker starts at the current default text color.
        binding.cgvLeft.setColor(binding.etDiaryContent.textColors.defaultColor)
    }

    /**
     * Runs on the main thread with priority 1. Only the "choise_mood" code is handled, and its
     * firstObject must be a DiaryData or the cast throws.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onChoseEvent(event: EventBusModel) {
        when (event.code) {
            "choise_mood" -> {
                val data = event.firstObject as DiaryData
                setData(data)
            }
        }
    }

    /**
     * These are the values submitData sends when nothing is changed. A zero id marks a new diary.
     */
    private var mDiaryId = 0
    private var mColorStyle = "#000000"
    private var mColorAlpha = 100f
    private var mFontStyle = ""
    private var mFontSize = 14f
    private var mFontAlign = "left"
    /**
     * This is built once from the field values at construction. mFontSize, mColorAlpha, mFontStyle
     * and mFontAlign are declared above, so it gets 14f, 100f, "" and "left". Later changes reach
     * it only through the direct writes in the adapters and submitData.
     */
    private var currentAttributesText = MoodAttributesText(
        "",
        mFontSize,
        "#000000",
        mColorAlpha,
        mFontStyle,
        mFontAlign
    )

    /**
     * data.date must be non-null and hold at least three dash-separated numbers (year, month,
     * day). Otherwise the !!, the indexing or toInt throws. The parsed parts are also what the
     * mood picker receives.
     */
    fun setData(data:DiaryData) {
        mDate = data.date.toString()
        binding.ivMoodIcon.load(data.emotion?.let(::getMoodImageData))
        binding.tvMoodName.text = data.emotion
        val info = data.date!!.split("-")
        binding.tvDiaryDate.text = info[0]+"年\n"+info[1]+"月"+ info[2]+"日"
        mYears = info[0].toInt()
        mMonths = info[1].toInt()
        mDays = info[2].toInt()
//        更新已经有过的内容
        if(data.id> 0){
            mDiaryId = data.id
            try {
                val configType = object : TypeToken<DiaryMoodDatas>(){}.type
                val moodDatas = Gson().fromJson<DiaryMoodDatas>(data.body, configType)
                // The body must hold at least one entry, and only the first is applied. Only
                // malformed JSON is caught.
                val attributes = moodDatas.datas[0]
                mColorStyle = attributes.color
                mColorAlpha = attributes.alpha
                mFontStyle = attributes.font
                mFontSize = attributes.fontSize
                binding.tvFontSize.text = attributes.fontSize.toInt().toString()
                mFontAlign = attributes.align
                binding.etDiaryContent.setText(attributes.type)
                binding.etDiaryContent.setTextColor(Color.parseColor(attributes.color))
                binding.etDiaryContent.textSize = attributes.fontSize
                if(attributes.align == "left"){
                    binding.etDiaryContent.gravity = Gravity.LEFT
                }else{
                    binding.etDiaryContent.gravity = Gravity.CENTER
                }
                binding.etDiaryContent.paint.typeface = getCurrentFont(attributes.font)
                // The stored 0..100 alpha is applied after the opaque color. For example, 60 gives
                // (255 * 0.6).toInt() = 153.
                binding.etDiaryContent.setTextColor(binding.etDiaryContent.textColors.withAlpha((255* (attributes.alpha/100f)).toInt()))
            }catch (e:JsonSyntaxException){
                Log.e("dddd", e.message.toString())
            }
        }
    }
    /**
     * The superclass call runs first, and only then are the toolbar and keyboard hidden.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        gones(binding.flBottom)
        KeyboardktUtils.hideKeyboard(binding.etDiaryContent)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here. A first press only closes the toolbar and keyboard, and
        // the next press finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.flBottom.visibility == View.VISIBLE) {
                KeyboardktUtils.hideKeyboard(binding.etDiaryContent)
                binding.flBottom.visibility = View.GONE
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
    override fun getViewModelClass(): Class<DiaryViewModel> = DiaryViewModel::class.java
    override fun initData() {
    }
    override fun useEventBus(): Boolean = true
    /**
     * Holds the last positive scroll offset, reused while the keyboard stays up. It starts at 0.
     */
    private var mScrollHeight = 0
}
