package com.tech.moodnote.feature.main.home

import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.BooksEditListAdapter
import com.tech.moodnote.adapter.HabEditStickTypeListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.TempNoteData
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.NoteFeatureTapesBinding
import com.tech.moodnote.feature.main.ai.AiStickerViewModel
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.invisibles
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.model.BrushStyleCategory
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.model.MarketKindList
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.model.TemplateCategory
import com.tech.moodnote.views.sticker.AttributesText
import com.tech.moodnote.views.sticker.StickerDatas
import com.tech.moodnote.views.sticker.StickerManager
import com.tech.moodnote.views.sticker.StickerManagerDelegate
import com.tech.moodnote.views.sticker.StickerTemplateDatas
import kotlinx.coroutines.Job

private const val PARAM_BACKGROUND = "background"
private const val PARAM_IMAGE = "image"

private const val PARAM_BOOK = "book"
private const val PARAM_TEMP = "isTemp"
private const val PARAM_BOOKID = "bookid"

private const val PARAM_STICKER = "sticker"
private const val PARAM_BODY = "body"

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding,NoteViewModel>(),
    StickerManagerDelegate {

    /**
     * These defaults match currentAttributesText: colour "#231816", size 18, alpha 100. Change
     * them together.
     */
    var mColorStyle: String = "#231816"
    var mColorAlpha: Float = 100F
    var mFontStyle: String = ""
    var FontSize: Float = 18f
    var currentAttributesText: AttributesText = AttributesText(
        attrSize = 18.0f,
        attrColor = "#231816",
        attrBackgroundAlpha = 100f
    )
    private var mWeatherFlag = false
    private var rvBrushStyleList: RecyclerView? = null
    private var mLayerDialog: PopupWindow? = null
    private var mBrushStyleDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushColorSelectDialog: PopupWindow? = null
    var saveDialog: PopupWindow? = null
    private var mBid: Int = 0
    private var mWeatherIconName: String = ""
    private var mDateName: String = ""
    private var mBookTitle: String = ""
    private var mStickerBody: String = ""
    private val tapeHelper = NoteTapeHelper()

    private var isTemp: Boolean = false
    private var isMakingAiSticker: Boolean = false
    private var toAiManager: Boolean = false
    private var job: Job? = null
    private var tempEdit: CharSequence? = null
    var imageList: MutableList<CreateBooks> = mutableListOf()
    private var mBookList: BooksList? = null
    private var mKindList: MutableList<MarketKindList> = arrayListOf()
    private var mBrushStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null
    var mBrushStyleAdapter: BaseQuickAdapter<BrushStyleCategory, BaseViewHolder>? = null
    var mBookListAdapter: BooksEditListAdapter? = null
    var mStickerTitleAdapter: HabEditStickTypeListAdapter? = null

    private var tempNodeData = TempNoteData()
    var mStickerType = 1
    var mType = 1
    private val aiStickerVM by lazy {
        ViewModelProvider(this).get(AiStickerViewModel::class.java)
    }

    var mStickerTitleData: StickerCategory? = null
    var mBgTitleData: TemplateCategory? = null
    var mTitleIndex = 0
    var mBgIndex = 0

    private var mCheckIndex = 0

    // The views are attached later through setContentView once the sticker view is laid out
    private val stickerManger by lazy { StickerManager() }

    override fun initView() {
        Fresco.initialize(this@NoteActivity)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        binding.scrollView.setScroll(true)

        onViewClick()
        val modules = NoteFeatureTapesBinding.bind(binding.root)
        tapeHelper.init(this, modules)
        tapeHelper.setListener(object : TapeHandleListener {
            override fun onSelectBrushData(data: BrushData) {
                this@NoteActivity.onSelectBrushData(data)
            }

            override fun onDegreeSizeChanged(size: Float) {
                // Sizes from the tape panel are in dp and converted to px for the board.
                binding.drawBoardView.setDrawBitmapSize(dp2px(this@NoteActivity,size))
            }

            override fun onEraserSizeChanged(size: Float) {
                binding.drawBoardView.setEraserStrokeWidth(dp2px(this@NoteActivity,size))
            }

            override fun onEraserModel() {
                // 9 is the eraser draw mode of the board
                binding.drawBoardView.drawMode = 9
            }

            override fun onUndo() {
                binding.drawBoardView.undo()
                // The argument order is redo first, then undo, matching onDrawUndoAndRedo.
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

            // Strokes are saved before the redo view is hidden. historiesChanged then lets the
            // sticker history account for the change.
            override fun onConfirm() {
                brushSaveData()
                gones(binding.drawBoardRedoView)
                stickerManger.historiesChanged()
            }

            // Cancel clears the strokes without saving them, and still refreshes the sticker
            // history.
            override fun onCancel() {
                binding.drawBoardView.clear()
                gones(binding.drawBoardView)
                gones(binding.drawBoardRedoView)
                stickerManger.historiesChanged()

            }

            override fun onDrawUndoAndRedo(isHasRedo: Boolean, isHasUndo: Boolean) {
                binding.ivBoardDrawUndo.setImageResource(if (isHasUndo) R.drawable.ic_undo_enable else R.drawable.ic_undo)
                binding.ivBoardDrawRedo.setImageResource(if (isHasRedo) R.drawable.ic_redo_enable else R.drawable.ic_redo)
            }

        })
    }

    override fun initData() {
        isTemp = intent.getBooleanExtra(PARAM_TEMP, false)

        var background: String? = intent.getStringExtra(PARAM_BACKGROUND)
        val bookId = intent.getIntExtra(PARAM_BOOKID, 0)
        var image: String = intent.getStringExtra(PARAM_IMAGE) ?: ""
        var book: BooksList? = intent.getParcelableExtra(PARAM_BOOK)
        var sticker: String? = intent.getStringExtra(PARAM_STICKER)
        // tempNodeData collects the inputs so the temp-note autosave has the same source data the
        // screen was built from.
        tempNodeData.background = background
        var bodyString = intent.getStringExtra(PARAM_BODY) ?: ""
        // Everything that needs the sticker view's size runs in this posted block, after layout.
        // The isEditable observer below is registered before the block runs, so the postValue
        // calls inside it reach the observer.
        binding.stickerView.post {
            stickerManger.setContentView(
                binding.stickerView,
                binding.scrollView,
                this@NoteActivity,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )
            // A passed book wins over bookId, sticker and body, and opens read-only. Every other
            // path opens editable.
            if (book != null) {
                tempNodeData.note = book
                mBookList = book
                mWeatherIconName = book.weatherIcon.toString()
                mDateName = book.date.toString()
                mBookTitle = book.title.toString()
                // Throws if the book has no bookId. A book passed in must carry one.
                mBid = book.bookId!!
                // A body that cannot be parsed shows an empty note rather than failing the screen.
                val data: StickerDatas = try {
                    Gson().fromJson(
                        checkBody(book.body),
                        object : TypeToken<StickerDatas>() {}.type
                    )
                } catch (e: Exception) {
                    StickerDatas()
                }
                // The book's own flattened background is used, not the background extra.
                stickerManger.loadViews(data, data.currentFlattenBG, isInit = true)
                viewModel.isEditable.postValue(false)
            } else {
                // 0 is the default when the extra is absent, so only a positive id is applied.
                if (bookId > 0) {
                    mBid = bookId
                    tempNodeData.bookId = bookId
                    stickerManger.changeBackgroundImage(background ?: "", true)
                }
                // A non-empty sticker extra takes priority over the body extra.
                if (sticker != null && sticker.isNotEmpty()) {
                    mStickerBody = sticker
                    tempNodeData.body = sticker
                    val data: StickerDatas = try {
                        Gson().fromJson(
                            checkBody(sticker),
                            object : TypeToken<StickerDatas>() {}.type
                        )
                    } catch (e: Exception) {
                        StickerDatas()
                    }
                    stickerManger.loadViews(data, data.currentFlattenBG, isInit = true)
                } else {
                    if (bodyString.isNotEmpty()) {
                        tempNodeData.body = bodyString
                        // The body is tried as template data first. Any exception in this block,
                        // including from getStickerTemplateData or loadViews, falls through to
                        // parsing the same body as StickerDatas.
                        try {
                            val data: StickerTemplateDatas = Gson().fromJson(
                                checkBody(bodyString),
                                object : TypeToken<StickerTemplateDatas>() {}.type
                            )
                            val stickerData = stickerManger.getStickerTemplateData(data)
                            stickerManger.loadViews(
                                stickerData,
                                data.currentFlattenBG,
                                isInit = true
                            )
                        } catch (e: Exception) {
                            // This second parse is outside the try, so an exception here is not
                            // caught in this method.
                            val data: StickerDatas = Gson().fromJson(
                                checkBody(bodyString),
                                object : TypeToken<StickerDatas>() {}.type
                            )
                            stickerManger.loadViews(
                                data,
                                data.currentFlattenBG,
                                isInit = true
                            )
                        }

                    } else {
                        //只处理选择了背景的逻辑
                        tempNodeData.background = background
                        // With no sticker or body, the background chosen by the caller is the only
                        // content.
                        try {
                            val data = Gson().fromJson<StickerDatas>(
                                checkBody(""),
                                object : TypeToken<StickerDatas>() {}.type
                            )
                            // The background extra is passed here instead of
                            // data.currentFlattenBG, and an empty string when it is null.
                            stickerManger.loadViews(data, background ?: "", isInit = true)
                        } catch (e: Exception) {
                            stickerManger.loadViews(
                                StickerDatas(),
                                background ?: "",
                                isInit = true
                            )
                        }

                    }
                }
                viewModel.isEditable.postValue(true)
                // The image is added after loadViews, so it sits on top of the loaded content.
                // This only happens in the editable path.
                if (image.isNotEmpty()) {
                    tempNodeData.image = image
                    stickerManger.addImage(image)
                }
            }
            // The context is set after loading, so every path, read-only or editable, leaves the
            // manager with this activity.
            stickerManger.context = this@NoteActivity
            // Runs after loading, so data.pages reflects the note just loaded.
            showReducBtnStyle()
        }

        // true starts the temp-note autosave and shows the editing controls. false hides them,
        // including the page add/remove layout, and shows the view-mode controls.
        viewModel.isEditable.observe(this) {
            stickerManger.switchMode(it)
            if (it) {
                autoSaveTempNote()
                visibles(
                    binding.tvComplete,
                    binding.bottomMenuLayout,
                    binding.ivUndo,
                    binding.ivRedo,
                    binding.ivLayerIndex
                )
                // The save-as-template button is never offered while a template itself is being
                // edited.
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

    private fun showReducBtnStyle() {
        // pages is a Float, so a single page is exactly 1F. At one page the reduce button takes
        // the normal style, otherwise the selected style.
        if (stickerManger.data.pages == 1F) {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_nomal_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.c_858585))
        } else {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_select_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.white))
        }
    }

    //获取数据

    private fun getHandAccountBookList() {
        lifecycleScope.launchUI {
            val flow = viewModel.getBooksList()
            flow.collect {
            }
        }
    }

}
