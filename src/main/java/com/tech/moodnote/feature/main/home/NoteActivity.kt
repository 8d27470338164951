/*
 * Builds and edits a note made of stickers, text, images, backgrounds, brush strokes and tape,
 * laid out on a scrollable canvas. initData reads the launch extras. After the sticker view is
 * laid out, it rebuilds the content through StickerManager. The view model's isEditable LiveData
 * then switches the screen between read-only and edit mode. Bottom-menu taps go through
 * onCheckStatus to the image picker, the text dialog, the sticker or background panel, the brush
 * toolbar or the tape helper; brush popups write their settings to DrawCache and apply them to
 * DrawBoardView. Completing starts a cover-screenshot upload and opens a save dialog for title,
 * date, weather and book, which then creates or edits the note; a 3-second loop caches the draft
 * while editing.
 */
package com.tech.moodnote.feature.main.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.moodnote.AppLifecycle
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.adapter.BooksEditListAdapter
import com.tech.moodnote.adapter.HabBrushColorSetListAdapter
import com.tech.moodnote.adapter.HabEditSaveWeatherListAdapter
import com.tech.moodnote.adapter.HabEditStickTypeListAdapter
import com.tech.moodnote.adapter.HabEditTxtColorSetListAdapter
import com.tech.moodnote.adapter.HabEditTxtFontStyleChoiseListAdapter
import com.tech.moodnote.adapter.HandAccountBookEditTemplateTypeAdapter
import com.tech.moodnote.adapter.HandAccountTemplateListAdapter
import com.tech.moodnote.api.ApiClient
import com.tech.moodnote.api.Constants
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.builder.PopupWindowBuilder
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.cache.NoteCache
import com.tech.moodnote.cache.TempNoteData
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.DialogAiStickerNameBinding
import com.tech.moodnote.databinding.DialogHabookEditSaveBinding
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding
import com.tech.moodnote.databinding.DialogNoteVipRenewalBinding
import com.tech.moodnote.databinding.LayoutPopPermissionTipsBinding
import com.tech.moodnote.databinding.LayoutPopupLayerIndexBinding
import com.tech.moodnote.databinding.NoteFeatureTapesBinding
import com.tech.moodnote.databinding.PopupBrushColorBinding
import com.tech.moodnote.databinding.PopupBrushColorChoiseBinding
import com.tech.moodnote.databinding.PopupBrushDegreeBinding
import com.tech.moodnote.databinding.PopupBrushEraserBinding
import com.tech.moodnote.databinding.PopupBrushStyleBinding
import com.tech.moodnote.feature.main.ai.AiSplitStickerActivity
import com.tech.moodnote.feature.main.ai.AiStickerViewModel
import com.tech.moodnote.feature.main.ai.MyStickerManagerActivity
import com.tech.moodnote.feature.main.market.MarketBgCenterActivity
import com.tech.moodnote.feature.main.market.MarketBrushCenterActivity
import com.tech.moodnote.feature.main.market.MarketStickerCenterActivity
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.fontDatas
import com.tech.moodnote.ktx.getCurrentFont
import com.tech.moodnote.ktx.gone
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.invisibles
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.mColorList
import com.tech.moodnote.ktx.mWeatherIconNames
import com.tech.moodnote.ktx.mWeatherImg
import com.tech.moodnote.ktx.mWeatherTitle
import com.tech.moodnote.ktx.visible
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.BooksColorList
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.model.BrushStyleCategory
import com.tech.moodnote.model.BrushStyleCategoryType
import com.tech.moodnote.model.BrushType
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.FontData
import com.tech.moodnote.model.MarketKindList
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.model.StickerList
import com.tech.moodnote.model.TemplateCategory
import com.tech.moodnote.model.TemplateList
import com.tech.moodnote.model.WeatherList
import com.tech.moodnote.util.DateUtil
import com.tech.moodnote.util.FileUtil
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.LogUtil
import com.tech.moodnote.util.ToastUtil
import com.tech.moodnote.views.draw.DrawBoardView
import com.tech.moodnote.views.draw.DrawStylePathType
import com.tech.moodnote.views.sticker.AttributesText
import com.tech.moodnote.views.sticker.StickerData
import com.tech.moodnote.views.sticker.StickerDatas
import com.tech.moodnote.views.sticker.StickerManager
import com.tech.moodnote.views.sticker.StickerManagerDelegate
import com.tech.moodnote.views.sticker.StickerTemplateDatas
import com.tech.moodnote.views.sticker.StickerView
import com.yalantis.ucrop.UCrop
import java.io.File
import java.math.BigDecimal
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Intent extra keys shared by the companion starters, which write them, and initData, which reads
 * them; a key renamed on one side only is silently read as null or its default.
 */
private const val PARAM_BACKGROUND = "background"
private const val PARAM_IMAGE = "image"

private const val PARAM_BOOK = "book"
/**
 * Set only by startWithTempNote; a true value makes checkBody swap the passed body for the cached
 * draft JSON.
 */
private const val PARAM_TEMP = "isTemp"
private const val PARAM_BOOKID = "bookid"

private const val PARAM_STICKER = "sticker"
private const val PARAM_BODY = "body"

/**
 * local app note create view
 */
