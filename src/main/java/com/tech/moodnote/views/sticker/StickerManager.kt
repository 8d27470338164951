/*
 * Keeps a note's sticker model (StickerDatas) and a StickerView inside a MyScrollView in step:
 * text, image, background and split-line stickers are built as views from StickerData entries, and
 * gesture callbacks write positions, sizes, flips and layer order back into those same entries.
 * setContentView must run first, since it fills the lateinit views, sizes the content to pages ×
 * width / ratio and installs the touch and scroll listeners. Saved layouts use a 400-unit width:
 * loadViews scales them up on init and getJson scales them back down. Most edits end in
 * captureStickers, which bumps stickersVersion and stores a deep copy in dataHistories; undo and
 * redo reload those copies through loadViews. Bitmaps are fetched through Fresco on Dispatchers.IO
 * inside stickerManagerScope, so image and background stickers join the view after the calling
 * method returns.
 */
package com.tech.moodnote.views.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.text.Layout
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.getCurrentFont
import com.tech.moodnote.ktx.px2dp
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.views.MyScrollView
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.math.ceil

class StickerManager {
    private lateinit var scrollview: MyScrollView
    private lateinit var contentView: StickerView
    /**
     * SupervisorJob keeps one failing coroutine in stickerManagerScope from cancelling the others;
     * Main.immediate runs a launched block at once when the caller is already on the main thread.
     */
    private val viewModelJob = SupervisorJob()
    private val stickerManagerScope=CoroutineScope(viewModelJob + Dispatchers.Main.immediate)
    /**
     * Current model; loadViews, undo and redo replace this object as a whole rather than editing
     * it.
     */
    var data: StickerDatas = StickerDatas()
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    private var isFlattenBG: Boolean = false
    /**
     * Width of the delete icon, read in initSticker; addText makes each new text sticker this much
     * narrower than the content view.
     */
    var stickerIconWidth: Int = 0
    var context: Context? = null
    var currentId: Int = 0
    var isEditable: Boolean = false
    /**
     * Undo/redo snapshots; the list is not kept sorted, so undo, redo and hasOrderHistories sort
     * by stickersVersion on each read.
     */
    var dataHistories: ArrayList<StickerDatas> = ArrayList()
    private var cachedBackgrounds: List<StickerData> = listOf()
    var selectedStickerData: StickerData? = null
    private var delegate: StickerManagerDelegate? = null
    /**
     * Reads and writes through data, so it always refers to the list of whichever StickerDatas is
     * current.
     */
    var stickers: ArrayList<StickerData>
        get() = data.stickers
        set(value) {
            data.stickers = value
        }

    /**
     * Must be called before any method that touches contentView or scrollview, since both are
     * lateinit. Content height is pages × width / ratio: width 1080, ratio 0.75 and pages 2 give
     * 1080 / 0.75 × 2 = 2880 px. The model's sticker list is emptied here, so saved data has to be
     * loaded afterwards through loadViews.
     */
    fun setContentView(
        contentView: StickerView,
        scrollview: MyScrollView,
        delegate: StickerManagerDelegate?,
        screenWidth: Int,
        screenHeight: Int
    ) {
        this.contentView = contentView
        this.scrollview = scrollview
        this.delegate = delegate
        this.contentView.layoutParams = FrameLayout.LayoutParams(
            this.contentView.width, (this.data.pages * (1 / data.ratio) * this.contentView.width).toInt()
        )
        this.contentView.currentCenterY=getCurrentCenterY()
        this.data.stickers = arrayListOf()
        initSticker(screenWidth, screenHeight)
        initListener()
    }

