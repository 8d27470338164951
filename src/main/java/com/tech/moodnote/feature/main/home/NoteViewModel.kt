/*
 * NoteViewModel supports the note editor. It fetches sticker, template, notebook and
 * achievement-brush data, creates and edits notes, and uploads drawings, sticker screenshots and
 * template screenshots. Each Flow-returning fetcher makes one ApiLauncher call. On Success it
 * emits the data; on Failure it posts the error text to message and emits null, so collectors must
 * handle null. The callback-style methods start work in viewModelScope and turn the callback-based
 * upload tasks into suspend functions through suspendCoroutine. The class also keeps editor state
 * (brush, category, sticker layout) and caches brush categories between calls.
 */
package com.tech.moodnote.feature.main.home

import android.graphics.Bitmap
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.moodnote.MyApp
import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.ktx.androidId
import com.tech.moodnote.ktx.default
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.model.BrushStyleCategory
import com.tech.moodnote.model.BrushStyleCategoryType
import com.tech.moodnote.model.CallBackData
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.model.CreateBooksOrNotes
import com.tech.moodnote.model.MyTemplateData
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.model.StickerList
import com.tech.moodnote.model.TemplateCategory
import com.tech.moodnote.model.TemplateList
import com.tech.moodnote.model.UserMarketKindList
import com.tech.moodnote.views.sticker.StickerDatas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NoteViewModel : BaseViewModel() {


    var selectedTemplate: TemplateList? = null

    var isEditable: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(true)

    // 是否本地编辑模板
    var isEditTemplate = false

    /**
     * Null means the user has made no explicit choice in this ViewModel, so selectedBrushData
     * falls back to the brush cache.
     */
    var currentSelectedBrushData: BrushData? = null
    val selectedBrushData: BrushData?
        get() {
            // With no explicit choice, this returns the first entry of
            // DrawCache.lastUseBrushData(). It is null when that list is empty, so callers must
            // handle a missing brush.
            return if (currentSelectedBrushData == null) DrawCache.lastUseBrushData()
                .firstOrNull() else
                currentSelectedBrushData
        }
    /**
     * The editor starts on the basics category, which uses the enum's own value as its display
     * key.
     */
    var currentSelectedCategory = BrushStyleCategory(
        BrushStyleCategoryType.basics.value,
        BrushStyleCategoryType.basics
    )

    //贴纸显示样式
    var isExpandTickerList: Boolean = false
        set(value) {
            // The value is written to UserCache before the backing field, so the layout choice
            // persists across ViewModel instances.
            UserCache.isExpandTickerList = value
            field = value
        }

    /**
     * This is 25dp converted to pixels once, at construction, using the application context.
     */
    var padding: Int = MyApp.mContext.dp2px(25f)

    //现有基础笔记类型和成就笔记类型
    var brushCategory: MutableList<BrushStyleCategory> = ArrayList()
    /**
     * Together with brushCategory, this acts as a cache for getUserMarketKindList. The cache
     * counts only when both lists are non-empty.
     */
    var userBrushList: MutableList<BrushData> = ArrayList()

    init {
        // Going through the setter writes the loaded value straight back to UserCache. This is a
        // round trip with no net change, but it keeps field and cache equal from the start.
        isExpandTickerList = UserCache.isExpandTickerList
    }

    //获取贴纸类型
    suspend fun getStickerTypes(): Flow<ArrayList<StickerCategory>?> = flow {
        // ApiLauncher.launch wraps the request, and the when covers its two result types. Exactly
        // one value is emitted per collection.
        when (val results = ApiLauncher.launch { getStickerTypesResult() }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                // postValue is used because the flow may be collected off the main thread.
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    //获取贴纸列表
    suspend fun getStickerList(id: Int): Flow<ArrayList<StickerList>?> = flow {
        when (val results = ApiLauncher.launch { getStickerListResult(id) }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    //获取模版类型
    suspend fun getTemplateTypes(): Flow<ArrayList<TemplateCategory>?> = flow {
        // TemplateCatesRequest is built with this ViewModel and invoked as a function, unlike the
        // other fetchers that call *Result helpers.
        when (val results = ApiLauncher.launch { TemplateCatesRequest(this@NoteViewModel)() }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    //获取模版列表
    suspend fun getTemplateList(id: Int): Flow<ArrayList<TemplateList>?> = flow {
        when (val results = ApiLauncher.launch { getTemplateListResult(id) }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    //获取笔记本列表
    suspend fun getBooksList(): Flow<ArrayList<CreateBooks>?> = flow {
        when (val results = ApiLauncher.launch { getBooksListResult() }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    //创建笔记
    suspend fun createBooksOrNotes(
        bid: Int, title: String?,
        date: String?,
        weatherIcon: String?,
        body: String?
    ): Flow<CreateBooksOrNotes?> = flow {
        when (val results = ApiLauncher.launch {
            // Null arguments are sent as empty strings, so the request always gets all four text
            // fields.
            createBooksOrNotesResult(
                bid, title ?: "", date ?: "", weatherIcon ?: "", body ?: ""
            )
        }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    //修改笔记
    suspend fun editBooksOrNotes(
        nid: Int,
        bid: Int,
        title: String?,
        date: String?,
        weatherIcon: String?,
        body: String?
    ): Flow<CreateBooksOrNotes?> = flow {
        when (val results = ApiLauncher.launch {
            // nid selects the note being changed; bid and the text fields follow the same
            // null-to-empty rule as createBooksOrNotes.
            editBooksOrNotesResult(
                nid,
                bid, title ?: "", date ?: "", weatherIcon ?: "", body ?: ""
            )
        }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    //成就的基本类型及其内容
    suspend fun getMarketStickerKindList(square: Int): Flow<ArrayList<StickerList>?> = flow {
        when (val results =
            ApiLauncher.launch { getMarketStickerKindListResult(square) }) {
            is Success -> {
                emit(results.data)
            }
            is Failure -> {
                message.postValue(results.exception.message)
                emit(null)
            }
        }
    }

    fun uploadDrawResult(
        bitmap: Bitmap? = null,
        targetBounds: RectF = RectF(),
        maxWidth: Int,
        maxHeight: Int,
        callback: (String?) -> Unit
    ) {
        // A null bitmap makes callback(null) run at once on the calling thread. The elvis branch
        // is reached only then, because also returns the non-null bitmap.
        bitmap?.also {
            viewModelScope.launch(Dispatchers.IO) {
                // This calls the private suspend overload, whose parameters are ordered
                // differently (bounds first, then bitmap).
                val path = uploadDrawResult(targetBounds, bitmap, maxWidth, maxHeight)
                // The resulting path, or null, is delivered on the main thread.
                withContext(Dispatchers.Main) { callback(path) }
            }
        } ?: callback(null)
    }

    //成就的基本类型及其内容
    fun getUserMarketKindList(
        square: Int,
        callback: (
            category: List<BrushStyleCategory>?,
            userBrushList: List<BrushData>?
        ) -> Unit
    ) {
        // On a cache hit, the callback runs synchronously on the caller's thread. On a miss, it
        // runs later on an IO thread in both the success and failure branches, so UI work in the
        // callback must switch threads.
        if (brushCategory.isNotEmpty() && userBrushList.isNotEmpty()) {
            callback.invoke(brushCategory, userBrushList)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                when (val results =
                    ApiLauncher.launch { UserMarketKindListRequest(this@NoteViewModel, square)() }) {
                    is Success -> {
                        val data: List<UserMarketKindList>? = results.data
                        // New lists are filled first and then assigned rather than cleared, so
                        // lists handed to earlier callbacks are not changed and the cache check
                        // never sees partly filled lists. Order is the built-in
                        // BrushData.category first, then one user category per kind; a null kind
                        // becomes "".
                        val category: MutableList<BrushStyleCategory> = ArrayList()
                        // Example: if BrushData.category has 2 entries and the server returns
                        // kinds "A" and null, category ends up with 4 entries, the last two being
                        // "A" and "".
                        category.addAll(BrushData.category)
                        val brushList: MutableList<BrushData> = ArrayList()
                        data?.forEach {
                            category.add(
                                BrushStyleCategory(
                                    it.kind ?: "",
                                    BrushStyleCategoryType.user
                                )
                            )
                            // Every reward of every kind is flattened into one list, and each
                            // reward is converted using its own is_reward flag.
                            brushList.addAll(it.rewards.map { reward ->
                                reward.toBrushData(
                                    reward.is_reward
                                )
                            })
                        }
                        brushCategory = category
                        userBrushList = brushList
                        callback.invoke(brushCategory, userBrushList)
                    }
                    is Failure -> {
                        // The cached lists are left as they were, so when they are still empty the
                        // next call asks the server again.
                        message.postValue(results.exception.message)
                        callback.invoke(null, null)
                    }
                }
            }
        }
    }

    //加载图片
    fun getImageBitmap(image: String, callback: (Bitmap) -> Unit) {
        // The load runs on the IO dispatcher. This method does not switch back to Main before
        // loadImageBitmap invokes the callback.
        viewModelScope.launch(Dispatchers.IO) {
            loadImageBitmap(image, callback)
        }
    }

    // 图片保存到服务器返调图片服务器路径
    private fun uploadScreenshot(
        view: View? = null,
        noteId: String? = null,
        callback: (Boolean, String) -> Unit
    ) {
        // A missing view is reported as failure with an empty path, matching what the upload
        // overload reports.
        if (view == null) {
            callback(false, "")
            return
        }
        // The folder is keyed by the device's androidId. The file name is the note id, or the
        // current time in milliseconds when there is none, so noteId "42" gives "42.jpg".
        uploadScreenshot(
            view,
            "users/${MyApp.mContext.androidId}/notes",
            "${noteId ?: System.currentTimeMillis()}.jpg",
            callback
        )
    }

    fun uploadScreenshotSticker(
        view: View? = null,
        noteId: String? = null,
        callback: (String?) -> Unit
    ) {
        // A missing view yields null right away, before any coroutine is started.
        if (view == null) {
            callback(null)
            return
        }
        viewModelScope.launchUI {
            // This suspends until StickerScreenshotUploadTask reports a path, which may be null.
            val path = uploadScreenshotStickerPath(view, noteId)
            callback(path)
        }
    }

    //保存模板
    fun saveTemplate(
        view: View?,
        json: String,
        name: String,
        callback: (CallBackData<MyTemplateData>?) -> Unit
    ) {
        // The steps run in a fixed order: upload the screenshot, then parse the JSON, then send
        // the save request. The callback is invoked on an IO thread in every branch.
        viewModelScope.launch(Dispatchers.IO) {
            val image = uploadTemplateImage(view)
            // A null or empty image path, including the "" reported for a missing view, stops the
            // save before the JSON is parsed.
            if (TextUtils.isEmpty(image)) {
                callback(null)
                return@launch
            }
            var datas: StickerDatas? = null
            try {
                // Any parse exception is caught and turned into null, which the next check reports
                // as callback(null). The screenshot has already been uploaded at that point.
                datas = Gson().fromJson<StickerDatas>(json, object : TypeToken<StickerDatas>() {}.type)
            } catch (e: Exception) {
                datas = null
            }
            if (null == datas) {
                callback(null)
                return@launch
            }
            // The parsed sticker layout is converted into the template data format that
            // SaveTemplateRequest sends along with the image path.
            val dataJson = datas.toTemplateDatas()
            val callBackData = when (val results =
                ApiLauncher.launch {
                    SaveTemplateRequest(
                        this@NoteViewModel, name,
                        dataJson, image
                    )()
                }) {
                is Success -> CallBackData(results)
                is Failure -> CallBackData(results)
            }
            callback(callBackData)
        }
    }

    /**
     * This turns the callback upload into a suspend call. The success flag is ignored and only the
     * path is kept. Every branch of the callbacks reached here calls back exactly once, which
     * suspendCoroutine requires, because a second resume would throw.
     */
    private suspend fun uploadTemplateImage(view: View?): String? =
        suspendCoroutine { c ->
            uploadScreenshot(
                view,
                callback = { _, path ->
                    c.resume(path)
                })
        }

    private fun uploadScreenshot(
        view: View? = null,
        path: String,
        fileName: String,
        callback: (Boolean, String) -> Unit
    ) {
        if (view == null) {
            callback(false, "")
            return
        }
        viewModelScope.launchUI {
            val url = uploadScreenshotPath(view, path, fileName)
            // Success means a non-empty URL; a null URL is passed on as "" with success false.
            callback(!url.isNullOrEmpty(), url ?: "")
        }
    }

    /**
     * The continuation is handed to TemplateImageUploadCallback, so this call resumes only when
     * that callback resumes it.
     */
    private suspend fun uploadScreenshotPath(view: View, path: String, fileName: String): String? =
        suspendCoroutine { c ->
            viewModelScope.launchUI { ScreenshotUploadTask(view, path, fileName, TemplateImageUploadCallback(c))() }
        }

    private suspend fun uploadScreenshotStickerPath(view: View, noteId: String?): String? =
        suspendCoroutine { c ->
            viewModelScope.launchUI { StickerScreenshotUploadTask(view, noteId) { c.resume(it) }() }
        }

    /**
     * The upload task runs in a separate IO job and resumes with the uploaded path, or null, that
     * it reports.
     */
    private suspend fun uploadDrawResult(targetBounds: RectF, bitmap: Bitmap, maxWidth: Int, maxHeight: Int): String? =
        suspendCoroutine { c ->
            viewModelScope.launch(Dispatchers.IO) {
                UploadDrawResultTask(targetBounds, bitmap, maxWidth, maxHeight) { c.resume(it) }()
            }
        }
}