class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding,NoteViewModel>(),
    StickerManagerDelegate {

    /**
     * Hex colour string of the text being edited, passed to Color.parseColor by the alpha seek
     * bar, so it must stay a valid colour string; the brush colour list also overwrites it.
     */
    var mColorStyle: String = "#231816"
    /**
     * Text opacity in percent, 0 to 100 as set by the seek bar; it is divided by 100 before being
     * scaled to the 0 to 255 alpha channel.
     */
    var mColorAlpha: Float = 100F
    /**
     * Font name of the text being edited; an empty string stands for the default font, both when
     * loading an existing text and after picking the default entry.
     */
    var mFontStyle: String = ""
    /**
     * Current text size in the text dialog; the plus and minus buttons keep it between 6 and 54.
     */
    var FontSize: Float = 18f
    //首次选值数据(用于用户编辑修改数据)
    var currentAttributesText: AttributesText = AttributesText(
        size = 18.0f,
        color = "#231816",
        alpha = 100f
    )
    /**
     * Whether the weather grid in the save dialog is open; every tap on the weather icon flips it,
     * and opening the dialog or tapping the date row resets it to false.
     */
    var mWeatherFlag = false
    /**
     * Kept from the brush style popup so updateBrushStyleAdapter can scroll the list after a
     * category change.
     */
    private var rvBrushStyleList: RecyclerView? = null
    // 图层的dialog
    private var mLayerDialog: PopupWindow? = null
    // 画笔的模式
    private var mBrushStyleDialog: PopupWindow? = null
    /**
     * The brush popups are rebuilt each time setBrushIcon shows one; these fields hold the latest
     * instance so it can be dismissed and so a second tap on a toolbar button while it is showing
     * is ignored.
     */
    private var mBrushEraserDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushColorSelectDialog: PopupWindow? = null
    /**
     * Held so the create and edit calls can dismiss the save dialog once the server answers.
     */
    var saveDialog: PopupWindow? = null
    /**
     * Book id the note is saved into. It comes from the opened note, the bookid extra or the cover
     * tapped in the save dialog, and is passed to both create and edit.
     */
    var mBid: Int = 0
    /**
     * Weather key compared with mWeatherIconNames when the weather grid is built; a new note with
     * an empty key gets the first weather entry.
     */
    private var mWeatherIconName: String = ""
    /**
     * Note date in yyyy-MM-dd form, filled by the save dialog and sent with create or edit.
     */
    private var mDateName: String = ""
    private var mBookTitle: String = ""
    private var mStickerBody: String = ""
    /**
     * Owns the tape panel; initView binds it to the activity layout and forwards its events to the
     * draw board.
     */
    private val tapeHelper = NoteTapeHelper()

    private var isTemp: Boolean = false
    private var isMakingAiSticker: Boolean = false
    /**
     * Set before opening the AI sticker manager so onResume reloads the sticker categories once on
     * return and then clears it.
     */
    private var toAiManager: Boolean = false
    /**
     * The autosave coroutine; autoSaveTempNote starts a new loop only when this is null or no
     * longer active, so at most one loop runs at a time.
     */
    private var job: Job? = null
    private var tempEdit: CharSequence? = null
    /**
     * Backing list of the cover adapter in the save dialog; the adapter holds this same list, so
     * item state changes show after a data-set refresh.
     */
    var imageList: MutableList<CreateBooks> = mutableListOf()
    /**
     * Non-null only when an existing note was opened; the save dialog uses it to pick edit over
     * create and to prefill the title and date.
     */
    private var mBookList: BooksList? = null
    /**
     * Compared with the tapped background category in setTemplateTypeAdapter; a match only ends
     * the loop early, so the template list is requested once either way.
     */
    private var mKindList: MutableList<MarketKindList> = arrayListOf()
    private var mBrushStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null
    var mBrushStyleAdapter: BaseQuickAdapter<BrushStyleCategory, BaseViewHolder>? = null
    /** Adapter of handbook **/
    var mBookListAdapter: BooksEditListAdapter? = null
    var mStickerTitleAdapter: HabEditStickTypeListAdapter? = null

    /**
     * Snapshot of the launch inputs plus the latest JSON, written to NoteCache by the autosave
     * loop so startWithTempNote can reopen the draft the same way.
     */
    private var tempNoteData = TempNoteData()
    /**
     * 1 shows the regular sticker pager and 2 shows the AI sticker section; showTypeContent reads
     * it when the sticker panel is shown.
     */
    var mStickerType = 1
    /**
     * Which bottom panel is open: 1 for stickers, 2 for backgrounds; it also selects the expanded
     * list height, 321dp or 429dp.
     */
    var mType = 1
    private val aiStickerVM by lazy {
        ViewModelProvider(this).get(AiStickerViewModel::class.java)
    }

    /**
     * Category last tapped in the sticker title strip.
     */
    var mStickerTitleData: StickerCategory? = null
    var mBgTitleData: TemplateCategory? = null
    /**
     * Scroll positions applied when the sticker title and background category lists are rebuilt.
     */
    var mTitleIndex = 0
    var mBgIndex = 0

    /**
     * Last bottom-menu option passed to onCheckStatus, 0 to 5.
     */
    private var mCheckIndex = 0

    // The views are attached later through setContentView once the sticker view is laid out
    val stickerManager by lazy { StickerManager() }

    /**
     * Fresco is initialised here, before any view of this screen loads an image through it.
     */
    override fun initView() {
        Fresco.initialize(this@NoteActivity, ApiClient.frescoConfig(this@NoteActivity))
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        binding.scrollView.setScroll(true)

        onViewClick()
        // The tape views belong to the activity layout, so the tape binding is made from the same
        // root view rather than inflated.
        val modules = NoteFeatureTapesBinding.bind(binding.root)
        tapeHelper.init(this, modules)
        // The listener bridges the tape panel to the draw board: sizes arrive in dp and are
        // converted to pixels, and undo and redo refresh the tape toolbar icons.
        tapeHelper.setListener(object : TapeHandleListener {
            override fun onSelectBrushData(data: BrushData) {
                this@NoteActivity.onSelectBrushData(data)
            }

            override fun onDegreeSizeChanged(size: Float) {
                binding.drawBoardView.setDrawBitmapSize(dp2px(this@NoteActivity,size))
            }

            override fun onEraserSizeChanged(size: Float) {
                binding.drawBoardView.setEraserStrokeWidth(dp2px(this@NoteActivity,size))
            }

            override fun onEraserMode() {
                binding.drawBoardView.drawMode = DrawBoardView.MODE_ERASER
            }

            override fun onUndo() {
                binding.drawBoardView.undo()
                // checkDrawUndoAndRedo takes redo first and undo second, matching
                // onDrawUndoAndRedo below.
                tapeHelper.checkDrawUndoAndRedo(
                    binding.drawBoardView.isHasRedo,
                    binding.drawBoardView.isHasUndo
                )
            }

            override fun onRedo() {
                binding.drawBoardView.redo()
                tapeHelper.checkDrawUndoAndRedo(
                    binding.drawBoardView.isHasRedo,
                    binding.drawBoardView.isHasUndo
                )
            }

            override fun onConfirm() {
                // Confirming tape commits the drawn tape the same way the brush submit does,
                // through brushSaveData, then hides the touch-blocking overlay and records a
                // history step.
                brushSaveData()
                gones(binding.drawBoardRedoView)
                stickerManager.historiesChanged()
            }

            override fun onCancel() {
                // Cancelling discards the tape strokes without uploading anything, and still
                // records a history step.
                binding.drawBoardView.clear()
                gones(binding.drawBoardView)
                gones(binding.drawBoardRedoView)
                stickerManager.historiesChanged()

            }

            override fun onDrawUndoAndRedo(isHasRedo: Boolean, isHasUndo: Boolean) {
                modules.ivDrawUndo.setImageResource(if (isHasUndo) R.drawable.ic_undo_enable else R.drawable.ic_undo)
                modules.ivDrawRedo.setImageResource(if (isHasRedo) R.drawable.ic_redo_enable else R.drawable.ic_redo)
            }

        })
    }

    override fun initData() {
        // Only extras are read here. Anything that touches StickerManager waits in the post block
        // below, because StickerManager needs the sticker view's laid-out size.
        isTemp = intent.getBooleanExtra(PARAM_TEMP, false)

        var background: String? = intent.getStringExtra(PARAM_BACKGROUND)
        val bookId = intent.getIntExtra(PARAM_BOOKID, 0)
        var image: String = intent.getStringExtra(PARAM_IMAGE) ?: ""
        var book: BooksList? = intent.getParcelableExtra(PARAM_BOOK)
        var sticker: String? = intent.getStringExtra(PARAM_STICKER)
        // tempNoteData collects the inputs so the temp-note autosave has the same source data the
        // screen was built from.
        tempNoteData.background = background
        var bodyString = intent.getStringExtra(PARAM_BODY) ?: ""
        // Posting runs after the first layout pass, so setContentView receives a measured sticker
        // view together with the screen size.
        binding.stickerView.post {
            stickerManager.setContentView(
                binding.stickerView,
                binding.scrollView,
                this@NoteActivity,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )
            // Content source precedence. An opened note wins. Otherwise a bookid above 0 sets its
            // background, then a sticker extra, a body extra or just the background extra supplies
            // the content. Example: with no note, bookid 5 and a non-empty sticker, the background
            // is applied first and the sticker JSON is then loaded.
            if (book != null) {
                tempNoteData.note = book
                mBookList = book
                mWeatherIconName = book.weatherIcon.toString()
                mDateName = book.date.toString()
                mBookTitle = book.title.toString()
                // An opened note must carry a bookId; a null bookId throws here.
                mBid = book.bookId!!
                // A body that fails to parse opens as an empty StickerDatas instead of crashing.
                val data: StickerDatas = try {
                    Gson().fromJson(
                        checkBody(book.body),
                        object : TypeToken<StickerDatas>() {}.type
                    )
                } catch (e: Exception) {
                    StickerDatas()
                }
                stickerManager.loadViews(data, data.currentFlattenBG, isInit = true)
                // An existing note opens read-only; the edit icon switches it to edit mode.
                viewModel.isEditable.postValue(false)
            } else {
                if (bookId > 0) {
                    mBid = bookId
                    tempNoteData.bookId = bookId
                    stickerManager.changeBackgroundImage(background ?: "", true)
                }
                if (sticker != null && sticker.isNotEmpty()) {
                    mStickerBody = sticker
                    tempNoteData.body = sticker
                    val data: StickerDatas = try {
                        Gson().fromJson(
                            checkBody(sticker),
                            object : TypeToken<StickerDatas>() {}.type
                        )
                    } catch (e: Exception) {
                        StickerDatas()
                    }
                    stickerManager.loadViews(data, data.currentFlattenBG, isInit = true)
                } else {
                    if (bodyString.isNotEmpty()) {
                        tempNoteData.body = bodyString
                        try {
                            // The body is first read as template data and converted to sticker
                            // data by StickerManager; any failure falls into the catch below.
                            val data: StickerTemplateDatas = Gson().fromJson(
                                checkBody(bodyString),
                                object : TypeToken<StickerTemplateDatas>() {}.type
                            )
                            val stickerData = stickerManager.getStickerTemplateData(data)
                            stickerManager.loadViews(
                                stickerData,
                                data.currentFlattenBG,
                                isInit = true
                            )
                        } catch (e: Exception) {
                            // A body that is not StickerDatas either shows an empty note.
                            val data: StickerDatas = try {
                                Gson().fromJson(
                                    checkBody(bodyString),
                                    object : TypeToken<StickerDatas>() {}.type
                                )
                            } catch (e: Exception) {
                                StickerDatas()
                            }
                            stickerManager.loadViews(
                                data,
                                data.currentFlattenBG,
                                isInit = true
                            )
                        }

                    } else {
                        //只处理选择了背景的逻辑
                        tempNoteData.background = background
                        try {
                            // For a temp launch checkBody supplies the cached draft JSON. Any
                            // parse failure drops into the catch, which still applies the
                            // background extra to an empty StickerDatas.
                            val data = Gson().fromJson<StickerDatas>(
                                checkBody(""),
                                object : TypeToken<StickerDatas>() {}.type
                            )
                            stickerManager.loadViews(data, background ?: "", isInit = true)
                        } catch (e: Exception) {
                            stickerManager.loadViews(
                                StickerDatas(),
                                background ?: "",
                                isInit = true
                            )
                        }

                    }
                }
                // Every launch without a note starts in edit mode, which also starts the autosave
                // loop through the observer.
                viewModel.isEditable.postValue(true)
                // The image extra is added after the content has loaded, so it joins the rebuilt
                // canvas rather than being replaced by it.
                if (image.isNotEmpty()) {
                    tempNoteData.image = image
                    stickerManager.addImage(image)
                }
            }
            stickerManager.context = this@NoteActivity
            // The page count is only known once loadViews has run, so the reduce button is
            // restyled here and not earlier.
            showReduceBtnStyle()
        }

        // Each mode change is passed to StickerManager first. Edit mode starts autosave and shows
        // the editing controls; read-only mode hides them, including the page add/remove bar.
        viewModel.isEditable.observe(this) {
            stickerManager.switchMode(it)
            if (it) {
                autoSaveTempNote()
                visibles(
                    binding.tvComplete,
                    binding.bottomMenuLayout,
                    binding.ivUndo,
                    binding.ivRedo,
                    binding.ivLayerIndex
                )
                // The save-template icon stays hidden while a template itself is being edited.
                if (!viewModel.isEditTemplate) {
                    visibles(binding.ivSaveTemplate)
                }
                invisibles(binding.ivEditImg, binding.tvBookNum)
            } else {
                invisibles(
                    binding.tvComplete,
                    binding.bottomMenuLayout,
                    binding.addOrRemovePageLayout,
                    binding.ivUndo,
                    binding.ivRedo,
                    binding.ivLayerIndex,
                    binding.ivSaveTemplate
                )
                visibles(binding.ivEditImg, binding.tvBookNum)
            }

        }
    }

    private fun showReduceBtnStyle() {
        // The reduce button is greyed when the note has exactly one page and highlighted
        // otherwise; it is refreshed after every page add or remove.
        if (stickerManager.data.pages == 1F) {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_nomal_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.c_858585))
        } else {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_select_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.white))
        }
    }

    //获取数据

    private fun getHandAccountBookList() {
        // Each value the book-list flow emits is handed to BookListCollector; the call is made
        // right after the cover adapter is created in the save dialog.
        lifecycleScope.launchUI {
            val flow = viewModel.getBooksList()
            flow.collect {
                BookListCollector(this@NoteActivity).emit(it)
            }
        }
    }



    private fun onViewClick() {
        // The back icon clears the cached draft before finishing, so startWithTempNote finds
        // nothing to restore.
        binding.ivBackImg.click {
            clearTempNote()
            finish()
        }
        /**
         * 相册
         */
        binding.rlImageAdd.click {
            // 检查权限
            checkPermissionSuccess().takeIf {
                it
            }?.apply { //有权限
                onCheckStatus(0)

            }
        }
        /**
         * 文本
         */
        binding.rlTextAdd.click {
            onCheckStatus(1)
        }
        /**
         * 系统贴纸
         */
        binding.rlStickAdd.click {

            onCheckStatus(2)
        }
        /**
         * 背景
         */
        binding.rlBackgroundAdd.click {

            onCheckStatus(3)
        }
        /**
         * 画笔
         */
        binding.rlBrushAdd.click {

            onCheckStatus(4)
        }
        /**
         * 胶带
         */
        binding.rlTapeAdd.click {
            onCheckStatus(5)
            // The overlay consumes all touches, so stickers under the tape board cannot be moved
            // while taping.
            binding.drawBoardRedoView.visibles()

        }
        /**
         *完成按钮
         */
        binding.tvComplete.click {
            //保存当前内容模板数据
            onScreenshotSticker()
            // The cover screenshot upload starts first and runs on its own; the save dialog opens
            // without waiting for it.
            onSaveDialogData()
        }

        binding.tvAdd.click {

            // Pages are added or removed through StickerManager, then the reduce button is
            // restyled from the new page count.
            stickerManager.addPage()
            showReduceBtnStyle()
        }
        binding.tvReduce.click {

            stickerManager.removePage()
            showReduceBtnStyle()
        }
        binding.ivEditImg.click {
            // Posting true triggers the isEditable observer, which switches StickerManager to edit
            // mode and starts autosave.
            viewModel.isEditable.postValue(true)
        }
        binding.ivLayerIndex.click {
            showLayerDialog()
        }
        /**
         * 回撤
         */
        binding.ivUndo.click {
            stickerManager.undo()
        }
        /**
         * 重做
         */
        binding.ivRedo.click {
            stickerManager.redo()
        }
        binding.ivShowAllView.click {
            // While the AI sticker section is showing, this button closes the whole panel.
            // Otherwise it toggles the list between 149dp and the expanded height, 321dp for
            // stickers or 429dp for backgrounds. The flag lives in the view model, so a reopened
            // panel keeps its state.
            if (mType == 1 && mStickerType == 2 && binding.llAiStickerNomal.isVisible) {
                changeBottomViewBg()
            } else {
                val llp = binding.rlListView.layoutParams
                if (!viewModel.isExpandTickerList) {
                    viewModel.isExpandTickerList = true
                    if (mType == 1) {
                        llp.height = dp2px(321f)
                    } else {
                        llp.height = dp2px(429f)
                    }
                    binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_shrink_icon)
                } else {
                    viewModel.isExpandTickerList = false
                    llp.height = dp2px(149f)
                    binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_open_icon)
                }
                binding.rlListView.layoutParams = llp
            }
        }
        binding.drawBoardView.setOnTouchListener { v, event ->
            dismissAllDrawStylePopup()
            tapeHelper.dismissAllDrawStylePopup()
            false
        }
        // 遮罩层，拦截触摸事件
        binding.drawBoardRedoView.setOnTouchListener { _, _ ->
            true
        }
        binding.ivBoardDrawUndo.click {
            binding.drawBoardView.undo()
            // The same undo and redo buttons serve both the tape and brush toolbars, so the icons
            // are refreshed on whichever toolbar is visible.
            if (tapeHelper.binding!!.llTapeView.visibility == View.VISIBLE) {
                tapeHelper.checkDrawUndoAndRedo(
                    binding.drawBoardView.isHasRedo(),
                    binding.drawBoardView.isHasUndo()
                )
            } else {
                checkDrawUndoAndRedo()
            }
        }
        binding.ivBoardDrawRedo.click {
            binding.drawBoardView.redo()
            if (tapeHelper.binding!!.llTapeView.visibility == View.VISIBLE) {
                tapeHelper.checkDrawUndoAndRedo(
                    binding.drawBoardView.isHasRedo(),
                    binding.drawBoardView.isHasUndo()
                )
            } else {
                checkDrawUndoAndRedo()
            }
        }
        binding.ivSaveTemplate.click {
            // Saving a template is refused while brush or tape strokes are still uncommitted on
            // the draw board.
            if (binding.llBrushView.visibility == View.VISIBLE) {
                ToastUtil.showCustomCenterToast(this,"请确认画笔已完成")
                return@click
            }
            if (tapeHelper.binding!!.llTapeView.visibility == View.VISIBLE) {
                ToastUtil.showCustomCenterToast(this,"请确认胶带已完成")
                return@click
            }
            showSaveTemplateDialog()
        }

    }

    private fun onScreenshotSticker(

    ) {
        // A random UUID names the upload, so repeated saves do not collide.
        val name = UUID.randomUUID().toString()
        viewModel.uploadScreenshotSticker(binding.stickerView, name) { url ->
            Log.v("ddddd", url.toString())

            // This stores the uploaded cover URL, not the generated UUID name.
            // null (no capture or a failed upload) stores no cover.
            stickerManager.data.noteShearImg = url ?: ""
        }
    }









    /**
     * Builds a new save popup each time. It prefills the date, weekday and title, wires the cover
     * list, weather grid and calendar, and on submit creates or edits the note. The status bar
     * colour is switched while the popup shows and restored on dismiss.
     */
    @SuppressLint("SimpleDateFormat")
    private fun onSaveDialogData() {
        val dialogBinding = DialogHabookEditSaveBinding.inflate(LayoutInflater.from(this))
        saveDialog = PopupWindowBuilder.get(this)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .build(dialogBinding.root)?.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
        saveDialog?.showAtLocation(binding.roots, Gravity.TOP, -1, -2)

        ImmersionBar.with(this).barColor(R.color.c_fffcf2).init()

        // Tracks whether the calendar is open. The date row toggles it, and confirming the date or
        // opening the weather grid resets it, so the next date tap always opens the calendar.
        var saveDialogDateFlag = false
        //显示日期
        if (mBookList != null) {
            // An existing note shows its stored date with the weekday; DateUtil receives the same
            // yyyy-MM-dd string.
            val weekOfDate = mBookList?.date?.let { DateUtil.getDayOfWeek(it) }
            dialogBinding.tvDateName.text = "星期" + weekOfDate + "\n" + mBookList?.date
            mDateName = mBookList?.date.toString()

            if (mDateName.isNotEmpty()) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                // The stored date is read in the yyyy-MM-dd form that the date picker writes. A
                // date in another form parses to null and falls back to today.
                dialogBinding.cvDateView.date = dateFormat.parse(mDateName, ParsePosition(0))?.time ?: DateEntity.today().toTimeInMillis()
            }
            dialogBinding.etBookTitleName.setText(mBookList!!.title)
        } else { //new note
            // A new note defaults to today, both in the label and in the calendar.
            val currentDateTime = LocalDateTime.now()
            val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val dateString = currentDateTime.format(dateFormat)

            val weekOfDate = DateUtil.getDayOfWeek(dateString)
            dialogBinding.tvDateName.text = "星期" + weekOfDate + "\n" + dateString
            mDateName = dateString
            dialogBinding.cvDateView.date = DateEntity.today().toTimeInMillis()
        }

        saveDialog?.setOnDismissListener {
            ImmersionBar.with(this).barColor(R.color.c_f5f4ef).init()
        }


        dialogBinding.ivDateSave.click {
            //确认选择的日期，关闭日历
            dialogBinding.optionspicker.visibility = View.GONE
            dialogBinding.llHabLayout.visibility = View.VISIBLE
            dialogBinding.tvSubmitSave.visibility = View.VISIBLE
            saveDialogDateFlag = false
        }

        //选择背景图
        val habRecyclerView = dialogBinding.mBookRecyclerView
        // The adapter is attached before the book list is fetched, so the fetched covers land in
        // an adapter that is already showing.
        setHabAdapter(habRecyclerView)
        getHandAccountBookList()


        //显示天气列表
        setWeatherAdapter(dialogBinding)


        //显示日历带弹出框
        dialogBinding.llDateLayout.click {
            // Opening the calendar hides the weather grid, cover list and submit button; the next
            // tap restores the list and submit. The keyboard is hidden in both cases.
            mWeatherFlag = false
            if (!saveDialogDateFlag) {
                dialogBinding.rlWeatherLayout.visibility = View.GONE
                dialogBinding.llHabLayout.visibility = View.GONE
                dialogBinding.optionspicker.visibility = View.VISIBLE
                dialogBinding.tvSubmitSave.visibility = View.GONE
            } else {
                dialogBinding.rlWeatherLayout.visibility = View.GONE
                dialogBinding.llHabLayout.visibility = View.VISIBLE
                dialogBinding.optionspicker.visibility = View.GONE
                dialogBinding.tvSubmitSave.visibility = View.VISIBLE
            }
            saveDialogDateFlag = !saveDialogDateFlag
            KeyboardktUtils.hideKeyboard(dialogBinding.etBookTitleName)
        }


        dialogBinding.cvDateView.setOnDateChangeListener { view, year, month, day ->
            view.setFocusedMonthDateColor(resources.getColor(R.color.c_cc655a))
            // The month from the listener is zero-based, so one is added and both parts are
            // zero-padded. Example: month 2, day 5 gives year-03-05, the same form
            // SimpleDateFormat parses above.
            val monthString = if ((month + 1) < 10) "0${month + 1}" else "${month + 1}"
            val dayOfMonth = if (day < 10) "0$day" else "$day"
            mDateName = "$year-$monthString-$dayOfMonth"
            val weekOfDate = DateUtil.getDayOfWeek(mDateName)
            dialogBinding.tvDateName.text = "星期" + weekOfDate + "\n" + mDateName
        }

        // Reset on every open, so the first weather tap always opens the grid.
        mWeatherFlag = false
        //点击天气
        dialogBinding.ivWeather.click {
            saveDialogDateFlag = false
            if (!mWeatherFlag) {
                dialogBinding.rlWeatherLayout.visibility = View.VISIBLE
                dialogBinding.llHabLayout.visibility = View.GONE
                dialogBinding.optionspicker.visibility = View.GONE
                dialogBinding.tvSubmitSave.visibility = View.GONE
            } else {
                dialogBinding.rlWeatherLayout.visibility = View.GONE
                dialogBinding.llHabLayout.visibility = View.VISIBLE
                dialogBinding.optionspicker.visibility = View.GONE
                dialogBinding.tvSubmitSave.visibility = View.VISIBLE
            }
            mWeatherFlag = !mWeatherFlag
            KeyboardktUtils.hideKeyboard(dialogBinding.etBookTitleName)
        }

        //关闭天气选择弹出层
        dialogBinding.ivWeatherSave.click {
            mWeatherFlag = false
            dialogBinding.rlWeatherLayout.visibility = View.GONE
            dialogBinding.llHabLayout.visibility = View.VISIBLE
            dialogBinding.tvSubmitSave.visibility = View.VISIBLE
        }

        //保存数据
        dialogBinding.tvSubmitSave.click {

            // The title is required. Edit is chosen when a note was opened, create otherwise.
            mBookTitle = dialogBinding.etBookTitleName.text.toString()

            if (mBookTitle.isEmpty()) {
                ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_hint))
                return@click
            }
            if (mBookList != null) {
                onEditHandAccount()
            } else {
                onCreateHandAccount()
            }
            //清除本地记录数据
            clearTempNote()
        }

        // Watches the title so setEditName can cap it at 8 characters on every change.
        dialogBinding.etBookTitleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                tempEdit = s
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setEditName(s, dialogBinding)
            }

        })

    }

    private fun setEditName(s: Editable?, dialogBinding: DialogHabookEditSaveBinding) {
        // Text longer than 8 characters is cut back to 8 and the cursor is set at the end. Setting
        // the text fires the watcher again, but 8 characters passes this check, so it stops there.
        // Example: typing a ninth character shows the toast and restores the first 8.
        if (s.toString().length > 8) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_title_length))
            dialogBinding.etBookTitleName.setText(s.toString().substring(0, 8))
            dialogBinding.etBookTitleName.setSelection(8)
        }
    }



    /**
     * 创建账本或者笔记
     * **/
    private fun onCreateHandAccount() {
        // A null emission is skipped and the dialog stays open. A non-null result goes to
        // CreateHandAccountCollector, then the dialog closes and the activity finishes.
        launchUI(lifecycleScope) {
            viewModel.createBooksOrNotes(mBid, mBookTitle, mDateName, mWeatherIconName, stickerManager.getJson())
                .collect {
                    it ?: return@collect
                    CreateHandAccountCollector(this@NoteActivity).emit(it)
                    saveDialog?.dismiss()
                    finish()
                }
        }
    }


    /**
     * 修改选项
     * **/
    private fun onEditHandAccount() {
        launchUI(lifecycleScope) {
            // Needs the opened note's server id; a note without one throws here. It sends the same
            // fields as create, plus that id.
            viewModel.editBooksOrNotes(mBookList!!.id!!, mBid, mBookTitle, mDateName, mWeatherIconName, stickerManager.getJson())
                .collect {
                    it ?: return@collect
                    EditHandAccountCollector(this@NoteActivity).emit(it)
                    saveDialog?.dismiss()
                    finish()
                }
        }
    }


    private fun setHabAdapter(mBookRecyclerView: RecyclerView) {

        // 设置布局管理器 横向滑动
        mBookRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // The adapter shares imageList, so marking an item chosen changes the list this screen
        // holds.
        mBookListAdapter = BooksEditListAdapter(R.layout.activity_bookcover_list_item, imageList)

        // 设置适配器
        mBookRecyclerView.adapter = mBookListAdapter

        mBookListAdapter?.setOnItemClickListener { adapter, _, position ->

            val createBooks: CreateBooks = adapter.getItem(position) as CreateBooks

            // The tapped cover's id becomes the target book, and its id must be non-null. Every
            // item is re-marked, so only one stays chosen.
            mBid = createBooks.id!!

            //更新可变图片列表的图片选中状态
            for (books in mBookListAdapter!!.data) {
                books.choise = books.id == createBooks.id
            }
            mBookListAdapter!!.notifyDataSetChanged()

        }
    }




    /** 设置天气图片与选值 */
    private fun setWeatherAdapter(views: DialogHabookEditSaveBinding) {
        // Weather entries are built by index across three parallel arrays, so mWeatherIconNames
        // and mWeatherTitle must be at least as long as mWeatherImg. The entry whose key equals
        // mWeatherIconName starts selected and sets the weather icon.
        val weatherList = ArrayList<WeatherList>()
        for (i in 0 until mWeatherImg.size) {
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
        // Only a new note with no weather gets the first entry as default; an opened note whose
        // key matches nothing keeps its key and shows no selection.
        if (mBookList == null) {
            if (mWeatherIconName.isEmpty()) {
                mWeatherIconName = weatherList[0].weatherIconName.toString()
                views.ivWeather.setImageResource(weatherList[0].weatherId!!)
            }
        }
        val adapter = HabEditSaveWeatherListAdapter(R.layout.dialog_habook_edit_weather_item, weatherList)
        views.mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        views.mRecyclerView.adapter = adapter

        // A tap stores the new key, marks only that entry chosen and updates the icon; the grid
        // stays open until its close button is tapped.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val weather = baseAdapter.getItem(position) as WeatherList
            mWeatherIconName = weather.weatherIconName.toString()
            for (data in adapter.data) {
                data.choise = weather.id == data.id
            }
            adapter.notifyDataSetChanged()
            views.ivWeather.setImageResource(weather.weatherId!!)
        }
    }

    /** 底部功能区点击状态处理 */
    private fun onCheckStatus(type: Int) {
        // The open panel is closed and its icons reset first, so only the chosen option is
        // highlighted. Codes: 0 image, 1 text, 2 stickers, 3 backgrounds, 4 brush, 5 tape.
        changeBottomViewBg()
        mCheckIndex=type
        when (type) {
            0 -> {//照片
                // Request code 34 makes onActivityResult crop the picked image with the cover
                // aspect and then upload it.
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
                // The style popup is placed from the toolbar's on-screen position, so it is shown
                // after a short delay that gives the just-shown toolbar time to lay out.
                launchUI(lifecycleScope) {
                    delay(200)
                    setBrushIcon(1)
                }
            }
            5 -> {//胶带
                // The selected sticker is cleared before taping so the board starts clean. The
                // board is then initialised in tape mode, and the last tape brush is reapplied if
                // there is one.
                binding.stickerView.clearCurrentSticker()
                binding.stickerView.invalidate()
                initDrawBoard()
                binding.drawBoardView.visibles()
                binding.drawBoardView.setDrawMode(DrawBoardView.MODE_TAPE)
                tapeHelper.selectedBrushData?.let { onSelectBrushData(it) }
                tapeHelper.show()
            }
        }
    }

    /** 图片数据选择 */
    private fun onChoisePickerData(requestCode: Int) {
        // The picker allows one image and offers the camera. The request code sets what happens
        // after cropping: 34 uploads the image, 35 sends it to AI splitting.
        MXImagePicker.setDebug(true)
        MXImagePicker.registerImageLoader { item, imageView ->
            PickerImageLoader(item, imageView)
        }
        MXImagePicker.registerActivityCallback { }
        val intent = MXPickerBuilder()
                .setMaxSize(1)
                .setCameraEnable(true)
                .createIntent(this)
        startActivityForResult(intent, requestCode)
    }
    /** 文字编辑界面 */
    private fun onChoiseTxtData(data: StickerData?=null) {
        // Text editor dialog. With no data it adds a new text; with a StickerData it is prefilled
        // from that sticker's value and attributes. The keyboard, font and colour tabs each
        // highlight their own button and hand off to their listener objects.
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
            setViewBinding.llKeyboard.setBackgroundResource(R.color.c_f6f6f6)
            setViewBinding.llFontSet.background = null
            setViewBinding.llColorSet.background = null
            TxtEditShowListener(setViewBinding)(it)
        }
        setViewBinding.llFontSet.click {
            setViewBinding.llKeyboard.background = null
            setViewBinding.llFontSet.background = resources.getDrawable(R.color.c_f6f6f6)
            setViewBinding.llColorSet.background = null
            ShowFontStyleClick(setViewBinding, this)(it)
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //颜色选择
        setViewBinding.llColorSet.click {
            setViewBinding.llKeyboard.background = null
            setViewBinding.llFontSet.background = null
            setViewBinding.llColorSet.background = resources.getDrawable(R.color.c_f6f6f6)
            ShowColorStyleClick(setViewBinding, this)(it)
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //删除
        setViewBinding.ivDel.click {
            setViewBinding.etContent.text=null
            HideColorChoiseClick(setViewBinding)(it)
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //输入完成
        setViewBinding.ivContentSubmit.click {
            //添加,并且更新当前贴纸
            SaveTextClick(setViewBinding, this, data, dialog)(it)
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
            // The dialog closes right after SaveTextClick runs; the history step is recorded in a
            // coroutine after that.
            dialog.dismiss()
            /**保存轨迹*/
            launchUI(lifecycleScope) {
                stickerManager.historiesChanged()
            }
        }
        //点击尺寸页面的-
        setViewBinding.tvReduce.click {
            // The size shown in the label is the source of truth; minus stops at 6 and plus stops
            // at 54.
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
        setViewBinding.ivColorChoise.click(HideColorAndOpenKeyboardClick(setViewBinding))
        //输入文字
        setViewBinding.etContent.click {
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(setViewBinding.etContent, 0)
            setViewBinding.llKeyboard.setBackgroundResource(R.color.c_f6f6f6)
            setViewBinding.llFontSet.background = null
            setViewBinding.llColorSet.background = null
            TxtEditShowListener(setViewBinding)(it)
        }
        //点击收缩
        setViewBinding.llArrowLayout.click {
            FontStyleToggleListener(setViewBinding, dialog)(it)
            dialog.dismiss()
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(setViewBinding.etContent.windowToken, 0)
        }
        //滑动设置透明度
        setViewBinding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The opacity is applied as a tint of the current colour on the input background.
            // Example: progress 50 gives alpha 0.5, so the tint's alpha channel is 127.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                TextAlphaSeekListener(setViewBinding, this@NoteActivity).onProgressChanged(seekBar, progress, fromUser)
                mColorAlpha = progress.toFloat()
                mColorAlpha.let { mColorAlpha ->
                    val alpha: Float = mColorAlpha / 100
                    //处理透明
                    val tintColor = ColorUtils.setAlphaComponent(Color.parseColor(mColorStyle), (255.0f * alpha).toInt())
                    setViewBinding.etContent.background?.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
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
        // Focus is requested at once, but the keyboard is only requested after 200ms, once the
        // dialog is showing.
        setViewBinding.etContent.isFocusableInTouchMode = true
        setViewBinding.etContent.isFocusable = true
        setViewBinding.etContent.requestFocus()
        //延迟弹出软键盘
        launchUI(lifecycleScope) {
            delay(200)
            (setViewBinding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(setViewBinding.etContent, 0)
        }
    }

    /**
     * Resets the input to empty text at size 16 in the default colour and face.
     * currentAttributesText is replaced with a fresh object, so a new text does not change a
     * previously edited sticker's attributes.
     */
    private  fun initDefaultFontConfig(setViewBinding: DialogHabookEditTxtSetBinding) {
        with(setViewBinding.etContent) {
            setText("")
            textSize = 16f
            setViewBinding.tvFontSize.text = "16"
            setTextColor(ContextCompat.getColor(this@NoteActivity, R.color.c_231816))
            typeface = getCurrentFont("HYLeMiaoTiJ")
        }
        mFontStyle = ""
        FontSize = 16f
        currentAttributesText = AttributesText(size = 18f, color = "#231816", alpha = 100f)
        mColorStyle = currentAttributesText.color
        mColorAlpha = currentAttributesText.alpha
    }

    /**
     * 字体 Adapter
     */
     fun setFontStyleAdapter(mRecyclerView: RecyclerView, setViewBinding: DialogHabookEditTxtSetBinding) {
        // Four-column font grid. The default-font entry clears the typeface; any other entry loads
        // typeface/<name>.ttf from assets and stores the font's name. The choice is written into
        // currentAttributesText as well.
        val mAdapter = HabEditTxtFontStyleChoiseListAdapter(fontDatas)
        mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val fontData = adapter.getItem(position) as FontData
            mAdapter.data.forEach { item ->
                item.choise = fontData.font == item.font
            }
            mAdapter.notifyDataSetChanged()
            if (fontData.name == "系统默认") {
                setViewBinding.etContent.typeface = null
                mFontStyle = ""
            } else {
                val typeface = Typeface.createFromAsset(assets, "typeface/" + fontData.name + ".ttf")
                setViewBinding.etContent.typeface = typeface
                mFontStyle = fontData.font.name.toString()
            }
            currentAttributesText.font = mFontStyle
        }
    }
    /**
     * 颜色
     */
     fun setColorAdapter(mRecyclerView: RecyclerView, setViewBinding: DialogHabookEditTxtSetBinding) {
        // Seven-column colour grid. Position 0 opens the palette and clears every selection; any
        // other position applies its colour. On open, the entry equal to
        // currentAttributesText.color is pre-selected.
        val mAdapter2 = HabEditTxtColorSetListAdapter(R.layout.dialog_habook_edit_color_item, mColorList)
        mRecyclerView.layoutManager = GridLayoutManager(this, 7)
        mRecyclerView.adapter = mAdapter2
        mAdapter2.setOnItemClickListener { adapter, v, position ->
            if (position == 0) {
                showColorChoiseDialog(setViewBinding)
                mAdapter2.data.forEach {
                    it.choise = false
                }
                mAdapter2.notifyDataSetChanged()
            } else {
                val colorData = adapter.getItem(position) as BooksColorList
                setViewBinding.etContent.setTextColor(Color.parseColor(colorData.colorName))
                mColorStyle = colorData.colorName

                mAdapter2.data.forEach {
                    it.choise = colorData.colorName == it.colorName
                }
                mAdapter2.notifyDataSetChanged()
            }
        }
        mAdapter2.data.forEach {
            it.choise = it.colorName == currentAttributesText.color
        }
        mAdapter2.notifyDataSetChanged()
    }
    //调色盘
    private fun showColorChoiseDialog(setViewBinding: DialogHabookEditTxtSetBinding) {
        // The left gradient drives the right brightness view. Integer.toHexString gives the colour
        // as aarrggbb, for example an opaque red shows as #ffff0000, which parseColor accepts
        // later.
        with(setViewBinding) {
            rlColorChoise.visibility = View.VISIBLE
            cgvLeft.setBrightnessGradientView(cgvRight)
            cgvLeft.setRadius(10F)
            cgvRight.setRadius(10F)
            cgvRight.setOnColorChangedListener { _, color ->
                with(this@NoteActivity) {
                    mColorStyle= "#${Integer.toHexString(color)}"
                    etContent.setTextColor(color)
                    tvColor.text = "#${Integer.toHexString(color)}"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ivDel.imageTintList = ColorStateList.valueOf(color)
                    }
                }
            }
            // The palette starts from the input's current text colour.
            cgvLeft.setColor(etContent.textColors.defaultColor)
        }
    }





    /**
     * Closes the bottom panel and resets the picture, sticker, background and text icons and
     * labels to their idle look; every menu choice and panel close goes through it.
     */
    fun changeBottomViewBg() {
        binding.DialogRoot.isVisible = false
        binding.ivPic.setImageResource(R.drawable.hab_edit_icon01)
        binding.tvPic.setTextColor(resources.getColor(R.color.c_867765))
        binding.ivSticker.setImageResource(R.drawable.hab_edit_icon03)
        binding.tvSticker.setTextColor(resources.getColor(R.color.c_867765))
        binding.ivBg.setImageResource(R.drawable.hab_edit_icon04)
        binding.tvBg.setTextColor(resources.getColor(R.color.c_867765))
        binding.ivFont.setImageResource(R.drawable.hab_edit_icon02)
        binding.tvFont.setTextColor(resources.getColor(R.color.c_867765))

    }

    override fun onResume() {
        super.onResume()
        // Set when the AI sticker manager was opened; the categories are reloaded once on return.
        if (toAiManager) {
            toAiManager = false
            getStickerCategory()

        }
    }

    override fun onDestroy() {
        // Cancels the tape panel's pending style popup, which would open on the finished window.
        tapeHelper.hide()
        super.onDestroy()
    }

    private fun onChoiseStickerBgData(type: Int) {
        // Shows the shared bottom panel for stickers (type 1) or backgrounds (type 2). Every click
        // listener is set again on each call, replacing the earlier ones.
        mType = type
        binding.DialogRoot.isVisible = true
        binding.vStickTopView
            .click { changeBottomViewBg() }
        // Consume clicks on the panel itself
        binding.llDialog.click { }
        binding.ivArrow.click { changeBottomViewBg() }
        // The market button opens the sticker or background market, depending on which panel is
        // open, and closes the panel.
        binding.llStickModel.click {
            if (mType == 1) {
                startActivityForResult(
                    Intent(this, MarketStickerCenterActivity::class.java),
                    -1
                )
            } else {
                startActivityForResult(
                    Intent(
                        this,
                        MarketBgCenterActivity::class.java
                    ), -1
                )
            }
            changeBottomViewBg()
        }
        binding.llAiSmile.click {
            mType = 1
            // On first AI use the picker opens straight away and the regular sticker view is
            // shown. Later taps switch to the AI section only if it is not already showing.
            if (NoteCache.isFirstUseAi()) {
                toMakeAiSticker()
                mStickerType = 1
                binding.ivAiSmile.setImageResource(R.drawable.ic_note_ai_off)
                binding.ivSmile.setImageResource(R.drawable.hab_edit_icon03_on)
                showTypeContent(mType)
            } else {
                if (mStickerType != 2) {
                    mStickerType = 2
                    showTypeContent(mType)
                }
            }

        }
        binding.llAiSet.click {
            toAiManager = true
            val intent = Intent(this, MyStickerManagerActivity::class.java)
            intent.putExtra("type", 2)
            startActivityForResult(intent, -1)
        }
        binding.llSmile.click {
            mType = 1
            if (mStickerType != 1) {
                mStickerType = 1
                binding.ivAiSmile.setImageResource(R.drawable.ic_note_ai_off)
                binding.ivSmile.setImageResource(R.drawable.hab_edit_icon03_on)
                showTypeContent(mType)
            }
        }
        binding.llCover.click {
            if (mType != 2) {
                mType = 2
                showTypeContent(mType)
            }
        }
        showTypeContent(mType)
        var height: Float
        // Stickers show the AI, regular and manage tabs with a 321dp expanded height; backgrounds
        // show only the cover tab with 429dp. The collapsed height is 149dp either way.
        if (type == 1) {
            visibles(binding.llAiSmile, binding.llSmile, binding.llAiSet)
            gones(binding.llCover)
            height = 321f
        } else {
            gones(binding.llAiSmile, binding.llSmile, binding.llAiSet)
            visibles(binding.llCover)
            height = 429f
        }

        var lp = binding.rlListView.layoutParams
        if (viewModel.isExpandTickerList) {
            lp.height = dp2px(height)
            binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_shrink_icon)
        } else {
            lp.height = dp2px(149f)
            binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_open_icon)
        }
        binding.rlListView.layoutParams = lp
    }

    private fun showAiStickerView() {
        // Shows the AI sticker section and forces the expanded 321dp height while it is visible;
        // the add button starts the AI sticker picker flow.
        launchUI(lifecycleScope) {
            visibles(binding.llAiStickerNomal)
            var lp = binding.rlListView.layoutParams
            if (mType == 1 && mStickerType == 2) {
                if (binding.llAiStickerNomal.isVisible) {
                    lp.height = MyApp.mContext.dp2px(321f)
                    binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_shrink_icon)
                }
            }
            binding.rlListView.layoutParams = lp
            binding.ivAiSmile.setImageResource(R.drawable.ic_note_ai_on)
            binding.ivSmile.setImageResource(R.drawable.hab_edit_icon03)
            binding.ivAddAiSticker.click { toMakeAiSticker() }
        }
    }


    private fun showTypeContent(type: Int) {
        // Type 1 shows either the AI section or the regular pager with categories; type 2 shows
        // the background view and loads its categories.
        isMakingAiSticker = false
        if (type == 1) {
            binding.rlBgView.isVisible = false
            binding.llStikerView.isVisible = true
            if (mStickerType == 2) {
                isMakingAiSticker = true
                gones(binding.vp, binding.mStickerTypeRecyclerView)
                showAiStickerView()
            } else {
                visibles(binding.vp, binding.mStickerTypeRecyclerView)
                gones(binding.llAiStickerNomal)
                getStickerCategory()
                onPageStatus()
            }
        }
        if (type == 2) {
            binding.rlBgView.isVisible = true
            binding.llStikerView.isVisible = false
            getTemplateCategory()

        }
    }


    private fun onPageStatus() {
        // Keeps the title strip in step with the pager: selecting a page marks and scrolls to the
        // title at the same index.
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                launchUI(lifecycleScope) {
                    selectStickerTitle(position)
                    binding.mStickerTypeRecyclerView.smoothScrollToPosition(position)
                }
            }


            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun getStickerCategory() {
        // Each emission goes to StickerCategoryCollector, and then the pager adapter is refreshed
        // so its pages match the new categories.
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes().collect { StickerCategoryCollector(this@NoteActivity).emit(it); binding.vp.adapter?.notifyDataSetChanged() }
        }
    }

    private fun getTemplateCategory() {
        launchUI(lifecycleScope) {
            // Each emission goes to TemplateCategoryCollector, and then the background view is
            // asked to lay out again.
            viewModel.getTemplateTypes()
                .collect { TemplateCategoryCollector(this@NoteActivity).emit(it); binding.rlBgView.requestLayout() }
        }
    }






    fun getTemplateList(mCategoryId: Int) {
        lifecycleScope.launch {
            // The flow for one category is collected straight into TemplateListCollector.
            val templateList = viewModel.getTemplateList(mCategoryId)
            templateList.collect(TemplateListCollector(this@NoteActivity))
        }
    }


    fun setStickTypeAdapter(mutableList: MutableList<StickerCategory>) {
        // The title position is used as the pager index, so titles and pages must share the same
        // order. An item counts as checked only when both id and name match. A title without an id
        // stops before the pager moves.
        mStickerTitleAdapter = HabEditStickTypeListAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        binding.mStickerTypeRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mStickerTypeRecyclerView.adapter = mStickerTitleAdapter
        binding.mStickerTypeRecyclerView.scrollToPosition(mTitleIndex)
        mStickerTitleAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.getItem(i) as StickerCategory
            for (category in mStickerTitleAdapter!!.data) {
                category.checked = (item.id == category.id && category.name == item.name)
            }
            mStickerTitleAdapter?.notifyDataSetChanged()
            item.id ?: return@setOnItemClickListener
            mStickerTitleData = item
            binding.vp.currentItem = i
        }


    }

    private fun showVipBuyDialog() {
        // VIP弹窗
        val layoutBinding = DialogNoteVipRenewalBinding.inflate(LayoutInflater.from(this))
        // A centred dialog at 85% width; its button opens the VIP centre and closes the dialog.
        val builder = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85F)
            .setGravity(Gravity.CENTER)
        val dialog = builder.build(layoutBinding.root)
        dialog.setOnDismissListener { }
        layoutBinding.vClose.click { dialog.dismiss() }
        layoutBinding.ivVipRenewal.click {
            startActivityForResult(
                Intent(
                    this@NoteActivity,
                    VipCenterActivity::class.java
                ), -1
            )
            dialog.dismiss()
        }
    }


    fun setTemplateTypeAdapter(mutableList: MutableList<TemplateCategory>) {
        // A category counts as checked when id, squareKind and name all match. A category without
        // an id does nothing. Otherwise its template list is requested once.
        val adapter = HandAccountBookEditTemplateTypeAdapter(
            R.layout.dialog_habook_edit_add_bg_type_item,
            mutableList
        )
        binding.mTypeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mTypeRecyclerView.adapter = adapter
        binding.mTypeRecyclerView.scrollToPosition(mBgIndex)
        adapter.setOnItemClickListener { baseAdapter, _, i ->
            var item = baseAdapter.getItem(i) as TemplateCategory
            for (category in adapter.data) {
                category.checked = (item.id == category.id && item.squareKind == category.squareKind && category.name == item.name)
            }
            adapter.notifyDataSetChanged()
            val id = item.id ?: return@setOnItemClickListener
            mBgTitleData = item
            // 对比MarketKindList中的kind相等时只刷新一次
            if (mKindList.size > 0) {
                for (list in mKindList) {
                    if (list.ossId == item.id && item.squareKind == list.squareKind && list.kind == item.name) {
                        getTemplateList(id)
                        return@setOnItemClickListener
                    }
                }
            }
            getTemplateList(id)
        }
    }

    fun setTemplateListAdapter(mutableList: MutableList<TemplateList>) {
        val adapter = HandAccountTemplateListAdapter(
            R.layout.dialog_habook_edit_add_bg_item,
            mutableList
        )
        // VIP templates are blocked for users without a monthly VIP and open the VIP dialog
        // instead. Any other template becomes the background, and the panel closes.
        adapter.setOnItemClickListener { adapter, _, i ->
            var item = adapter.getItemOrNull(i) as TemplateList? ?: return@setOnItemClickListener

            if (item.isVip == true && !UserCache.isMonthVip()) {
                showVipBuyDialog()
                return@setOnItemClickListener
            }
            stickerManager.changeBackgroundImage(item.imageUrl ?: "", true)
            changeBottomViewBg()
        }
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.mRecyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Code 34 crops a picked cover with type 1, which
        // returns as 12 and is uploaded. Code 35 crops with type 2, which returns as 13 and opens
        // AI splitting.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 选择封面图片后裁剪
                34 -> {
                    val mImagePaths = MXPickerBuilder.getPickerResult(data)
                    if (mImagePaths.isNotEmpty()) {
                        // The crop output folder is the picked file's folder. Example: a picked
                        // file /a/b/c.jpg sets the folder to /a/b/.
                        Constants.COVER_AFTER_SHEAR_DIR = mImagePaths[0].subSequence(
                            0, mImagePaths[0].lastIndexOf(
                                "/"
                            ) + 1
                        ).toString()
                        cutWithUCrop(mImagePaths[0], true, 1)
                    }
                }

                // 选择贴纸图片后裁剪
                35 -> {
                    val mImagePaths = MXPickerBuilder.getPickerResult(data)
                    if (!mImagePaths.isEmpty()) {
                        cutWithUCrop(mImagePaths[0], true, 2)
                    }
                }

                // 封面裁剪完成后上传
                12 -> {
                    // UCrop returns the cropped file as a Uri, which is turned back into a path;
                    // missing data, a missing Uri or a null path throws.
                    val resultUri = UCrop.getOutput(data!!)
                    val path = FileUtil.getPathAbove19(this, resultUri!!)
                    if (path!!.isNotEmpty()) {
                        uploadOSS(path)
                    }
                }

                // 贴纸裁剪完成后进入AI抠图
                13 -> {
                    val resultUri = UCrop.getOutput(data!!)
                    val path = FileUtil.getPathAbove19(this, resultUri!!)
                    if (path!!.isNotEmpty()) {
                        val intent = Intent(this, AiSplitStickerActivity::class.java)
                        intent.putExtra("img", path)
                        startActivityForResult(intent, -1)
                    }
                }
            }
        }

    }


    private fun cutWithUCrop(sourceFilePath: String, fromCover: Boolean, type: Int) {
        // The cover crop uses the screen width and 435dp as its aspect ratio and maximum size; the
        // other branch uses the full screen size.
        val width: Float
        val height: Float
        if (fromCover) {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = dp2px(435f).toFloat()
        } else {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = resources.displayMetrics.heightPixels.toFloat()
        }
        val cutPath = Constants.COVER_AFTER_SHEAR_DIR
        val ychatDir = File(FileUtil.YCHAT_DIR)
        if (!ychatDir.exists()) {
            val res = ychatDir.mkdir()
            LogUtil.i("res: $res")
        }
        // Both the app folder and the output folder are created if missing. Only the non-cover
        // branch empties the output folder before writing.
        val cutDir = File(cutPath)
        if (!cutDir.exists()) {
            val res = cutDir.mkdir()
            LogUtil.i("res: $res")
        }
        if (!fromCover) {
            FileUtil.deleteFiles(cutPath)
        }
        // The current time in milliseconds names the output file, so successive crops write
        // different files.
        val destPath = Constants.COVER_AFTER_SHEAR_DIR + System.currentTimeMillis() + ".jpg"
        val file = File(sourceFilePath)
        if (!file.exists()) {
            ToastUtil.showToast(this, R.string.file_not_exist)
            return
        }
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // Type 1 and type 2 crop the same way and differ only in the request code, 12 or 13, which
        // picks the next step in onActivityResult.
        when (type) {
            1 -> {
                UCrop.of(Uri.fromFile(File(sourceFilePath)), Uri.fromFile(File(destPath)))
                    .withOptions(options)
                    .withAspectRatio(width, height)
                    .withMaxResultSize(width.toInt(), height.toInt())
                    .start(this, 12)

            }
            2 -> {
                UCrop.of(Uri.fromFile(File(sourceFilePath)), Uri.fromFile(File(destPath)))
                    .withOptions(options)
                    .withAspectRatio(width, height)
                    .withMaxResultSize(width.toInt(), height.toInt())
                    .start(this, 13)

            }
        }

    }

    private fun uploadOSS(path: String) {
        // The upload runs as the UploadOss block in the lifecycle scope.
        lifecycleScope.launchUI(UploadOss(path, this))
    }

    //----------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------
    //----------------------------------------↓  StickerManagerDelegate  ↓-----------------------------------
    //----------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------
    override fun stickerManagerTapEdit(data: StickerData) {
        // Tapping a text sticker in edit mode reopens the text dialog prefilled with that sticker.
        onChoiseTxtData(data)
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        disLoading()
    }

    /**
     * Each button's enabled state and icon follow StickerManager's history.
     */
    override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) {
        binding.ivUndo.isEnabled = hasUndo
        binding.ivUndo.setImageResource(if (hasUndo) R.drawable.ic_undo_enable else R.drawable.ic_undo)
        binding.ivRedo.isEnabled = hasRedo
        binding.ivRedo.setImageResource(if (hasRedo) R.drawable.ic_redo_enable else R.drawable.ic_redo)
    }


    /**
     * Handles sticker choices posted as events: VIP stickers need a monthly VIP, and any other
     * sticker is added to the canvas.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if ( event.code == "stickerImg" ) {
            val data  = event.firstObject as StickerList
            if ( data.isVip && !UserCache.isMonthVip()) {
                showVipBuyDialog()
                return
            }
            stickerManager.addImage(data.imageUrl ?: "")
            changeBottomViewBg()
        }
    }

//----------------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------------
//----------------------------------------↓ 贴纸编辑  ↓-----------------------------------
//----------------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------------

    /**
     * 需要先检查读写权限
     */
    protected fun checkPermissionSuccess(): Boolean {
        // 六版本开始需要检查照片读写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // From API 23, storage is checked before camera. Each missing permission shows a tips
            // dialog and returns false, so only one request is made per tap; older versions pass.
            if (!checkWriteReadPermission()) {
                return false
            }
            return checkCameraPermission()
        }
        return true
    }
    private fun checkCameraPermission(): Boolean {
        // Request code 100 is shared with the storage request, so both results arrive in the same
        // branch of onRequestPermissionsResult.
        val permission = Manifest.permission.CAMERA
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            showPermissionTips(
                "相机权限说明", "仅用于在选择贴纸时，可以更方便的使用拍照功能进行实拍"
            ) { ActivityCompat.requestPermissions(this, arrayOf(permission), 100) }
            return false
        }
        return true
    }





    /**
     * 检查是否有写入读取权限
     */
    private fun checkWriteReadPermission(): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked, but continuing requests write and read together.
        val mWritePermission =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return if (mWritePermission != PackageManager.PERMISSION_GRANTED) {
            showPermissionTips(
                "本地存储权限使用说明", "仅用于保存贴纸图片和选择相册中的照片来上传贴纸.",
                {
                    ActivityCompat.requestPermissions(
                        this@NoteActivity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        100
                    )
                }
            )
            false
        } else true
    }
    private fun checkLayer(): Boolean {
            // Returns true, meaning block, when no sticker is selected, after telling the user to
            // pick one.
            if (binding.stickerView.currentSticker == null) {
                ToastUtil.showCustomCenterToast(
                    this@NoteActivity,
                    getString(R.string.please_select_sticker)
                )
                return true
            }
            return false

        }
    private fun showPermissionTips(
        title: String,
        tips: String,
        onNext: () -> Unit = {}
    ) {
        // The tips dialog can only be left through its buttons. Cancel just closes it; continue
        // closes it and runs onNext, which makes the system permission request.
        val viewBinding = LayoutPopPermissionTipsBinding.inflate(layoutInflater)
        val dialog = DialogBuilder.get(this)
            .setWidth(0.86f)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .build(viewBinding.root)
        viewBinding.tvTips.text = tips
        viewBinding.tvTitle.text = title
        viewBinding.tvCancel.click {
            dialog?.dismiss()
        }
        viewBinding.tvContinue.click {
            dialog?.dismiss()
            onNext.invoke()
        }
    }
    //Layer Setting
    private fun showLayerDialog() {
        // The layer popup is built once and reused. It is half the screen wide, and the x offset
        // centres it under the icon. Example: on a 1080px screen it is 540px wide and shifted by
        // -270 plus half the icon width.
        if (checkLayer()) return
        if (mLayerDialog == null) {
                initLayerDialog()
            }
            binding.ivLayerIndex.setImageResource(R.drawable.ic_layer_index_selected)
            mLayerDialog?.width = resources.displayMetrics.widthPixels / 2
            mLayerDialog?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mLayerDialog?.showAsDropDown(
                binding.ivLayerIndex,
                -resources.displayMetrics.widthPixels / 4 + binding.ivLayerIndex.width / 2,
                dp2px(MyApp.mContext, 25f)
            )
            mLayerDialog?.setOnDismissListener {
                binding.ivLayerIndex.setImageResource(R.drawable.ic_layer_index)
            }

    }
    private fun initLayerDialog() {
        // Each button moves the selected sticker one step or to the end of the layer order, then
        // closes the popup.
        val pwbinding = LayoutPopupLayerIndexBinding.inflate(LayoutInflater.from(this))
        mLayerDialog = PopupWindowBuilder
            .get(this)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .build(pwbinding.root)
        pwbinding.btMoveToTop.click {
            stickerManager.layerMoveToTop()
            mLayerDialog?.dismiss()
        }
        pwbinding.btMoveToAbove.click {
            stickerManager.layerMoveAbove()
            mLayerDialog?.dismiss()
        }
        pwbinding.btMoveToNext.click {
            stickerManager.layerMoveBelow()
            mLayerDialog?.dismiss()
        }
        pwbinding.btMoveToBottom.click {
            stickerManager.layerMoveToBottom()
            mLayerDialog?.dismiss()
        }
    }





    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        /**
         * requestCode即所声明的权限获取码，在requestPermissions时传入
         */
        when (requestCode) {
            // 100 matches the code passed to requestPermissions. Only the first result, the write
            // permission, is checked. An empty result array falls through to the else branch and
            // is rechecked there.
            100 -> if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝授权
                runOnUiThread(Runnable {
                    if (!this@NoteActivity.isFinishing) {
                        ToastUtil.showCustomCenterToast(this@NoteActivity, "请开启权限")
                    }
                })
            } else {
                if (checkPermissionSuccess()) {
                    onCheckStatus(0)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back closes the open panel first and refuses to leave while brush or tape strokes are
        // uncommitted. Otherwise it finishes without clearing the cached draft, unlike the back
        // icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.DialogRoot.visibility == View.VISIBLE) {
                changeBottomViewBg()
            } else if (binding.llBrushView.visibility == View.VISIBLE) {
                ToastUtil.showCustomCenterToast(this, "请确认画笔已完成")
            } else if (tapeHelper.binding!!.llTapeView.visibility == View.VISIBLE) {
                ToastUtil.showCustomCenterToast(this, "请确认胶带已完成")
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 进入画笔模式：显示画板并绑定画笔工具栏的点击事件
     */
    private fun onChoiseBrushData() {
        // Enters brush mode: clears the sticker selection, initialises the board from DrawCache,
        // shows the toolbar, board and overlay, and reapplies the selected brush or uses plain
        // path drawing.
        binding.stickerView.clearCurrentSticker()
        binding.stickerView.invalidate()
        initDrawBoard()
        visibles(binding.llBrushView, binding.drawBoardView, binding.drawBoardRedoView)
        if (viewModel.selectedBrushData == null) {   //如果没有选择模版，画布就是可以作画
            binding.drawBoardView.setDrawMode(DrawBoardView.MODE_PATH)
        } else {
            onSelectBrushData(viewModel.selectedBrushData!!)
        }
        // 拦截工具栏上的触摸事件，避免传递到下层画布
        binding.llBrushView.setOnTouchListener { _, _ ->
            true
        }
        // A second tap on a toolbar button while its popup is showing is ignored, which stops a
        // duplicate popup opening.
        binding.flBrushStyle.click {
            if (mBrushStyleDialog?.isShowing == true) {
                return@click
            } else {
                setBrushIcon(1)
            }
        }
        binding.flBrushColor.click {
            if (mBrushColorDialog?.isShowing == true) {
                return@click
            } else {
                setBrushIcon(2)
            }
        }
        binding.flBrushDegree.click {
            if (mBrushDegreeDialog?.isShowing == true) {
                return@click
            } else {
                setBrushIcon(3)
            }
        }
        binding.flBrushEraser.click {
            if (mBrushEraserDialog?.isShowing == true) {
                return@click
            } else {
                // The eraser mode is set before the eraser popup opens.
                binding.drawBoardView.setDrawMode(DrawBoardView.MODE_ERASER)
                setBrushIcon(4)
            }
        }
        // Cancel clears the strokes before hiding the board, so nothing is uploaded.
        binding.tvBrushCancle.click {
            binding.drawBoardView.clear()
            brushCancle()
        }
        binding.tvBrushSubmit.click {
            brushSaveData()
        }
    }


    // region 画笔模式
    private fun brushSaveData() {
        // The bitmap, its bounds and the root size are passed to the upload before clear() runs.
        // The board is then hidden at once, while the callback places the uploaded result through
        // BrushSaveDataCallback.
        showLoading()
        val targetBounds = binding.drawBoardView.targetBounds
        val rootViewWidth = binding.paintRootLayout.width
        val rootViewHeight = binding.paintRootLayout.height
        viewModel.uploadDrawResult(
            binding.drawBoardView.imageBitmap,
            targetBounds,
            rootViewWidth,
            rootViewHeight
        ) { bitmap ->
            BrushSaveDataCallback(targetBounds, this, rootViewWidth, rootViewHeight)(bitmap)
        }
        binding.drawBoardView.clear()
        gones(binding.llBrushView, binding.drawBoardView, binding.drawBoardRedoView)
        dismissAllDrawStylePopup()
    }


    private fun brushCancle() {
        // Hides the brush toolbar, board and overlay, and closes any brush popup, including the
        // colour chooser that dismissAllDrawStylePopup leaves open.
        gones(binding.llBrushView, binding.drawBoardView, binding.drawBoardRedoView)
        if (mBrushStyleDialog?.isShowing == true) {
            mBrushStyleDialog?.dismiss()
        }
        if (mBrushColorDialog?.isShowing == true) {
            mBrushColorDialog?.dismiss()
        }
        if (mBrushColorSelectDialog?.isShowing == true) {
            mBrushColorSelectDialog?.dismiss()
        }
        if (mBrushEraserDialog?.isShowing == true) {
            mBrushEraserDialog?.dismiss()
        }
        if (mBrushDegreeDialog?.isShowing == true) {
            mBrushDegreeDialog?.dismiss()
        }
    }




    /**
     * Applies the saved brush settings from DrawCache in dp, with #A6A6A6 as the paint colour when
     * none is saved. The draw listener records the last brush used and refreshes whichever
     * toolbar's undo and redo icons are visible.
     */
    private fun initDrawBoard() {
        //初始化画笔设置
        binding.drawBoardView.setPaintColor(
            Color.parseColor(DrawCache.paintColor.ifEmpty { "#A6A6A6" })
        )
        binding.drawBoardView.setLineStrokeWidth(dp2px(DrawCache.degreeSize))
        binding.drawBoardView.setEraserStrokeWidth(dp2px(DrawCache.eraserSize))
        binding.drawBoardView.setDrawBitmapSize(dp2px(DrawCache.tapeDegreeSize))
        binding.drawBoardView.setPaintAlpha(DrawCache.paintAlpha)
        viewModel.selectedBrushData?.let { onSelectBrushData(it) }
        binding.ivBrushStyle.setImageResource(R.drawable.brush_style_on_icon)
        binding.drawBoardView.setOnDrawListener {
            //DrawView有新绘制出来就記錄最後使用筆刷
            DrawCache.saveLastUseBrushData(viewModel.selectedBrushData)
            // Only in tape mode is the tape brush also recorded as last used.
            if (binding.drawBoardView.drawMode == DrawBoardView.MODE_TAPE) {
                DrawCache.saveLastUseTapeBrushData(tapeHelper.selectedBrushData)
            }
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
        // Mirrors the board's redo and undo state onto the brush toolbar icons.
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
     * Closes the other popups and resets all four icons, then lights the chosen one and shows its
     * popup: 1 style, 2 colour, 3 thickness, 4 eraser.
     */
    private fun setBrushIcon(index: Int) {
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

    /**
     * Covers the style, colour, thickness and eraser popups; the colour chooser popup is closed
     * separately in brushCancle.
     */
    private fun dismissAllDrawStylePopup() {
        mBrushStyleDialog?.dismiss()
        mBrushColorDialog?.dismiss()
        mBrushDegreeDialog?.dismiss()
        mBrushEraserDialog?.dismiss()
    }

    private fun showBrushStylePopup() {
        // The popup spans the screen minus 40dp at x 20dp, and its bottom sits on the toolbar's
        // top edge, because y is the toolbar's screen top minus the popup height.
        val view = PopupBrushStyleBinding.inflate(LayoutInflater.from(this))
        mBrushStyleDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(view.root)
        mBrushStyleDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushStyleDialog?.height = MyApp.mContext.dp2px(210f)
        val array = IntArray(2)
        binding.llBrushView.getLocationOnScreen(array)
        mBrushStyleDialog?.showAtLocation(
            binding.flBrushStyle, Gravity.NO_GRAVITY, dp2px(20f),
            array[1] - mBrushStyleDialog!!.height
        )
        val brushLocation = IntArray(2)
        binding.flBrushStyle.getLocationOnScreen(brushLocation)

        val params = view.ivArrow.layoutParams as RelativeLayout.LayoutParams
        // The arrow is lined up with the style button's x position plus 3dp.
        params.marginStart = brushLocation[0] + MyApp.mContext.dp2px(3f)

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
        // The user's brush kinds, kind 3, are fetched each time the popup opens and merged into
        // the category list on the UI thread.
        viewModel.getUserMarketKindList(3) { list, _ ->
            lifecycleScope.launchUI {
                list?.let { updateBrushStyleCategories(it) }
            }
        }
    }

    private fun setBrushStyleTitleView(view: PopupBrushStyleBinding) {
        // Category titles start from BrushData.category; a tap stores the category in the view
        // model and refills the brush list for it.
        val list = BrushData.category
        mBrushStyleAdapter = BrushStyleTitleAdapter(list, this)
        view.rvStyleTitle.adapter = mBrushStyleAdapter
        view.rvStyleTitle.layoutManager = LinearLayoutManager(this)

        mBrushStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            (item as? BrushStyleCategory)?.let {
                viewModel.currentSelectedCategory = it
                adapter.notifyDataSetChanged()
                updateBrushStyleAdapter()
            }
        }

    }

    internal fun updateBrushStyleAdapter() {
        // Fills the brush list by category type: basics, which also scrolls to the selected brush,
        // glow, recent history from DrawCache, or the user brushes whose kind equals the category
        // value.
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
        // The list starts with the basic brushes and scrolls to the selected one if present. A tap
        // applies the brush, stores it as current and closes the popup.
        val list = BrushData.getBrushes()
        val index = list.indexOfFirst {
            it.name == viewModel.selectedBrushData?.name
        }
        mBrushStyleListAdapter = BrushStyleListAdapter(list, this)
        view.rvBrushStyleList.adapter = mBrushStyleListAdapter
        view.rvBrushStyleList.layoutManager = GridLayoutManager(this, 2)
        mBrushStyleListAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position)
            val brushData = item as? BrushData ?: return@setOnItemClickListener

            onSelectBrushData(brushData)
            viewModel.currentSelectedBrushData = brushData
            mBrushStyleDialog?.dismiss()
        }
        if (index != -1) {
            view.rvBrushStyleList.scrollToPosition(index)
        }
        rvBrushStyleList = view.rvBrushStyleList
    }



    // Brush handling: applying a selected brush to the draw board, and showing the
    // brush color, color chooser and thickness popups.



    private fun onSelectBrushData(data: BrushData) {
        // Sets the draw mode and colours for each brush type. Pen and line re-read the paint
        // colour from DrawCache. Glow draws a border in the brush colour around a white or
        // coloured core. Chartlet stamps a bitmap; tape draws tape mode.
        when (data.type) {
            BrushType.pen -> {
                //路径绘画
                binding.drawBoardView.setDrawMode(DrawBoardView.MODE_PATH)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
            }
            BrushType.penLine -> {
                //填充线条
                binding.drawBoardView.setDrawMode(DrawBoardView.MODE_LINE)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
            }
            BrushType.glow -> {
                //描边线条
                binding.drawBoardView.setPathType(DrawStylePathType.Borderline)
                binding.drawBoardView.setDrawMode(DrawBoardView.MODE_STYLED_PATH)
                binding.drawBoardView.setBorderColor(Color.parseColor(data.color))
                // Without a core colour the core is white and the border is 8dp wider than the
                // thickness; with one it is 5dp wider. Example: a thickness of 10 gives an 18dp or
                // 15dp border.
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
                // A remote bitmap is applied only when it loads, so the mode stays unchanged until
                // then. A bundled resource applies at once. With neither, only the brush named
                // Basics-1 gets a dotted styled path.
                if (data.chartletUrl.isNotEmpty()) {
                    //贴图
                    viewModel.getImageBitmap(data.chartletUrl, {
                        it?.let {
                            binding.drawBoardView.setDrawMode(DrawBoardView.MODE_BITMAP)
                            binding.drawBoardView.setDrawBitmap(it)
                            binding.drawBoardView.setDrawStrokeInterval(data.pointStep)
                        }

                    })
                } else if (data.chartlet != 0) {
                    binding.drawBoardView.setDrawMode(DrawBoardView.MODE_BITMAP)
                    binding.drawBoardView.setDrawBitmap(
                        BitmapFactory.decodeResource(resources, data.chartlet)
                    )
                    binding.drawBoardView.setDrawStrokeInterval(data.pointStep)

                } else {
                    if (data.name == "Basics-1") {
                        binding.drawBoardView.setDrawMode(DrawBoardView.MODE_STYLED_PATH)
                        binding.drawBoardView.setPathType(DrawStylePathType.DottedLine)
                    }
                }
            }
            BrushType.tape -> {
                //胶带
                binding.drawBoardView.setDrawMode(DrawBoardView.MODE_TAPE)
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
        // Placed like the style popup, above the toolbar with 20dp side margins. Dismissing it
        // reapplies the selected brush, so pen and line brushes pick up the new DrawCache colour.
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
        mBrushColorDialog?.showAtLocation(
            binding.llBrushView, Gravity.NO_GRAVITY,
            dp2px(this, 20f),
            pos1[1] - mBrushColorDialog!!.height
        )
        //计算箭头位置
        binding.flBrushColor.getLocationOnScreen(pos1)
        (bind.ivArrow.layoutParams as RelativeLayout.LayoutParams).let {
            it.marginStart = pos1[0] + dp2px(MyApp.mContext, 3f)
        }

        Log.v("test", "" + pos1[0])
        mBrushColorDialog?.setOnDismissListener {
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }

            setBrushOffIcon()
        }

        setBrushColorAdapter(bind)
    }

    private fun showBrushColorSelectPopup() {
        // The chooser overlaps the toolbar by 5dp. It also closes on outside touch and, on
        // dismiss, reapplies the selected brush like the other popups.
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
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        bind.ivDel.click {
            mBrushColorSelectDialog?.dismiss()
        }
        showBrushColorChoiseDialog(bind)
    }

    private fun setBrushColorAdapter(bind: PopupBrushColorBinding) {
        // Position 0 opens the colour chooser and resets the saved paint colour to #A6A6A6 until a
        // colour is picked there. Other positions set the paint colour and close the popup; they
        // also write the shared text colour fields.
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
                for (color in brushColorAdapter.data) {
                    color.choise = data.colorName == color.colorName
                }
                currentAttributesText.color = mColorStyle
                brushColorAdapter.notifyDataSetChanged()
                binding.drawBoardView.setPaintColor(Color.parseColor(data.colorName))
                DrawCache.paintColor = data.colorName
                mBrushColorDialog?.dismiss()
            }
        }
        // The saved alpha, 0 to 255, is shown as a percentage. Example: 128 shows 50%, and moving
        // the bar to 50 stores 127.
        val progress = (DrawCache.paintAlpha / 255f * 100).toInt()
        bind.sbProgress.progress = progress
        bind.tvColorProgress.text = "透明度 " + progress + "%"
        bind.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    bind.tvColorProgress.text = "透明度 " + seekBar.progress + "%"
                    DrawCache.paintAlpha = (255 * (seekBar.progress / 100f)).toInt()
                    binding.drawBoardView.setPaintAlpha(DrawCache.paintAlpha)
                    binding.drawBoardView.setPaintColor(
                        Color.parseColor(
                            DrawCache.paintColor
                        )
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    private fun showBrushColorChoiseDialog(bind: PopupBrushColorChoiseBinding) {
        bind.rlColorChoise.visibility = View.VISIBLE
        bind.cgvLeft.setBrightnessGradientView(bind.cgvRight)
        bind.cgvLeft.setRadius(10f)
        bind.cgvRight.setRadius(10f)
        // Each palette change is applied at once and saved to DrawCache as an aarrggbb hex string.
        bind.cgvRight.setOnColorChangedListener { view, color ->
            bind.tvColor.text = "#" + Integer.toHexString(color)
            binding.drawBoardView.setPaintColor(Color.parseColor("#" + Integer.toHexString(color)))
            DrawCache.paintColor = "#" + Integer.toHexString(color)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bind.ivDel.imageTintList = ColorStateList.valueOf(color)
            }
        }
    }

    private fun showBrushDegreePopup() {
        // Thickness maps 0 to 40dp onto the bar's 0 to 100. Example: a saved size of 10 shows 25,
        // and 25 stores 10dp again.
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
        mBrushDegreeDialog?.setOnDismissListener {
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        bind.sbProgress.progress = (DrawCache.degreeSize / 40f * 100).toInt()
        bind.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    val degreeSize = (it.progress / 100f) * 40f
                    binding.drawBoardView.setLineStrokeWidth(dp2px(this@NoteActivity, degreeSize))
                    DrawCache.degreeSize = degreeSize
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

    }

    /**
     * Each starter launches this screen from the latest tracked activity and does nothing if there
     * is none; the extras chosen decide which branch of initData runs.
     */
    companion object {
        fun startWithSticker() {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithBackground(background: String, body: String, bookId: Int) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                intent.putExtra(PARAM_BACKGROUND, background)
                intent.putExtra(PARAM_BODY, body)
                intent.putExtra(PARAM_BOOKID, bookId)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithImageSticker(image: String) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                intent.putExtra(PARAM_IMAGE, image)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithNote(book: BooksList) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                intent.putExtra(PARAM_BOOK, book)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithStick(sticker: String) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                intent.putExtra(PARAM_STICKER, sticker)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithTempNote() {
            // Reopens the cached draft. The note wins over a background, which wins over an image,
            // which wins over a body. The temp flag makes checkBody load the cached JSON instead
            // of the passed content.
            val tempNoteData = NoteCache.tempNoteData
            if (tempNoteData != null) {
                val activity = AppLifecycle.latestActivity()
                activity?.let {
                    val intent = Intent(activity, NoteActivity::class.java)
                    if (tempNoteData.note != null) {
                        intent.putExtra(PARAM_BOOK, tempNoteData.note)
                    } else if (!tempNoteData.background.isNullOrEmpty()) {
                        intent.putExtra(PARAM_BACKGROUND, tempNoteData.background)
                        intent.putExtra(PARAM_BOOKID, tempNoteData.bookId)
                    } else if (!tempNoteData.image.isNullOrEmpty()) {
                        intent.putExtra(PARAM_IMAGE, tempNoteData.image)
                    } else if (tempNoteData.body != null) {
                        intent.putExtra(PARAM_STICKER, tempNoteData.body)
                    }

                    intent.putExtra(PARAM_TEMP, true)

                    activity.startActivityForResult(intent, RESULT_OK)
                }
            }
        }
    }


    private fun showBrushEraserPopup() {
        // The eraser popup maps 0 to 40dp onto the bar's 0 to 100, like the thickness popup. It is
        // placed above the toolbar with its arrow at the eraser button.
        val bind = PopupBrushEraserBinding.inflate(LayoutInflater.from(this))
        mBrushEraserDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(bind.root)

        mBrushEraserDialog?.width = resources.displayMetrics.widthPixels - dp2px(this, 40f)
        mBrushEraserDialog?.height = dp2px(MyApp.mContext, 86f)

        val location = IntArray(2)
        binding.llBrushView.getLocationOnScreen(location)
        mBrushEraserDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(this, 20f),
            location[1] - mBrushEraserDialog!!.height
        )


        val flBrushEraserLocation = IntArray(2)
        binding.flBrushEraser.getLocationOnScreen(flBrushEraserLocation)
        val layoutParams = bind.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart =
            flBrushEraserLocation[0] +dp2px(MyApp.mContext, 3f)
        mBrushEraserDialog?.setOnDismissListener {
            setBrushOffIcon()
        }
        //初始化当前的进度
        val currentProgress = (DrawCache.eraserSize/40f * 100).toInt()
        bind.sbProgress.progress = currentProgress
        bind.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                seekBar?.run {
                    val eraserSize = 40F * (progress/100f)
                    binding.drawBoardView.setEraserStrokeWidth(dp2px(this@NoteActivity, eraserSize))
                    DrawCache.eraserSize = eraserSize
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    }

    /**
     * Receives every EventBusModel post. The categories and user brushes are cleared only for
     * getMarketKindSuccess, but the kind list is fetched again for any event.
     */
    @Subscribe
    fun onGetMarketKindSuccess(event: EventBusModel) {
        if (event.code == "getMarketKindSuccess") {
            //重新获取到了镜贴分类
            viewModel.brushCategory.clear()
            viewModel.userBrushList.clear()
        }
        viewModel.getUserMarketKindList(3) { categories, _ ->
            launchUI(lifecycleScope) {
                // The fetch has already stored the categories in the view model; an open style popup
                // lists them. This goes through launchUI because this subscriber uses the default
                // posting thread, and the callback thread is not fixed here.
                categories?.let { updateBrushStyleCategories(it) }
            }
        }
    }


    /**
     * isBottom shows or hides the page add/remove bar from the boolean it carries; AiSticker
     * reloads the sticker categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollStatus(event: EventBusModel) {
        if (event.code == "isBottom") {
            if (event.firstObject as Boolean) {
                visibles(binding.addOrRemovePageLayout)
            } else invisibles(binding.addOrRemovePageLayout)
        } else if (event.code.equals("AiSticker")) {
            getStickerCategory()
        }
    }

    /**
     * Rebinds the complete button: template mode hides the template icon and saves a template, and
     * normal mode saves the note; both refuse while the brush toolbar is open.
     */
    private fun setEditTemplate(isEditTemplate: Boolean = false) {
        if (isEditTemplate) {
            gones(binding.ivSaveTemplate)
            binding.tvComplete.text = "保存模版"
            binding.tvComplete.click {
                if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomCenterToast(this,"请确认画笔已完成")
                } else {
                    //保存模版，弹出模版名字
                    showSaveTemplateDialog()
                }
            }

        } else {
            visibles(binding.ivSaveTemplate)
            binding.tvComplete.text = "完成"
            //完成
            binding.tvComplete.click {
                if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomCenterToast(this,"请确认画笔已完成")
                } else {
                    onScreenshotSticker()
                    onSaveDialogData()
                }
            }
        }

    }

    private fun showSaveTemplateDialog() {
        // Asks for a template name. Each change cancels the previous check, and the keyboard opens
        // after 500ms; a blank name is refused before saving.
        val dialogBinding = DialogAiStickerNameBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.84f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)
        dialogBinding.tvLabel.text = "给模板命个名吧"
        dialogBinding.etName.hint = "请输入名字"
        var job: Job? = null
        dialogBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancelling the previous update means only the latest text is checked against the
                // name length limit.
                job?.cancel()
                job = launchUI(lifecycleScope) {
                    SaveTemplateNameWatcher(Ref.ObjectRef(), this@NoteActivity, dialogBinding).afterTextChanged(dialogBinding.etName.text)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        dialogBinding.tvCancel.click {
            dialog.dismiss()
        }
        dialogBinding.tvSave.click {
            val name = dialogBinding.etName.text.toString().trim()
            if (name.isEmpty() || name.isNullOrBlank()) {
                ToastUtil.showCustomCenterToast(this@NoteActivity,"请先输入模板名字")
                return@click
            }
            saveTemplate(name)
            dialog.dismiss()

        }


        dialogBinding.etName.postDelayed({
            KeyboardktUtils.showKeyboard(dialogBinding.etName);
        }, 500);

    }

    fun saveTemplate(name: String) {
        // The loading view hides when the callback returns. A result with an error shows the
        // error, and anything else, including a null result, shows the success toast.
        showLoadingView()
        viewModel.saveTemplate(binding.stickerView,stickerManager.getJson(),name){
            hideLoadingView()
            if (it?.error!=null){
                launchUI(lifecycleScope) {
                    showSaveTemplateError(it)
                }
            }else{
                launchUI(lifecycleScope) {
                    ToastUtil.showCustomCenterToast(this@NoteActivity,"模板保存成功")
                }
            }
        }
    }


    /**
     * auto save temp note sticker data
     */
    private fun autoSaveTempNote() {
        // Runs only if no loop is active. Every 3 seconds it writes the current StickerManager
        // JSON into the snapshot and saves it to NoteCache. It stops only when its coroutine is
        // cancelled or after Int.MAX_VALUE rounds.
        if (job == null || job?.isActive == false) {
            job = launchUI(lifecycleScope) {
                for (i in 0 until Int.MAX_VALUE) {
                    delay(3000)

                    // save temp note sticker data
                    tempNoteData.jsonData = stickerManager.getJson()
                    NoteCache.saveTempNoteData(tempNoteData)
                }
            }
        }
    }

    /**
     * clear temp note memory cache data
     */
    private fun clearTempNote() {
        // Removes the cached draft from NoteCache.
        NoteCache.clearTempNoteData()
    }

    private fun checkBody(bodyData: String?): String? {
        // Only a temp launch with non-empty cached JSON replaces the given body; in every other
        // case the body is returned as passed.
        var bodyData = bodyData
        if (isTemp) {
            val tempNoteData = NoteCache.tempNoteData
            if (tempNoteData?.jsonData.isNullOrEmpty()) {
                return bodyData
            }

            if (bodyData != tempNoteData?.jsonData) {
                bodyData = tempNoteData?.jsonData
            }
        }

        return bodyData
    }

    fun toMakeAiSticker() {
        // Request code 35 sends the picked image through the sticker crop to AI splitting.
        onChoisePickerData(35)
    }

    override fun getViewModelClass(): Class<NoteViewModel> = NoteViewModel::class.java

    override fun noteTitle(title: String) {
    }

    override fun useEventBus(): Boolean = true
}
