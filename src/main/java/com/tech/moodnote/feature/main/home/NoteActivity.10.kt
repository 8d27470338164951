package com.tech.moodnote.feature.main.home

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.tech.moodnote.AppLifecycle
import com.tech.moodnote.MyApp
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.builder.PopupWindowBuilder
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.cache.NoteCache
import com.tech.moodnote.cache.TempNoteData
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.DialogAiStickerNameBinding
import com.tech.moodnote.databinding.PopupBrushEraserBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.invisibles
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.ToastUtil
import com.tech.moodnote.views.sticker.StickerManagerDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * local app note create view
 */
class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    /**
     * With no current activity from AppLifecycle, each of these starters does nothing. The extras
     * they set are the keys this screen reads for its launch mode.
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
                intent.putExtra("background", background)
                intent.putExtra("body", body)
                intent.putExtra("bookid", bookId)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithImageSticker(image: String) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                intent.putExtra("image", image)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithNote(book: BooksList) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                intent.putExtra("book", book)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        fun startWithStick(sticker: String) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val intent = Intent(activity, NoteActivity::class.java)
                intent.putExtra("sticker", sticker)
                activity.startActivityForResult(intent, RESULT_OK)
            }
        }

        /**
         * Only one source extra is set, in this priority: a saved book, then a background with its
         * book id, then an image, then a sticker draft. "isTemp" is always added so the screen
         * knows the cached jsonData should replace the body.
         */
        fun startWithTempNote() {
            val tempNoteData = NoteCache.tempNoteData
            if (tempNoteData != null) {
                val activity = AppLifecycle.latestActivity()
                activity?.let {
                    val intent = Intent(activity, NoteActivity::class.java)
                    if (tempNoteData.book != null) {
                        intent.putExtra("book", tempNoteData.book)
                    } else if (!tempNoteData.background.isNullOrEmpty()) {
                        intent.putExtra("background", tempNoteData.background)
                        intent.putExtra("bookid", tempNoteData.bookId)
                    } else if (!tempNoteData.image.isNullOrEmpty()) {
                        intent.putExtra("image", tempNoteData.image)
                    } else if (tempNoteData.draft != null) {
                        intent.putExtra("sticker", tempNoteData.draft)
                    }

                    intent.putExtra("isTemp", true)

                    activity.startActivityForResult(intent, RESULT_OK)
                }
            }
        }
    }

    private var isTemp = false
    private var job: Job? = null
    private var tempNodeData: TempNoteData = TempNoteData()
    private var mBrushEraserDialog: PopupWindow? = null

    private fun showBrushEraserPopup() {
        val builder = PopupBrushEraserBinding.inflate(LayoutInflater.from(this))
        val popupWindow = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(builder.root)

        mBrushEraserDialog = popupWindow
        // Screen width minus 40 dp, shown at x = 20 dp, leaves a 20 dp gap on each side.
        mBrushEraserDialog?.width = resources.displayMetrics.widthPixels - dp2px(this, 40f)
        mBrushEraserDialog?.height = dp2px(MyApp.mContext, 86f)

        val location = IntArray(2)
        binding.llBrushView.getLocationOnScreen(location)
        // Subtracting the popup height from the top of llBrushView puts the popup's bottom edge on
        // the brush bar.
        mBrushEraserDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(this, 20f),
            location[1] - mBrushEraserDialog!!.height
        )


        val flBrushEraserLocation = IntArray(2)
        binding.flBrushEraser.getLocationOnScreen(flBrushEraserLocation)
        val layoutParams = builder.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart =
            flBrushEraserLocation[0] +dp2px(MyApp.mContext, 3f)
        mBrushEraserDialog?.setOnDismissListener {
            setBrushOffIcon()
        }
        //初始化当前的进度
        val currentProgress = (DrawCache.eraserSize/40f * 100).toInt()
        builder.sbProgress.progress = currentProgress
        builder.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                p0?.run {
                    // This is the reverse of the mapping above: progress 25 gives 10 dp. The board
                    // gets pixels, while DrawCache keeps the dp value.
                    val currentProgress = 40F * (progress/100f)
                    binding.drawBoardView.setEraserStrokeWidth(dp2px(this@NoteActivity, currentProgress))
                    DrawCache.eraserSize = currentProgress
                }
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {
            }
            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

    }

    @Subscribe
    fun onGetMarketKindSuccess(event: EventBusModel) {
        // The lists are cleared only on this code, but the fetch runs for every event delivered
        // here.
        if (event.code == "getMarketKindSuccess") {
            //重新获取到了镜贴分类
            viewModel.brushCategory.clear()
            viewModel.userBrushList.clear()
        }
        viewModel.getUserMarketKindList(3) { categories, _ ->
            launchUI(lifecycleScope) {
                // The add goes through launchUI because this subscriber uses the default posting
                // thread, and the callback thread is not fixed here.
                categories?.let { viewModel.brushCategory.addAll(it) }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollStatu(event: EventBusModel) {
        if (event.code == "isBottom") {
            // firstObject must be a Boolean for "isBottom" events, or the cast throws. invisibles
            // keeps the layout's space, so the page does not shift.
            if (event.firstObject as Boolean) {
                visibles(binding.addOrRemovePageLayout)
            } else invisibles(binding.addOrRemovePageLayout)
        } else if (event.code.equals("AiSticker")) {
            getStickerCategory()
        }
    }

    private fun setEditTemplate(boolean: Boolean = false) {
        if (boolean) {
            gones(binding.ivSaveTemplate)
            binding.tvComplete.text = "保存模版"
            binding.tvComplete.click {
                // Both modes refuse to finish while the brush bar is still visible, so unfinished
                // strokes are never saved.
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
                    // The screenshot is taken before the dialog data is saved.
                    onScreenshotSticker()
                    onSaveDialogData()
                }
            }
        }

    }

    private fun showSaveTemplateDialog() {
        val builder = DialogAiStickerNameBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.84f)
            .setGravity(Gravity.CENTER)
            .build(builder.root)
        builder.tvLabel.text = "给模板命个名吧"
        builder.etName.hint = "请输入名字"
        var job: Job? = null
        builder.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Cancelling the previous update means only the latest text length is written to
                // the counter.
                job?.cancel()
                job = launchUI(lifecycleScope) {
                    builder.tvCheckNumber.text = p0?.length.toString() + "/20"
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        builder.tvCancel.click {
            dialog.dismiss()
        }
        builder.tvSave.click {
            // The input is trimmed first, so a name made only of spaces is rejected.
            val name = builder.etName.text.toString().trim()
            if (name.isEmpty() || name.isNullOrBlank()) {
                ToastUtil.showCustomCenterToast(this@NoteActivity,"请先输入模板名字")
                return@click
            }
            saveTemplate(name)
            dialog.dismiss()

        }


        // The keyboard is requested 500 ms after the dialog is built rather than at once.
        builder.etName.postDelayed({
            KeyboardktUtils.showKeyboard(builder.etName);
        }, 500);

    }

    fun saveTemplate(name: String) {
        showLoadingView()
        viewModel.saveTemplate(binding.stickerView,stickerManger.json,name){
            hideLoadingView()
            // A non-null error is shown as it is. Otherwise the save counts as a success, even
            // when the result itself is null. Toasts go through launchUI because the callback
            // thread is not fixed here.
            if (it?.error!=null){
                launchUI(lifecycleScope) {
                    ToastUtil.showCustomCenterToast(this@NoteActivity,it?.error.toString())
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
        if (job == null || job?.isActive == false) {
            // Every 3 seconds the current sticker JSON overwrites the cached temp note. The loop
            // ends only when lifecycleScope is cancelled, because Int.MAX_VALUE rounds of 3 s
            // never finish in practice.
            launchUI(lifecycleScope) {
                for (i in 0 until Int.MAX_VALUE) {
                    delay(3000)

                    // save temp note sticker data
                    tempNodeData.jsonData = stickerManger.json
                    NoteCache.saveTempNoteData(tempNodeData)
                }
            }
        }
    }

    /**
     * clear temp note memory cache data
     */
    private fun clearTempNote() {
        NoteCache.clearTempNoteData()
    }

    /**
     * Outside temp mode, or when the cached jsonData is null or empty, the body passed in is
     * returned unchanged. Otherwise the cached JSON wins, so autosaved edits replace the launch
     * body.
     */
    private fun checkBody(bodyData: String?): String? {
        var bodyData = bodyData
        if (isTemp) {
            // This local shadows the field of the same name and reads NoteCache directly.
            val tempNodeData = NoteCache.tempNoteData
            if (tempNodeData?.jsonData.isNullOrEmpty()) {
                return bodyData
            }

            if (bodyData != tempNodeData?.jsonData) {
                bodyData = tempNodeData?.jsonData
            }
        }

        return bodyData
    }

    fun toMakeAiSticker() {
        onChoisePickerData(35)
    }

    override fun getViewModelClass(): Class<NoteViewModel> = NoteViewModel::class.java

    override fun noteTitle(title: String) {
    }

    override fun useEventBus(): Boolean = true
}
