/*
 * Turns one photo into a set of cut-out stickers, lets the user pick some and saves them under a
 * name. initData hands the photo to AIManager and registers this activity as its listener. Its
 * callbacks then drive the screen: status changes move the progress bar and create the grid
 * adapter, loadImage and loadImages fill it, and a Handler tick loop ends the wait after 80 ticks.
 * Saving opens a name dialog, joins the checked image URLs and passes them to the view model,
 * whose result posts an EventBus event and closes the screen.
 */
package com.tech.moodnote.feature.main.ai

import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.AiStickerAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.databinding.ActivityAiSplitStickerBinding
import com.tech.moodnote.databinding.DialogAiStickerNameBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.load
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.StickerList
import com.tech.moodnote.util.AIManager
import com.tech.moodnote.util.AIStatus
import com.tech.moodnote.util.HandleAIImageListener
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.ProcessedData
import com.tech.moodnote.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * 实现ai分割贴纸
 */
class AiSplitStickerActivity : BaseVMActivity<ActivityAiSplitStickerBinding, AiStickerViewModel>(), HandleAIImageListener {

    var mAiStickerAdapter: AiStickerAdapter? = null
    /**
     * Set only when the image path is local, not an http or https URL.
     */
    private var mStickerImage:String?=null

    var mAiStickerList: MutableList<StickerList> = ArrayList()