    /**
     * Rebuilds the view from data. With no stickers only a background is placed and this.data is
     * kept; otherwise data becomes the model (scaled from the 400 width when isInit) and each
     * entry becomes a view of its type. isReload first drops the current selection, which undo and
     * redo rely on.
     */
    fun loadViews(
        data: StickerDatas,
        background: String,
        isFlattenBG: Boolean = true,
        isInit: Boolean = false,
        isReload: Boolean = false
    ) {

        // 清除当前选中的贴纸
        if (isReload) {
            contentView.clearCurrentSticker()
        }

        // 检查是否为空数据，并处理背景图片
        if (data.stickers.isEmpty()) {
            // The given background becomes the fill background only when isFlattenBG;
            // addBackgroundImage also sets it when no background exists yet.
            if (isFlattenBG) {
                this.data.currentFlattenBG = background
            }
            addBackgroundImage(background, isInit, true)
        } else {
            this.data = data
            // Init scales the saved 400-wide layout to the view: a 1080 px view gives 1080 / 400 =
            // 2.7, so a center x of 200 becomes 540. The load is then recorded at the current
            // version without bumping it. Outside init, existing views are removed before the
            // rebuild.
            if (isInit) {
                // 初始化模式下缩放数据并捕获贴纸
                this.data = scaleData(contentView.width / 400f, data)
                captureStickers(increase = false)
            } else {
                // 非初始化模式直接移除所有贴纸
                contentView.removeAllStickers()
            }

            // 设置视图大小和位置
            contentView.layoutParams = FrameLayout.LayoutParams(
                contentView.width, (data.pages * (1 / data.ratio) * contentView.width).toInt()
            )
            // Recomputed after the height change so it matches the newly sized content.
            contentView.currentCenterY=getCurrentCenterY()
            // 创建并添加贴纸到视图
            for (stripe in migrateData(this.data).stickers) {
                // The loop walks migrateData(this.data), which rewrites old all-zero layerIndex
                // values in the model itself; an entry whose type matches none of the four
                // branches gets no view.
                when {
                    stripe.type == StickerType.text.type -> {
                        // Width comes from the saved size; equal max and min text sizes pin the
                        // font size, and alpha is stored as a percentage, so 40 becomes 255 × 0.4
                        // = 102.
                        val sticker = TextSticker(
                            contentView.context,
                            stripe.value,
                            stripe.size.width.toInt()
                        )
                        sticker.zIndex = 2
                        sticker.setTextColor(Color.parseColor(stripe.attributes.color))
                        sticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL)
                        sticker.setMaxTextSize(stripe.attributes.size)
                        sticker.setMinTextSize(stripe.attributes.size)
                        sticker.setAlpha((255 * (stripe.attributes.alpha / 100f)).toInt())
                        sticker.setTypeface(getCurrentFont(stripe.attributes.font))
                        sticker.stickerData = stripe
                        sticker.setDrawableSticker(false)
                        sticker.resizeText()
                        // Every sticker rebuilt here is placed with position 32, the same value
                        // onStickerFlipped treats as not needing a history capture.
                        contentView.addSticker(sticker, 32)
                        if (stripe.isFlipped) {
                            contentView.flipCurrentSticker(sticker, StickerView.FLIP_HORIZONTALLY, 32)
                        }
                    }
                    stripe.type == StickerType.image.type -> {
                        // Built in a coroutine, so image stickers join the view after the loop and
                        // after cachedBackgrounds and scroll state below are set. A value starting
                        // with "http" is fetched as a bitmap on IO and passed with type 2; any
                        // other value is passed as url with type 1.
                        stickerManagerScope.launch {
                            var type = 1
                            var url = ""
                            var bitmap: Bitmap? = null
                            if (stripe.value.startsWith("http")) {
                                type = 2
                                bitmap = withContext(Dispatchers.IO) {
                                    getBitmapFromUri(stripe.value)
                                }
                            } else {
                                url = stripe.value
                            }
                            val sticker = ImageSticker(
                                type = type,
                                url = url,
                                drawable = null,
                                bitmap = bitmap,
                                screenWidth = contentView.width,
                                customWidth = null,
                                customHeight = null
                            )
                            sticker.zIndex = 2
                            sticker.stickerData = stripe
                            sticker.setDrawableSticker(true)
                            contentView.addSticker(sticker, 32)
                            if (stripe.isFlipped) {
                                contentView.flipCurrentSticker(sticker, StickerView.FLIP_HORIZONTALLY, 32)
                            }
                        }
                    }
                    stripe.type == StickerType.background.type -> {
                        // The background bitmap is loaded on IO; the sticker spans the content
                        // width at its saved height, cannot be edited and gets zIndex 0, against 1
                        // for split lines and 2 for text and images.
                        stickerManagerScope.launch {
                            val bitmapForSticker = withContext(Dispatchers.IO) {
                                getBitmapFromUri(stripe.value)
                            }
                            val sticker = BackgroundSticker(bitmapForSticker,contentView.width, stripe.size.height.toInt())
                            sticker.isCanEdit = false
                            sticker.zIndex = 0
                            sticker.stickerData = stripe
                            contentView.addSticker(sticker, 32)
                        }
                    }
                    stripe.type == StickerType.split.type -> {
                        // Split lines are 17 dp tall, span the content width and cannot be edited.
                        val sticker = SplitSticker(
                            contentView.context,
                            contentView.width,
                            MyApp.mContext.dp2px(17f)
                        )
                        sticker.zIndex = 1
                        sticker.isCanEdit = false
                        sticker.stickerData = stripe
                        contentView.addSticker(sticker, 32)
                    }
                }
            }

            // 缓存背景，没有背景时补上
            cachedBackgrounds = stickers.filter { it.type == StickerType.background.type }

            // A saved layout without any background entry gets one with an empty path; isDataEmpty
            // false keeps the views built above from being removed.
            if (cachedBackgrounds.isEmpty()) {
                addBackgroundImage("",isInit,false)
            }

            // 根据页数和编辑模式调整滚动状态
            if (data.pages == 1f) {
                // One page scrolls only in edit mode; more than one page always scrolls.
                if (isEditable) scrollview.setScroll(true)
                else scrollview.setScroll(false)
            } else {
                scrollview.setScroll(true)
            }
        }
    }

    /**
     * Builds the control icons once and hands them to contentView: drawable stickers get delete,
     * zoom, copy and flip, text stickers get zoom, delete, copy and the text-tensile icon, so flip
     * and tensile share the RIGHT_TOP corner without appearing on the same sticker.
     */
    private fun initSticker(screenWidth: Int, screenHeight: Int) {
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
        val deleteIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(
                MyApp.mContext,
                R.drawable.ic_decoration_delete
            ),
            0
        )
        deleteIcon.iconEvent = DeleteIconEvent()
        stickerIconWidth = deleteIcon.width

        val zoomIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(
                MyApp.mContext,
                R.drawable.ic_decoration_scale
            ),
            BitmapStickerIcon.RIGHT_BOTTOM
        )
        zoomIcon.iconEvent = ZoomIconEvent()

        val flipIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(
                MyApp.mContext,
                R.drawable.ic_decoration_flip
            ),
            BitmapStickerIcon.RIGHT_TOP
        )
        flipIcon.iconEvent = FlipHorizontallyEvent()

        val copyIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(
                MyApp.mContext,
                R.drawable.ic_decoration_copy
            ),
            BitmapStickerIcon.LEFT_BOTTOM
        )

        // Copy acts only on release and duplicates whichever sticker is current in the view, using
        // its data entry and transform.
        copyIcon.iconEvent = object : StickerIconEvent {
            override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {

            }

            override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
                stickerView?.currentSticker?.let { sticker ->
                    copy(sticker, sticker.stickerData)
                }
            }

            override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {

            }
        }

        // 新增文本拉伸圖標
        val textTensileIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(
                MyApp.mContext,
                R.drawable.ic_decoration_text_tensile
            ),
            BitmapStickerIcon.RIGHT_TOP
        )
        textTensileIcon.iconEvent = TextTensileIconEvent()

        // Set icons for different sticker types
        contentView.setScreenWidthAndHeight(screenWidth, screenHeight)
        contentView.setDrawableStickerIcons(listOf(deleteIcon, zoomIcon, copyIcon, flipIcon))
        contentView.setTextStickerIcons(listOf(zoomIcon, deleteIcon, copyIcon, textTensileIcon))

        // Configure sticker view properties
        contentView.setLocked(false)
        // Starts unlocked; switchMode locks or unlocks later from the edit mode.
        contentView.setConstrained(true)
    }

    /**
     * Builds a fresh StickerData with only value and attributes and sends it through the full
     * addText path, so it is centered and captured.
     */
    fun addText(text: String, attributes: AttributesText) {
        val sticker = StickerData()
        sticker.value = text
        sticker.attributes = attributes
        addText(sticker)
    }

    /**
     * Creates a text view from data and appends data to the model. id and layerIndex are always
     * reassigned here, so any preset layerIndex is replaced by one above the current top.
     * Placement is 32 when isRestore, POSITION_MATRIX when a matrix is given, centered otherwise.
     */
    fun addText(
        data: StickerData,
        matrix: Matrix? = null,
        isRestore: Boolean = false,
        needCaptured: Boolean = true
    ) {
        val textSticker = TextSticker(
            context = contentView.context,
            text = data.value,
            stickerWidth = contentView.width - this.stickerIconWidth
        )
        textSticker.zIndex = 2
        textSticker.setTextColor(Color.parseColor(data.attributes.color))
        textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL)
        textSticker.setMaxTextSize(data.attributes.size)
        textSticker.setMinTextSize(data.attributes.size)
        textSticker.setAlpha((255 * (data.attributes.alpha / 100f)).toInt())
        textSticker.setTypeface(getCurrentFont(data.attributes.font))
        if (matrix != null) {
            textSticker.setMatrix(matrix)
        }
        // Both helpers read stickers before data is appended below, so the new entry is not
        // counted toward its own id or layer.
        data.id = newStickerID()
        data.layerIndex = newLayerIndex()
        textSticker.stickerData = data
        textSticker.setDrawableSticker(false)
        textSticker.resizeText()
        // Size is read after resizeText, and the center only after addSticker, once the view has
        // placed the sticker.
        data.size = StickerSize(
            height = textSticker.height.toFloat(),
            width = textSticker.width.toFloat()
        )
        val position = when {
            isRestore -> 32
            matrix != null -> StickerView.POSITION_MATRIX
            else -> StickerView.POSITION_CENTER
        }
        contentView.addSticker(textSticker, position)
        data.center =
            StickerPoint(
                x = textSticker.getMappedCenterPoint().x,
                y = textSticker.getMappedCenterPoint().y
            )
        // Flips with 32 when restoring or when this call captures anyway, and POSITION_USER
        // otherwise; onStickerFlipped captures for every position except 32.
        if (data.isFlipped) {
            contentView.flipCurrentSticker(
                StickerView.FLIP_HORIZONTALLY,
                if (isRestore || needCaptured) 32 else StickerView.POSITION_USER
            )
        }
        stickers.add(data)
        if (needCaptured) {
            captureStickers()
        }
    }

    /**
     * Adds an image centered, passes the optional width and height to ImageSticker as custom
     * sizes, and captures history.
     */
    fun addImage(
        image: String,
        width: Int? = null,
        height: Int? = null
    ) {
        val sticker = StickerData()
        sticker.value = image
        sticker.type = StickerType.image.name
        addImageSticker(
            sticker,
            null,
            false,
            true,
            width,
            height
        )
    }

    /**
     * Same flow as addText but run in a coroutine: the loading view is shown while an "http" value
     * is fetched on IO and hidden just before the sticker is added. Because launch on
     * Dispatchers.Main dispatches, the entry is appended to stickers and captured after this
     * method has returned.
     */
    fun addImageSticker(
        data: StickerData,
        matrix: Matrix? = null,
        isRestore: Boolean = false,
        needCaptured: Boolean = true,
        width: Int? = null,
        height: Int? = null
    ) {
        val contentView = this.contentView
        stickerManagerScope.launch(Dispatchers.Main) {
            delegate?.showLoadingView()
            var type = 1
            var url = ""
            var bitmap: Bitmap?=null
            if (data.value.startsWith("http")) {
                type = 2
                bitmap = withContext(Dispatchers.IO) {
                    getBitmapFromUri(data.value)
                }
            } else {
                url = data.value
            }
            val imageSticker = ImageSticker(
                type = type, url = url,
                drawable = null,
                bitmap = bitmap,
                screenWidth = contentView.width,
                customWidth = width,
                customHeight = height
            )
            imageSticker.zIndex = 2
            if (matrix != null) {
                imageSticker.setMatrix(matrix)
            }
            data.id = newStickerID()
            data.layerIndex = newLayerIndex()
            data.size = StickerSize(
                height = imageSticker.height.toFloat(),
                width = imageSticker.width.toFloat()
            )
            imageSticker.stickerData = data
            val position = when {
                isRestore -> 32
                matrix != null -> StickerView.POSITION_MATRIX
                else -> StickerView.POSITION_CENTER
            }
            delegate?.hideLoadingView()
            contentView.addSticker(imageSticker, position)
            data.center =
                StickerPoint(
                    x = imageSticker.getMappedCenterPoint().x,
                    y = imageSticker.getMappedCenterPoint().y
                )
            if (data.isFlipped) {
                contentView.flipCurrentSticker(
                    StickerView.FLIP_HORIZONTALLY,
                    if (isRestore || needCaptured) 32 else StickerView.POSITION_USER
                )
            }
            stickers.add(data)
            if (needCaptured) {
                captureStickers()
            }
        }
    }

    /**
     * Adds one page-high background entry and view. The first background is centered on the first
     * page and becomes currentFlattenBG; later ones are centered at top + pageHeight / 2 with top
     * = pages.toInt() × pageHeight, e.g. pages 1.5, width 1080, ratio 0.75 give pageHeight 1440,
     * top 1440 and center y 2160.
     */
    private fun addBackgroundImage(imagePath: String, isInit: Boolean = false, isDataEmpty: Boolean = false) {
        stickerManagerScope.launch {
            val pageHeight = (1 / data.ratio) * contentView.width
            val top = data.pages.toInt() * pageHeight
            val bitmap = withContext(Dispatchers.IO) {
                getBitmapFromUri(imagePath)
            }
            //cachedBackgrounds 賦值
            cachedBackgrounds = stickers.filter { it.type == StickerType.background.type }
            val backgroundSticker = BackgroundSticker(bitmap,contentView.width, pageHeight.toInt())
            backgroundSticker.zIndex = 0
            val backgroundStripe = StickerData(type = StickerType.background.type)
            backgroundStripe.id = newStickerID()
            backgroundStripe.layerIndex = newLayerIndex()
            backgroundStripe.type = StickerType.background.type
            backgroundStripe.value = imagePath
            // cachedBackgrounds was refreshed just above, before this entry is appended, so an
            // empty list here means this is the first background.
            if (cachedBackgrounds.isEmpty()) {
                backgroundStripe.center = StickerPoint(
                    x = (contentView.width / 2).toFloat(),
                    y = pageHeight / 2
                )
                this@StickerManager.data.currentFlattenBG = imagePath
            } else {
                backgroundStripe.center = StickerPoint(
                    x = (contentView.width / 2).toFloat(),
                    y = pageHeight / 2 + top
                )
            }
            backgroundStripe.size = StickerSize(
                height = pageHeight,
                width = contentView.width.toFloat()
            )
            backgroundSticker.stickerData = backgroundStripe
            contentView.addSticker(backgroundSticker, 128)
            stickers.add(backgroundStripe)
            //cachedBackgrounds 賦值
            cachedBackgrounds = stickers.filter { it.type == StickerType.background.type }
            // A second or later background gets a split line at its top edge and addSplitLine does
            // the capture; a first background captures here unless isInit.
            if (cachedBackgrounds.size>1) {
                addSplitLine(y = top, isInit = isInit)
            } else {
                if (!isInit) {
                    captureStickers()
                }
            }
            //loadView 傳入的 data.stickers 為空時, 初始化則記錄歷史, 否則清空貼紙
            if (isDataEmpty) {
                // With empty input data, init records the state at the current version without
                // bumping it; other loads call removeAllStickers.
                if (isInit) {
                    captureStickers(increase = false)
                } else {
                    contentView.removeAllStickers()
                }
            }

        }
    }

    /**
     * Adds a non-editable 17 dp split line across the full width, centered at y, placed with
     * position 256, and captures unless isInit.
     */
    private fun addSplitLine(y: Float, isInit: Boolean = false) {
        val sticker = SplitSticker(
            contentView.context,
            contentView.width,
            MyApp.mContext.dp2px(17f)
        )
        sticker.zIndex = 1
        sticker.isCanEdit = false
        val stripe = StickerData(type = StickerType.split.type)
        stripe.id = newStickerID()
        stripe.layerIndex = newLayerIndex()
        stripe.type = StickerType.split.type
        stripe.center = StickerPoint(x = (contentView.width / 2).toFloat(), y = y)
        stripe.size = StickerSize(
            height = MyApp.mContext.dp2px(17f).toFloat(),
            width = contentView.width.toFloat()
        )
        sticker.stickerData = stripe
        contentView.addSticker(sticker, 256)
        stickers.add(stripe)
        if (!isInit) {
            captureStickers()
        }
    }

    /**
     * Grows pages by perPage and the content height with it. A background is added only when the
     * integer part of pages did not change: 1.0 → 1.5 with perPage 0.5 gives 1 == 1, so one is
     * added; 1.0 → 2.0 with perPage 1 gives 1 != 2, so none is. The view is scrolled to the bottom
     * after layout via post.
     */
    fun addPage() {
        this.data.pages += data.perPage
        this.contentView.layoutParams = FrameLayout.LayoutParams(
            this.contentView.width, (this.data.pages * (1 / data.ratio) * this.contentView.width).toInt()
        )
        if ((data.pages - data.perPage).toInt() == data.pages.toInt()) {
            addBackgroundImage(data.currentFlattenBG)
        }
        this.delegate?.noteTitle(pageTitle())
        scrollview.setScroll(true)
        scrollview.post {
            scrollview.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Does nothing at one page. Otherwise shrinks pages and height, deletes every entry centered
     * below the new height from both model and view, refreshes the title and captures.
     */
    fun removePage() {
        if (data.pages == 1f) return
        data.pages -= data.perPage
        val height = contentView.width * (1f / data.ratio) * data.pages
        contentView.layoutParams = FrameLayout.LayoutParams(
            this.contentView.width, height.toInt()
        )
        // Same integer-part test as addPage, applied after the shrink: 2.0 → 1.5 with perPage 0.5
        // gives 1 == 1.
        if ((data.pages - data.perPage).toInt() == data.pages.toInt()) {
            addBackgroundImage(data.currentFlattenBG)
        }
        // 移除超出新高度的貼紙, 並記下其 id
        val removedIds = arrayListOf<Int>()
        // Entries are removed from the model first with their ids collected, so the matching views
        // can be found by id afterwards; with height 1440 an entry centered at y 1500 is removed.
        this.data.stickers.removeAll { stripe ->
            val isOutside = stripe.center.y > height.toInt()
            if (isOutside) {
                removedIds.add(stripe.id)
            }
            isOutside
        }

        removedIds.forEach { id ->
            val sticker = contentView.find(id)
            sticker?.let {
                contentView.remove(it)
            }
        }
        this.delegate?.noteTitle(pageTitle())
        // Back at one page, the view scrolls to the top after layout and the edit-mode scroll rule
        // is applied again.
        if (data.pages == 1f) {
            scrollview.post {
                scrollview.fullScroll(View.FOCUS_UP)
                if (isEditable) scrollview.setScroll(true)
                else scrollview.setScroll(false)
            }
        }
        captureStickers()
    }

    /**
     * Current page is one plus the number of backgrounds centered above scrollY; the total is
     * pages rounded up, so pages 2.5 with the scroll past one background center gives "2/3".
     */
    private fun pageTitle(): String {
        val page = cachedBackgrounds.count { it.center.y < scrollview.scrollY } + 1
        return "$page/${ceil(this.data.pages.toDouble()).toInt()}"
    }

    /**
     * Returns a deep copy of datas with centers, sizes and font sizes multiplied by ratio; ids,
     * rotation, layer order, flip and page fields are copied unchanged. The Gson round trip
     * detaches the copy, attributes included, so the size multiplication below never touches
     * datas. Ratio 2.7 turns font size 20 into 54.
     */
    fun scaleData(ratio: Float, datas: StickerDatas): StickerDatas {
        val gson = Gson()
        val sourceDecoded = gson.fromJson<StickerDatas>(
            gson.toJson(datas),
            object : TypeToken<StickerDatas>() {}.type
        )
        val destData = StickerDatas().apply {
            this.width = sourceDecoded.width
            this.version = sourceDecoded.version
            this.pages = sourceDecoded.pages
            this.perPage = sourceDecoded.perPage
            this.ratio = sourceDecoded.ratio
            this.currentFlattenBG = sourceDecoded.currentFlattenBG
            this.stickersVersion=sourceDecoded.stickersVersion
            this.noteShearImg=sourceDecoded.noteShearImg
            this.stickers = arrayListOf()
        }
        sourceDecoded.stickers.forEach { stripe ->
            StickerData().apply {
                id = stripe.id
                type = stripe.type
                value = stripe.value
                isFlipped = stripe.isFlipped
                rotate = stripe.rotate
                layerIndex = stripe.layerIndex
                attributes = stripe.attributes
                center =
                    StickerPoint(
                        x = stripe.center.x * ratio,
                        y = stripe.center.y * ratio
                    )
                size =
                    StickerSize(
                        height = stripe.size.height * ratio,
                        width = stripe.size.width * ratio
                    )
                attributes.size *= ratio
            }.also {
                destData.stickers.add(it)
            }
        }
        return destData
    }


    /**
     * Duplicates value, type, attributes and flip, and rebuilds the transform as a matrix: move
     * the center to the origin, rotate, scale, move back, then shift by the mapped-minus-local
     * center offset plus 20 px per axis, so the copy appears 20 px right and down. A flipped
     * sticker uses 540 − currentAngle, e.g. 30° becomes 510°, the same as 150°.
     */
    private fun copy(sticker: Sticker, stripe: StickerData) {
        val stripeClone = StickerData()
        stripeClone.value = stripe.value
        stripeClone.type = stripe.type
        stripeClone.attributes = stripe.attributes
        stripeClone.isFlipped = stripe.isFlipped
        stripeClone.layerIndex = stripe.layerIndex + 1
        val matrix = Matrix()
        val x: Float = sticker.centerPoint.x
        val y: Float = sticker.centerPoint.y
        matrix.postTranslate(-x, -y)
        matrix.postRotate(if (stripe.isFlipped) 360 - sticker.currentAngle + 180 else sticker.currentAngle)
        matrix.postScale(sticker.currentScale, sticker.currentScale)
        matrix.postTranslate(x, y)
        matrix.postTranslate(
            sticker.mappedCenterPoint.x - sticker.centerPoint.x + 20,
            sticker.mappedCenterPoint.y - sticker.centerPoint.y + 20
        )
        // Only image and text entries are copied; any other type adds no sticker.
        when {
            stripe.type == StickerType.image.name -> {
                addImageSticker(stripeClone, matrix = matrix, needCaptured = true)
            }
            stripe.type == StickerType.text.name -> {
                addText(stripeClone, matrix = matrix, needCaptured = true)
            }
        }
        captureStickers()
    }

    /**
     * Blocks until Fresco delivers the decoded image, so every caller in this class runs it on
     * Dispatchers.IO. Null or empty input returns null without a request; CacheChoice.SMALL sends
     * the request to Fresco's small-image disk cache. The image reference and the data source are
     * both closed before returning.
     */
    internal fun getBitmapFromUri(imageUri: String?): Bitmap? {
        if (imageUri.isNullOrEmpty()) return null
        val imageRequest =
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUri)).setCacheChoice(
                ImageRequest
                    .CacheChoice.SMALL
            ).build()
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this)
        // A failed fetch (network error, 404) gives null like a fetch with no result.
        val imageCloseableReference = try {
            DataSources.waitForFinalResult(dataSource)
        } catch (e: Throwable) {
            null
        }
        if (imageCloseableReference == null) {
            dataSource.close()
            return null
        }
        val bitmap = imageCloseableReference.get() as CloseableBitmap
        // Copied while the reference is open: the cache may recycle its bitmap once it is closed.
        val result = ownCopy(bitmap.underlyingBitmap)
        CloseableReference.closeSafely(imageCloseableReference)
        dataSource.close()
        return result
    }

    /**
     * An empty url does nothing. The target is the first background in list order centered below
     * scrollY plus 92 dp; if none exists, a new background page is added. Otherwise the entry
     * keeps its id and size, takes the new value, and its view is replaced by one built from the
     * new bitmap; isFill also makes the url the background addPage uses for new pages.
     */
    fun changeBackgroundImage(imageUrl: String, isFill: Boolean) {
        if (imageUrl.isEmpty()) return
        val stripe = stickers.firstOrNull {
            it.type == StickerType.background.type && it.center.y > (scrollview.scrollY + BannerUtils.dp2px(
                92f
            ))
        }
        if (stripe == null) {
            addBackgroundImage(imageUrl)
        } else {
            stickerManagerScope.launch {
                val bitmap = withContext(Dispatchers.IO) {
                    getBitmapFromUri(imageUrl)
                }
                if (isFill) {
                    data.currentFlattenBG = imageUrl
                }
                stripe.value = imageUrl
                contentView.find(stripe.id)?.let {
                    contentView.remove(it)
                }
                val sticker = BackgroundSticker(bitmap, contentView.width, stripe.size.height.toInt())
                sticker.isCanEdit = false
                sticker.zIndex = 0
                sticker.stickerData = stripe
                contentView.addSticker(sticker, 32)
                captureStickers()
            }
        }
    }

    /**
     * Looks the view up by id, returning without a capture for an unknown id. Only text views are
     * restyled from data, but a capture is taken for any sticker that was found.
     */
    fun updateSticker(data: StickerData) {
        val noteObject = this.contentView.find(data.id) ?: return
        if (noteObject is TextSticker) {
            noteObject.setText(data.value)
            noteObject.setTextColor(Color.parseColor(data.attributes.color))
            noteObject.setTextAlign(Layout.Alignment.ALIGN_NORMAL)
            noteObject.setMaxTextSize(data.attributes.size)
            noteObject.setMinTextSize(data.attributes.size)
            noteObject.setAlpha((255 * (data.attributes.alpha / 100f)).toInt())
            noteObject.setTypeface(getCurrentFont(data.attributes.font))
            noteObject.resizeText()
            this.contentView.invalidate()
        }
        captureStickers()
    }

    /**
     * Serialises a copy scaled to a 400-wide layout: a 1080 px view gives 400 / 1080 ≈ 0.37, the
     * inverse of the init scale in loadViews.
     */
    fun getJson(): String {
        val data = scaleData(400f / contentView.width, data)
        return Gson().toJson(data)
    }

    /**
     * One above the largest id, or 0 when the list is empty: ids 0, 3 and 5 give 6.
     */
    fun newStickerID() = (stickers.maxByOrNull { it.id }?.id ?: 0) + if (stickers.any()) 1 else 0

    /**
     * One above the topmost entry that has a view, backgrounds included; 1.0 when there is none.
     */
    fun newLayerIndex() = findTopStickerView()?.let { it.stickerData.layerIndex + 1 } ?: 1.0

    /**
     * Center of the visible part of contentView in its own coordinates: a visible rect with top
     * 500 and bottom 1700 gives 500 + 1200 / 2 = 1100.
     */
    fun getCurrentCenterY():Int {
        val scrollBounds = Rect()
        contentView.getLocalVisibleRect(scrollBounds)
        val visibleHeight = scrollBounds.bottom-scrollBounds.top
        return scrollBounds.top+visibleHeight/2
    }

    /**
     * The mode is stored even before setContentView, but the lock is only applied once contentView
     * is initialized; scroll rules elsewhere read isEditable.
     */
    fun switchMode(isEditable:Boolean) {
        this.isEditable = isEditable
        if (this::contentView.isInitialized) {
            if (this.isEditable) {
                contentView.setLocked(false)
            }else{
                contentView.setLocked(true)
            }
        }
    }

    // 將顯示順序上移一層 (移到上一個 sticker 之上)
    fun layerMoveAbove() {
        // Moves above the nearest higher text or image sticker, ignoring backgrounds and splits,
        // by taking the midpoint between it and the next one up: self 2 with higher layers 3 and 5
        // becomes (3 + 5) / 2 = 4. With only one higher at 3 it becomes 4; with none, nothing
        // changes and no capture is taken.
        val sticker = contentView.currentSticker ?: return
        val stripe = stickers.firstOrNull {it.id == sticker.stickerData.id } ?: return
        val stickerOnTops = stickers.sortedBy { it.layerIndex }.filter { it.layerIndex > stripe.layerIndex && it.type != StickerType.background.type && it.type != StickerType.split.type }
        var focusOnIndex = 0.0
        var focusBelowIndex = 0.0
        if (stickerOnTops.size >= 2) {
            focusOnIndex = stickerOnTops[0].layerIndex
            focusBelowIndex = stickerOnTops[1].layerIndex
        } else if (stickerOnTops.size == 1) {
            focusOnIndex = stickerOnTops[0].layerIndex
        } else {
            return
        }
        stripe.layerIndex = if (focusBelowIndex == 0.0) (focusOnIndex + 1) else ((focusOnIndex + focusBelowIndex) / 2)
        sticker.stickerData.layerIndex = stripe.layerIndex
        contentView.invalidate()
        captureStickers()
    }

    // 將顯示順序下移一層 (移到下一個 sticker 之下)
    fun layerMoveBelow() {
        // Mirror of layerMoveAbove using the two nearest lower text or image stickers: self 3 with
        // lower layers 1 and 2 becomes (2 + 1) / 2 = 1.5. With one lower at 2 it becomes half of
        // that, 1.0. A capture is taken even when nothing moved.
        val sticker = contentView.currentSticker ?: return
        val stripe = stickers.firstOrNull {it.id == sticker.stickerData.id } ?: return
        val noteObjectBelows = stickers.sortedBy { it.layerIndex }.filter { it.layerIndex < stripe.layerIndex && it.type != StickerType.background.type && it.type != StickerType.split.type }
        if (noteObjectBelows.size >= 2) {
            stripe.layerIndex = ((noteObjectBelows[noteObjectBelows.size - 1].layerIndex + noteObjectBelows[noteObjectBelows.size - 2].layerIndex) / 2)
            sticker.stickerData.layerIndex = stripe.layerIndex
            contentView.invalidate()
        } else if (noteObjectBelows.size == 1) {
            stripe.layerIndex = noteObjectBelows[0].layerIndex / 2
            sticker.stickerData.layerIndex = stripe.layerIndex
            contentView.invalidate()
        }
        captureStickers()
    }

    //將顯示順序 移到可見貼紙之最上層
    fun layerMoveToTop() {
        // Places the current sticker one above the highest layer of any entry with a view,
        // backgrounds and split lines included.
        val sticker = contentView.currentSticker ?: return
        val stripe = stickers.firstOrNull { it.id == sticker.stickerData.id } ?: return
        val stickerNowTop = findTopStickerView() ?: return
        stripe.layerIndex = stickerNowTop.stickerData.layerIndex + 1
        sticker.stickerData.layerIndex = stripe.layerIndex
        contentView.invalidate()
        captureStickers()
    }

    //將顯示順序 置於可見貼紙之最下層
    fun layerMoveToBottom() {
        // Halves the lowest text or image layer so the sticker goes under all of them: lowest 1.0
        // gives 0.5. If the current sticker is already lowest, its own index is halved.
        val sticker = contentView.currentSticker ?: return
        val stripe = stickers.firstOrNull { it.id == sticker.stickerData.id } ?: return
        val stickerNowBottom = findBottomStickerView() ?: return
        stripe.layerIndex = stickerNowBottom.stickerData.layerIndex / 2
        sticker.stickerData.layerIndex = stripe.layerIndex
        contentView.invalidate()
        captureStickers()
    }

    //找到現在最上層的Sticker
    private fun findTopStickerView(): Sticker? {
        // Sorts the model rather than the view; if the top entry has no view the result is null.
        return stickers.sortedByDescending { it.layerIndex }.firstOrNull()
            ?.let { contentView.find(it.id) }
    }

    //找到現在最下層的Sticker
    private fun findBottomStickerView(): Sticker? {
        return stickers
            .sortedBy { it.layerIndex }
            .firstOrNull { it.type != StickerType.background.type && it.type != StickerType.split.type }
            ?.let { contentView.find(it.id) }
    }

    // 确保 layerIndex 使用新结构（split 为 0.01 便于处理除以2的情况）
    private fun migrateData(source: StickerDatas): StickerDatas {
        // 檢查是否已經是舊的資料格式
        val hasOldFormat = source.stickers.any {
            it.layerIndex == 0.0
        }
        if (!hasOldFormat || source.stickers.size != source.stickers.filter { it.layerIndex == 0.0 }.size) {
            return source
        }
        var layerIndex = 1.0
        for (noteObject in source.stickers) {
            if (noteObject.type == StickerType.background.type) {
                noteObject.layerIndex = 0.0
            } else if (noteObject.type == StickerType.split.type) {
                noteObject.layerIndex = 0.01
            } else { // image , text
                noteObject.layerIndex = layerIndex
                layerIndex += 1.0
            }
        }
        return source
    }

    /**
     * Undo is offered when any snapshot has a lower stickersVersion than the model, redo when any
     * has a higher one.
     */
    fun historiesChanged() {
        var isUndoAvailable = false
        var isRedoAvailable = false
        dataHistories.forEach {
            if (it.stickersVersion < data.stickersVersion) {
                isUndoAvailable = true
            }
            if (it.stickersVersion > data.stickersVersion) {
                isRedoAvailable = true
            }
        }
        this.delegate?.stickerManagerHistoriesChanged(isUndoAvailable, isRedoAvailable)
    }

    /**
     * Each capture stores a ratio-1 copy, so later edits to data do not reach the history. At most
     * one snapshot is kept per stickersVersion; a capture at a version already stored replaces
     * that entry and drops the newer ones, so an edit after undo ends the redo branch.
     */
    private fun captureStickers(increase: Boolean = true) {
        // increase = false records the current version in place, as the init paths of loadViews
        // and addBackgroundImage do.
        if (increase) {
            data.stickersVersion += 1
        }
        val stickerInstance = scaleData(1f, data)
        // 同版本及更新的歷史先移除，避免重複
        dataHistories.removeAll { it.stickersVersion >= stickerInstance.stickersVersion }
        dataHistories.add(stickerInstance)
        this.historiesChanged()
    }

    /**
     * True when a snapshot older than the current version exists, the same test historiesChanged
     * uses for undo.
     */
    fun hasOrderHistories():Boolean {
        return dataHistories.sortedBy { it.stickersVersion }.lastOrNull { it.stickersVersion < data.stickersVersion } != null
    }

    /**
     * Loads the nearest newer snapshot. loadViews replaces data with the copy, so stickersVersion
     * moves to the snapshot's version while dataHistories stays as it is; the fresh scaleData copy
     * keeps later edits from changing the stored snapshot.
     */
    fun redo() {
        val historyStickers =
            dataHistories.sortedBy { it.stickersVersion }
        val snapshot = historyStickers.firstOrNull { it.stickersVersion > data.stickersVersion }
            ?: return
        val stickerInstance = scaleData(1f, snapshot)
        this.loadViews(stickerInstance, "", true, false, true)
        this.contentView.layoutParams = FrameLayout.LayoutParams(
            this.contentView.width, (this.data.pages * (1 / data.ratio) * this.contentView.width).toInt()
        )
        this.contentView.currentCenterY=getCurrentCenterY()
        this.historiesChanged()
        contentView.removeCurrentSticker()
    }

    /**
     * Loads the nearest older snapshot the same way redo does; if that leaves one page, the view
     * scrolls to the top after layout and the edit-mode scroll rule is applied.
     */
    fun undo() {
        val historyStickers = dataHistories.sortedBy { it.stickersVersion }
        val snapshot = historyStickers.lastOrNull {
            it.stickersVersion < data.stickersVersion
        } ?: return

        val stickerInstance = scaleData(1f, snapshot)
        this.loadViews(stickerInstance, "", true, false, true)
        this.contentView.layoutParams = FrameLayout.LayoutParams(
            this.contentView.width, (this.data.pages * (1 / data.ratio) * this.contentView.width).toInt()
        )
        this.contentView.currentCenterY=getCurrentCenterY()
        if (this.data.pages == 1f) {
            scrollview.post {
                scrollview.fullScroll(View.FOCUS_UP)
                if (isEditable) scrollview.setScroll(true)
                else scrollview.setScroll(false)
            }
        }
        this.historiesChanged()
    }

    /**
     * Wires view gestures back into the model by id: drag end stores the mapped center, zoom end
     * also stores angle and current size, and both capture; deletion removes the entry without a
     * capture. Scroll callbacks update the page title and post isBottom events.
     */
    private fun initListener() {
        this.contentView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
            }

            override fun onStickerClicked(sticker: Sticker) {
            }

            override fun onStickerDeleted(sticker: Sticker) {
                // A NoClassDefFoundError from removeIf is logged rather than thrown out of the
                // listener.
                try {
                    stickers.removeIf { it.id == sticker.stickerData.id }
                } catch (error: NoClassDefFoundError) {
                    Log.v("tags", "$error")
                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                val noteObject = stickers.firstOrNull { it.id == sticker.stickerData.id }
                if (noteObject != null) {
                    noteObject.center =
                        StickerPoint(
                            x = sticker.mappedCenterPoint.x,
                            y = sticker.mappedCenterPoint.y
                        )
                    captureStickers()
                }
            }

            override fun onStickerZoomStart(sticker: Sticker) {
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                val noteObject = stickers.firstOrNull { it.id == sticker.stickerData.id }
                if (noteObject != null) {
                    noteObject.center =
                        StickerPoint(
                            x = sticker.mappedCenterPoint.x,
                            y = sticker.mappedCenterPoint.y
                        )
                    noteObject.rotate = sticker.currentAngle
                    noteObject.size =
                        StickerSize(
                            height = sticker.currentHeight,
                            width = sticker.currentWidth
                        )
                    captureStickers()
                }
            }

            override fun onStickerFlipped(sticker: Sticker, position: Int) {
                val noteObject = stickers.firstOrNull { it.id == sticker.stickerData.id }
                if (noteObject != null) {
                    noteObject.isFlipped = sticker.isFlippedHorizontally
                    // Flips reported with position 32, used by restores and by adds that capture
                    // anyway, only update isFlipped.
                    if (position != 32) {
                        captureStickers()
                    }
                }
            }

            // Double tap opens editing only for text stickers, handing the delegate the sticker's
            // data entry.
            override fun onStickerDoubleTapped(sticker: Sticker) {
                if (sticker is TextSticker) {
                    this@StickerManager.delegate?.stickerManagerTapEdit(sticker.stickerData)
                }
            }

            override fun onStickerNotClicked() {

            }
        })
        // Each scroll updates the page title and the visible center Y. In edit mode, isBottom true
        // is posted when the viewport reaches the content bottom or the scroll moves down, false
        // when it moves up.
        scrollview.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            this@StickerManager.delegate?.noteTitle(this.pageTitle())
            contentView.currentCenterY=getCurrentCenterY()
            if (this@StickerManager.data.pages >= 1f) {
                if (isEditable) {
                    this@StickerManager.data.pages.let {
                        val scrollViewHeight = scrollview.height
                        val scrollPosition = scrollview.scrollY
                        val contentHeight = scrollview.getChildAt(0).height
                        if (contentHeight <= scrollPosition + scrollViewHeight) {
                            EventBus.getDefault().post(EventBusModel("isBottom", true))
                        } else {
                            if (scrollY > oldScrollY) {
                                EventBus.getDefault().post(EventBusModel("isBottom", true))
                            } else {
                                EventBus.getDefault().post(EventBusModel("isBottom", false))
                            }
                        }
                    }
                }
            }
        }
        this.scrollview.setOnScrollChanged(object : MyScrollView.OnScrollChanged {
            override fun onScrollShowUI(direction: Int) {
                // For single-page notes in edit mode, direction 1 from MyScrollView posts isBottom
                // true and any other direction false.
                if (isEditable && this@StickerManager.data.pages == 1f) {
                    if (direction == 1) {
                        EventBus.getDefault().post(EventBusModel("isBottom", true))
                    } else {
                        EventBus.getDefault().post(EventBusModel("isBottom", false))
                    }
                }
            }
        })
    }

    /**
     * Converts template data into StickerDatas. Size arrays are read as [width, height] and
     * centers as [x, y], with empty arrays giving zeros; a null array throws through !!.
     */
    fun getStickerTemplateData(data: StickerTemplateDatas): StickerDatas {
        val stickers = data.stickers.mapTo(ArrayList()) {
            val size = if (it.size!!.isNotEmpty()) {
                val height = it.size!![1]
                val width = it.size!![0]
                StickerSize(height, width)
            } else {
                StickerSize(0f, 0f)
            }
            val center = if (it.center!!.isNotEmpty()) {
                StickerPoint(x = it.center!![0], y = it.center!![1])
            } else {
                StickerPoint(x = 0f, y = 0f)
            }
            // A non-empty color lacking "#" gets one prefixed; an empty color stays empty.
            if (!it.attributes.color.contains("#") && it.attributes.color.isNotEmpty()) {
                it.attributes.color = "#${it.attributes.color}"
            }
            if (!it.attributes.bg_color.contains("#") && it.attributes.bg_color.isNotEmpty()) {
                it.attributes.bg_color = "#${it.attributes.bg_color}"
            }
            // rawSize, when present, is used as the font size; otherwise the px size is converted
            // to dp with px2dp.
            val rawSize =
                if (it.attributes.rawSize.isNullOrEmpty()) MyApp.mContext.px2dp(it.attributes.size)
                    .toFloat() else it.attributes.rawSize!!.toFloat()
            // Alpha is multiplied by 100, so a template 0.5 becomes 50, the percentage scale the
            // text setters divide by 100.
            val attribute = AttributesText(
                font = it.attributes.font,
                size = rawSize,
                color = it.attributes.color,
                alpha = it.attributes.alpha * 100,
                bg_color = it.attributes.bg_color
            )
            // layerIndex is copied straight from the template; migrateData in loadViews rewrites
            // it only if every entry has 0.0.
            StickerData(
                id = it.id,
                type = it.type,
                size = size,
                center = center,
                rotate = it.rotate,
                value = it.value,
                isFlipped = it.isFlipped,
                attributes = attribute,
                layerIndex = it.layerIndex
            )

        }
        return StickerDatas(
            stickers,
            data.version,
            data.pages,
            data.perPage,
            data.ratio,
            data.width,
            data.currentFlattenBG,
            data.stickers_version
        )
    }

}
