/*
 * Lists the user's AI stickers and lets the user rename, delete and add them. Each onResume runs
 * loadData, which collects viewModel.aiStickers, switches between the list and the empty layout,
 * and hands the data to MyStickerManagerListAdapter. The adapter reports rename and delete taps
 * back through OnItemListener, and those open dialogs that call the view model. Adding a sticker
 * is a chain of results: the image picker returns under request 35, UCrop returns under request
 * 13, and the cropped file is then opened in AiSplitStickerActivity. A successful delete posts an
 * "AiSticker" EventBus event, and onMessageEvent answers it by reloading the list.
 */
package com.tech.moodnote.feature.main.ai

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MyStickerManagerListAdapter
import com.tech.moodnote.api.Constants
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityStickerManagerBinding
import com.tech.moodnote.databinding.DialogAiStickerNameBinding
import com.tech.moodnote.databinding.DialogAistickerNewuserBinding
import com.tech.moodnote.databinding.DialogAistickerTutorialBinding
import com.tech.moodnote.databinding.DialogHabookDeleteBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.util.FileUtil
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.LogUtil
import com.tech.moodnote.util.ToastUtil
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the adapter's OnItemListener so that rename and delete taps on a row arrive in
 * onStickerUpdateName and onStickerDel.
 */
class MyStickerManagerActivity :
    BaseVMActivity<ActivityStickerManagerBinding, AiStickerViewModel>(),
    MyStickerManagerListAdapter.OnItemListener {

    override fun getViewModelClass(): Class<AiStickerViewModel> = AiStickerViewModel::class.java
    override fun useEventBus(): Boolean = true

    /**
     * 0 AI贴纸
     * 1 贴纸管理
     */
    private var mType = 0

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
    }


    var mStickerListAdapter: MyStickerManagerListAdapter? = null
    override fun initData() {
        // Only a positive extra replaces the default 0. A missing extra, 0 or a negative value
        // keeps mType at 0.
        val type = intent.getIntExtra("type", 0)
        if (type > 0){
            mType = type
        }
        // Only mType 1 gets the "贴纸管理" title. For example, an extra of 2 sets mType to 2, but the
        // title still reads "AI贴纸".
        if (mType == 1){
            binding.tvTitleName.text = "贴纸管理"
        }else{
            binding.tvTitleName.text = "AI贴纸"
        }
        setListAdapter()

        onViewClick()
    }
    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the list is fetched again after the user returns from
        // the picker, the cropper or AiSplitStickerActivity.
        loadData()
    }

    private fun loadData(){
        launchUI( lifecycleScope) {
            // A null or empty result hides both the list and the add button and shows the empty
            // layout. The adapter still receives res.data, even when it is null.
            viewModel.aiStickers.collect { res ->
                if (res.data.isNullOrEmpty()){
                    binding.rvSticker.visibility = View.GONE
                    binding.tvAddSticker.visibility = View.GONE
                    binding.aiEmptyLayout.visibility = View.VISIBLE
                }else{
                    binding.rvSticker.visibility = View.VISIBLE
                    binding.tvAddSticker.visibility = View.VISIBLE
                    binding.aiEmptyLayout.visibility = View.GONE
                }
                mStickerListAdapter?.setNewInstance(res.data)
            }
        }

    }

    private fun onViewClick() {
        binding.ivBackImg.click {
            finish()
        }
        binding.ivMoreSticker.click {

        }
        // A guest is sent to login through the "showLogin" event and never reaches the picker.
        binding.ivAddSticker.click {
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@click
            }
            // 35 is the request code that onActivityResult matches to treat the result as a picked
            // image.
            onChoisePickerData(35)
        }
        binding.tvAddSticker.click {
            onChoisePickerData(35)
        }
    }

    private fun setListAdapter() {
        mStickerListAdapter = MyStickerManagerListAdapter().apply {
            setOnItemListener(this@MyStickerManagerActivity)
        }
        binding.rvSticker.adapter = mStickerListAdapter
        // A vertical LinearLayoutManager, so stickers are shown as a single column of rows.
        val layoutManager = LinearLayoutManager(this)
        binding.rvSticker.layoutManager = layoutManager
    }

    /**
     * 命名
     */
    private var tempEdit: CharSequence? = null
    /**
     * Builds a rename dialog that cannot be closed by an outside touch or the back key, so only
     * Cancel or a successful Save closes it. The field starts with the current name and the cursor
     * at its end.
     */
    override fun onStickerUpdateName(item: StickerCategory) {
        val bindingPop = DialogAiStickerNameBinding.inflate(layoutInflater)
        val build = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setWidth(0.84f)
            .setCancelable(false)
            .build(bindingPop.root)
        build.setOnDismissListener { }
        bindingPop.etName.setText(item.name)
        bindingPop.etName.setSelection(item.name.length)
        bindingPop.tvCancel.click {
            build.dismiss()
        }
        bindingPop.ivEditClear.click {
            bindingPop.etName.setText("")
        }
        bindingPop.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                tempEdit = s
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Caps the name at 8 characters. Pasting "abcdefghij" shows a toast, sets the text to
            // "abcdefgh" and puts the cursor at 8. The setText call fires this listener again, but
            // the length is then 8, so it does not loop.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 8) {
                    ToastUtil.showCustomCenterToast(this@MyStickerManagerActivity, getString(R.string.ai_edit_length))
                    bindingPop.etName.setText(s.toString().substring(0, 8))
                    bindingPop.etName.setSelection(8)
                }
            }
        })
        bindingPop.tvSave.click {
            // An empty name shows the field's hint as the error message, and the dialog stays
            // open.
            if (bindingPop.etName.text.isEmpty()) {
                toastError(bindingPop.etName.hint.toString())
                return@click
            }
            updateAiSticker(build, item.id, bindingPop.etName.text.toString())
        }
        // The keyboard is requested half a second after the dialog is built, not immediately.
        launchUI(lifecycleScope) {
            delay(500)
            KeyboardktUtils.showKeyboard(bindingPop.etName)
        }

    }

    /**
     * A null id is sent as "0". The dialog is dismissed on every emission, whether it reports
     * success or failure. Only a success triggers loadData.
     */
    private fun updateAiSticker(build: Dialog, id: Int?, name: String?) {
        launchUI(lifecycleScope) {
            viewModel.updateAiStickerName((id ?: 0).toString(), name).collect {
                build.dismiss()
                when {
                    it.error != null -> {
                        toastError(it.error?.message)
                    }

                    else -> {
                        ToastUtil.showCustomCenterToast(this@MyStickerManagerActivity, "保存成功")
                        loadData()
                    }
                }
            }
        }

    }

    /**
     * Unlike rename, a successful delete does not call loadData here. It posts "AiSticker", and
     * this activity's onMessageEvent, like any other subscriber, reloads on that event.
     */
    private fun deleteAiSticker(build: Dialog, id: Int?){
        launchUI(lifecycleScope) {
            viewModel.deleteAiSticker((id ?: 0).toString()).collect {
                build.dismiss()
                when {
                    it.error != null -> {
                        toastError(it.error?.message)
                    }

                    else -> {
                        ToastUtil.showCustomCenterToast(this@MyStickerManagerActivity, "删除成功")
                        EventBus.getDefault().post(EventBusModel("AiSticker"))
                    }
                }
            }
        }
    }


    /**
     * Confirmation dialog for deletion. It can be dismissed by an outside touch or the back key,
     * and only the OK button calls deleteAiSticker.
     */
    override fun onStickerDel(item: StickerCategory) {
        val bindingPop = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val build = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.75f)
            .setGravity(Gravity.CENTER)
            .build(bindingPop.root)
        bindingPop.tvContentName.text = "确定要删除吗？"
        build.setOnDismissListener { }
        bindingPop.tvCancle.click {
            build.dismiss()
        }
        bindingPop.tvOk.click {
            deleteAiSticker(build, item.id)
        }
    }

    private fun onChoisePickerData(requestCode: Int) {
        MXImagePicker.setDebug(true)
        // The loader is registered again on every call. It loads an existing local file first,
        // then a path starting with "http" as a URL, and otherwise parses the path as a Uri.
        MXImagePicker.registerImageLoader { item, imageView ->
            if (File(item.path).exists()) {
                Glide.with(imageView).load(File(item.path)).placeholder(R.drawable.ic_splash_logo).into(imageView)
            } else if (item.path.startsWith("http")) {
                Glide.with(imageView).load(item.path).placeholder(R.drawable.ic_splash_logo).into(imageView)
            } else {
                Glide.with(imageView).load(Uri.parse(item.path)).placeholder(R.drawable.ic_splash_logo).into(imageView)
            }
        }
        MXImagePicker.registerActivityCallback { activity ->
            ImmersionBar.with(activity)
                .autoDarkModeEnable(true)
                .statusBarColorInt(resources.getColor(R.color.white))
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init()
        }
        // Limits the picker to one image with the camera enabled. The result comes back in
        // onActivityResult under the given request code.
        startActivityForResult(
            MXPickerBuilder().setMaxSize(1).setCameraEnable(true).createIntent(this), requestCode
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                35 -> {
                    val result = MXPickerBuilder.getPickerResult(data) // 获取图片路径
                    if (result.isNotEmpty()) {
                        // Only the first picked path is cropped, in cover mode.
                        cutWithUCrop(result[0], true)
                    }
                }
                13 -> {
                    // The non-null assertions make a missing intent, a missing output Uri or an
                    // unresolved path throw instead of being skipped.
                    val resultUri = UCrop.getOutput(data!!)
                    val pathAbove19 = FileUtil.getPathAbove19(this, resultUri!!)
                    if (pathAbove19!!.isNotEmpty()) {
                        val intent = Intent(this, AiSplitStickerActivity::class.java)
                        intent.putExtra("img", pathAbove19)
                        // A negative request code means no result is delivered back, so the list
                        // is refreshed by the onResume reload instead.
                        startActivityForResult(intent, -1)
                    }
                }
            }
        }
    }

    /***
     * 裁切图片,或其他功能
     * @param sourceFilePath 原始文件路径
     * @param fromCover      是否为封面裁切
     */
    private fun cutWithUCrop(sourceFilePath: String, fromCover: Boolean) {
        var width = 0f
        var height = 0f
        // In cover mode the crop box is the screen width by 435 dp. If the screen is 1080 px wide
        // and dp2px(435) returns 1305, the aspect ratio and the maximum output are both 1080 x
        // 1305. Otherwise the full screen size is used.
        if (fromCover) {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = dp2px(this, 435f).toFloat()
        } else {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = resources.displayMetrics.heightPixels.toFloat()
        }
        val targetDirPath = Constants.COVER_AFTER_SHEAR_DIR
        var res: Boolean
        // Each directory is created with mkdir, one level at a time, and the result is only
        // logged, never checked.
        val file = File(FileUtil.YCHAT_DIR)
        if (!file.exists()) {
            res = file.mkdir()
            LogUtil.i("res: $res")
        }
        val coverAfterShear = File(targetDirPath)
        if (!coverAfterShear.exists()) {
            res = coverAfterShear.mkdir()
            LogUtil.i("res: $res")
        }
        // Only non-cover crops clear the output directory first, so cover crops add a new file
        // each time.
        if (!fromCover) {
            /* 删除之前裁切的文件 */FileUtil.deleteFiles(targetDirPath)
        }
        // The output file name is the current time in milliseconds plus ".jpg", so each crop
        // writes a new file.
        val destinationPath =
            Constants.COVER_AFTER_SHEAR_DIR + System.currentTimeMillis() + ".jpg"
        //根据原始文件路径生成File对象
        val sourceFile = File(sourceFilePath)
        // A missing source file shows a toast and no crop is started.
        if (!sourceFile.exists()) {
            ToastUtil.showToast(this, R.string.file_not_exist)
            return
        }
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setToolbarTitle("")
        //根据原始文件与目的文件生成Uri对象
        UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(File(destinationPath)))
            .withOptions(options)
            .withAspectRatio(width, height)
            .withMaxResultSize(
                width.toInt(),
                height.toInt()
            )
            .start(this, 13)
    }

    /**
     * AIp贴纸教程第1步
     */
    private fun showTutorialDialog() {
        // Bottom dialog for the first tutorial step. "New user" dismisses it and moves to
        // tutorialDialog, "choose picture" dismisses it and opens the picker, and Cancel only
        // dismisses it.
        val binding = DialogAistickerNewuserBinding.inflate(layoutInflater)
        val dialog = DialogBuilder.get(this)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setGravity(Gravity.BOTTOM)
            .build(binding.root)
        binding.tvNewUser.click {
            tutorialDialog()
            dialog.dismiss()
        }
        binding.tvChoosePic.click {
            onChoisePickerData(35)
            dialog.dismiss()
        }
        binding.tvCancel.click {
            dialog.dismiss()
        }
    }

    /**
     * AIp贴纸教程第2步
     */
    private fun tutorialDialog() {
        // Second tutorial step: a full-width bottom dialog with a two-column grid of the tutorial
        // images and a close button.
        val binding = DialogAistickerTutorialBinding.inflate(layoutInflater)
        val dialog = DialogBuilder.get(this)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setWidth(1f)
            .setGravity(Gravity.BOTTOM)
            .build(binding.root)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The callback passed in closes this dialog once the user starts making a sticker from a
        // tutorial image.
        binding.recyclerView.adapter = getAdapter {
            dialog.dismiss()
        }
        binding.ivClose.click {
            dialog.dismiss()
        }
    }

    /**
     * Each item in Constants.aiTutorialImages is shown in ivLogo. Tapping its make button opens
     * AiSplitStickerActivity with that image, then runs makeClick, which does nothing by default.
     */
    private fun getAdapter(makeClick: () -> Unit = {}) =
        object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_aisticker_tutorial,
            Constants.aiTutorialImages
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<ImageView>(R.id.ivLogo).load(item)
                holder.getView<View>(R.id.tvMake).click {
                    val intent = Intent(this@MyStickerManagerActivity, AiSplitStickerActivity::class.java)
                    intent.putExtra("img", item)
                    startActivityForResult(intent, -1)
                    makeClick()
                }
            }
        }

    /**
     * Runs on the main thread with priority 1. Only the "AiSticker" code reloads the list, and any
     * other code is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        when (event.code) {
            "AiSticker" -> {
                loadData()
            }
        }
    }
}