    /**
     * Counts timeout ticks; it is not reset, so it accumulates across any further tick chains
     * started in this activity.
     */
    private var progressTicks = 0
    /**
     * Holds the name field's text as it was just before each edit.
     */
    private var tempEdit: CharSequence? = null
    private val WHAT_INCREASE = 1
    /**
     * Each WHAT_INCREASE message bumps the tick count and schedules the next one after a random
     * delay, so the wait is a self-renewing chain until it is removed.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_INCREASE) {
                progressTicks++
                sendEmptyMessageDelayed(WHAT_INCREASE, getRandomNumber(50, 3000))
                // 进度到80仍未完成，视为超时
                if (progressTicks >= 80) {
                    // UI work is posted through lifecycleScope instead of done inline, and the
                    // chain is stopped right after so no more timeout toasts follow.
                    lifecycleScope.launchUI {
                        ToastUtil.showCustomCenterToast(this@AiSplitStickerActivity, "识别贴纸超时")
                        binding.llLoading.gones()
                        AIManager.destroy()
                    }
                    removeMessages(WHAT_INCREASE)
                }
            }
        }
    }

    /**
     * Returns a delay in milliseconds in [start, end); for 50 and 3000 a random value of 0.5 gives
     * 50 + 0.5 * 2950 = 1525.
     */
    fun getRandomNumber(start: Int, end: Int): Long {
        return (start + Math.random() * (end - start)).toLong()
    }


    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
    }

    override fun initData() {
        // With no "img" extra, or an empty one, no recognition starts and only the click handlers
        // are set.
        var url = intent.getStringExtra("img")
        if (!url.isNullOrEmpty()) {
            AIManager.setListener(this)

            // 网络图片，加载json
            if (url.startsWith("http:") or url.startsWith("https:")) {
                AIManager.uploadTutorialJson(url)
            } else {
                // 本地图片，上传
                mStickerImage = url
                AIManager.uploadImage(url)
            }

            // The photo is drawn with a 20dp corner radius, and the loading panel opens at step 1
            // before any status arrives.
            binding.ivPhoto.load(url, radius = dp2px(20f))
            dialogLoading(1)
        }
        onClickView()
    }

    private fun onClickView() {
        binding.ivBackImg.click {
            this.finish()
        }
        binding.ivAiSave.click {
            onSaveClick()
        }

    }

    private fun onSaveClick() {
        // 有选中的贴纸时弹出输入名称弹框
        val imageList = ArrayList<String>()
        // These URLs are only checked to decide whether to open the dialog; createAiSticker
        // collects them again when saving.
        val aiStickerList: List<StickerList> = mAiStickerAdapter?.data ?: emptyList()
        for (ai in aiStickerList.filter { it.checked }) {
            ai.imageUrl?.let {
                if (it.isNotEmpty())
                    imageList.add(it)
            }
        }

        if (imageList.isNotEmpty() && imageList.size>0){
            addStickerName()
        }else{
            ToastUtil.showCustomCenterToast(this, "未选择贴纸")
        }
    }

    fun setStickerAdapter(){
        // A fresh list and adapter replace any earlier ones, so stickers from an earlier pass are
        // dropped; until this runs the adapter is null and loadImage or loadImages calls do
        // nothing.
        mAiStickerList = ArrayList()
        mAiStickerAdapter = AiStickerAdapter(mAiStickerList)
        binding.rvSticker.adapter = mAiStickerAdapter
        binding.rvSticker.layoutManager = GridLayoutManager(this, 4)
        mAiStickerAdapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
            onStickerItemClick(baseQuickAdapter, view, position)

        }
    }

    private fun onStickerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as StickerList
        // Flips the selection, and notifyItemChanged redraws only that cell.
        item.checked = !item.checked
        adapter.notifyItemChanged(position)
    }

    var images = mutableListOf<StickerList>()
    /**
     * Callbacks may arrive off the main thread, so every view change runs inside launchUI.
     */
    override fun updateStatus(status: AIStatus) {
        lifecycleScope.launchUI {
            when (status) {
                AIStatus.spliting -> {
                    binding.llSplitView.visibles()
                    binding.llSticker.gones()
                    binding.vProgressDelBg.setBackgroundColor(getColor(R.color.c_dfd9cc))
                    binding.vProgressOver.setBackgroundColor(getColor(R.color.c_dfd9cc))
                    dialogLoading(1)
                }

                AIStatus.moveBackgournding -> {
                    binding.vProgressDelBg.setBackgroundColor(getColor(R.color.c_231816))
                    binding.vProgressOver.setBackgroundColor(getColor(R.color.c_dfd9cc))
                    dialogLoading(2)
                    // The adapter is created at this stage, so images only show if they are
                    // delivered after the background-removal status.
                    setStickerAdapter()
                }

                AIStatus.done -> {
                    binding.llSticker.visibles()
                    binding.llSplitView.gones()
                    binding.vProgressDelBg.setBackgroundColor(getColor(R.color.c_231816))
                    binding.vProgressOver.setBackgroundColor(getColor(R.color.c_8EEB63))
                    binding.llLoading.gones()
                    // Completion stops the timeout chain so it cannot later report a timeout.
                    handler.removeMessages(WHAT_INCREASE)
                }

                AIStatus.failed -> {
                    binding.llLoading.gones()
                    ToastUtil.showCustomCenterToast(this@AiSplitStickerActivity, "识别贴纸失败")
                    AIManager.destroy()
                    handler.removeMessages(WHAT_INCREASE)
                }
            }
        }
    }

    override fun loadImages(string: List<String>) {
        lifecycleScope.launchUI {

            Log.d("AiImage", "loadImages ${string}")
            // Replaces the whole grid with one unchecked item per URL.
            mAiStickerAdapter?.setNewInstance(string.map { StickerList(imageUrl = it) }.toMutableList())
        }
    }

    override fun loadImage(image: String) {
        lifecycleScope.launchUI {
            Log.d("AiImage", "load Image ${image}")
            // Appends one unchecked item, so stickers can arrive one at a time.
            mAiStickerAdapter?.addData(StickerList(imageUrl = image))
        }
    }

    override fun drawStickerDetectorLine(data: ProcessedData) {
        lifecycleScope.launchUI {
            val point = data.response?.data?.bounds
            // The detected bounds become the photo view's outline points, and invalidate redraws
            // it with them.
            binding.ivPhoto.points = point as ArrayList<List<String>>
            Log.d("AiImage", "drawStickerDetectorLine  $point")
            binding.ivPhoto.invalidate()
        }
    }

    override fun handleNumber() {
        // Starts the timeout tick chain right away; each tick then reschedules itself.
        handler.sendEmptyMessage(WHAT_INCREASE)
    }

    override fun handleFail(message: String) {

    }

    /**
     * No stickers found: shows a message, hides the loading panel and stops the timeout chain.
     */
    override fun handleNoData() {
        lifecycleScope.launchUI {
            ToastUtil.showCustomCenterToast(this@AiSplitStickerActivity, "未识别出贴纸")
            binding.llLoading.gones()
            handler.removeMessages(WHAT_INCREASE)
        }
    }

    override fun onDestroy() {
        // Releases AIManager and drops pending ticks before the activity is torn down.
        AIManager.destroy()
        this.handler.removeMessages(WHAT_INCREASE)
        super.onDestroy()
    }

    fun dialogLoading(step:Int){

        // Step 1 sets 40 percent and step 2 sets 80; any other value only shows the panel.
        binding.llLoading.visibles()
        if (step == 1){
            binding.progress.setProgress(40)
            binding.tvLabel.text = "正在分割中"
        } else if (step == 2){
            binding.progress.setProgress(80)
            binding.tvLabel.text = "正在去除背景中"
        }
    }



    /**
     * 添加贴纸输入名称弹框
     */
    private fun addStickerName(){

        val dialogBinding =
            DialogAiStickerNameBinding.inflate(layoutInflater)
        val dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(false)
            .setWidth(0.84f).setGravity(Gravity.CENTER).setCancelable(false)
            .build(dialogBinding.root)
        // The page background is dimmed while the dialog is open and restored by the dismiss
        // listener.
        binding.llAiRoot.setBackgroundColor(getColor(R.color.c_030715B2))
        dialog.setOnDismissListener {
            binding.llAiRoot.setBackgroundColor(getColor(R.color.c_f5f4ef))
        }

        dialogBinding.tvCancel.click {
            dialog.dismiss()
        }

        dialogBinding.ivEditClear.click {
            dialogBinding.etName.setText("")
        }
        dialogBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                tempEdit = s
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Limits the name to 8 characters: typing a ninth cuts the text back to the first 8
            // and puts the cursor at 8. The setText call runs this callback again, but the length
            // is then 8, so it stops there.
            override fun afterTextChanged(s: Editable?) {

                // 名称最多8个字
                if (s.toString().length > 8) {
                    val msg = getString(R.string.ai_edit_length)
                    ToastUtil.showCustomCenterToast(this@AiSplitStickerActivity,msg)
                    dialogBinding.etName.setText(s.toString().substring(0,8))
                    dialogBinding.etName.setSelection(8)
                }
            }
        })


        dialogBinding.tvSave.click {
            // An empty name is rejected, and the field's hint text is shown as the error.
            if (dialogBinding.etName.text.toString().isNotEmpty()){
                createAiSticker(dialog,dialogBinding.etName.text.toString())
            } else{
                toastError(dialogBinding.etName.hint.toString())
            }
        }

        // Waits 500 ms before opening the keyboard, giving the dialog time to appear.
        lifecycleScope.launchUI {
            delay(500)
            KeyboardktUtils.showKeyboard(dialogBinding.etName)
        }
    }

    fun createAiSticker(dialog: Dialog, name:String){
        lifecycleScope.launchUI {

            // Builds the comma-joined list of checked, non-empty image URLs on the IO dispatcher;
            // for ["a.png", "b.png"] the result is "a.png,b.png".
            val checkedUrls = async(Dispatchers.IO) {
                val imageList = ArrayList<String>()
                val aiStickerList: List<StickerList> = mAiStickerAdapter?.data ?: emptyList()
                for (ai in aiStickerList.filter { it.checked }) {
                    ai.imageUrl?.let {
                        if (it.isNotEmpty())
                            imageList.add(it)
                    }
                }
                imageList.joinToString(",")
            }

            val result = viewModel.createAiSticker(name, checkedUrls.await())
            // Every emitted result closes the dialog. An error is shown as a toast; otherwise a
            // success toast and an "AiSticker" event follow, and the screen closes after one
            // second.
            result.collect {
                dialog.dismiss()
                it.error?.let { error ->
                    toastError(error.message)
                } ?: run {
                    ToastUtil.showCustomCenterToast(this@AiSplitStickerActivity,"保存成功")
                    EventBus.getDefault().post(EventBusModel("AiSticker"))
                    delay(1000)
                    this@AiSplitStickerActivity.finish()
                }
            }
        }
    }


    override fun getViewModelClass(): Class<AiStickerViewModel> {
        return  AiStickerViewModel::class.java
    }

}
