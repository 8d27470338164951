package com.tech.moodnote.feature.main.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.moodnote.R
import com.tech.moodnote.adapter.HabEditStickTypeListAdapter
import com.tech.moodnote.adapter.HandAccountBookEditTemplateTypeAdapter
import com.tech.moodnote.adapter.HandAccountTemplateListAdapter
import com.tech.moodnote.api.Constants
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.DialogNoteVipRenewalBinding
import com.tech.moodnote.feature.main.ai.AiSplitStickerActivity
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.MarketKindList
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.model.StickerList
import com.tech.moodnote.model.TemplateCategory
import com.tech.moodnote.model.TemplateList
import com.tech.moodnote.util.FileUtil
import com.tech.moodnote.util.LogUtil
import com.tech.moodnote.util.ToastUtil
import com.tech.moodnote.views.sticker.StickerData
import com.tech.moodnote.views.sticker.StickerManagerDelegate
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    var mStickerTitleData: StickerCategory? = null
    var mBgTitleData: TemplateCategory? = null
    var mStickerTitleAdapter: HabEditStickTypeListAdapter? = null
    var mTitleIndex = 0
    var mBgIndex = 0
    private var mKindList: List<MarketKindList> = ArrayList()


    fun getTempalteList(mCategoryId: Int) {
        lifecycleScope.launch {
            val stickerList = viewModel.getTemplateList(mCategoryId)
            // Collection is tied to the activity lifecycle and is cancelled when it is destroyed.
            stickerList.collect(TempalteListCollector(this@NoteActivity))
        }
    }


    fun setStickTypeAdapter(mutableList: MutableList<StickerCategory>) {
        mStickerTitleAdapter = HabEditStickTypeListAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        binding.mStickerTypeRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mStickerTypeRecyclerView.adapter = mStickerTitleAdapter
        // Restores the scroll to the last selected sticker category.
        binding.mStickerTypeRecyclerView.scrollToPosition(mTitleIndex)
        mStickerTitleAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.getItem(i) as StickerCategory
            for (category in mStickerTitleAdapter!!.data) {
                // Single selection: only the entry with the same id and name stays checked.
                category.isChecked = (item.id == category.id && category.name == item.name)
            }
            mStickerTitleAdapter?.notifyDataSetChanged()
            // A category without an id still updates the checked state but does not switch pages.
            item.id ?: return@setOnItemClickListener
            mStickerTitleData = item
            // The pager page index is taken to match the adapter position, so pages must be in
            // category order.
            binding.vp.currentItem = i
        }


    }

    private fun showVipBuyDialog() {
        // VIP弹窗
        val layoutBinding = DialogNoteVipRenewalBinding.inflate(LayoutInflater.from(this))
        val builder = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.85F)
            .setGravity(Gravity.CENTER)
        val dialog = builder.build(layoutBinding.root)
        dialog.setOnDismissListener { }
        layoutBinding.vClose.click { dialog.dismiss() }
        layoutBinding.ivVipRenewal.click {
            // A negative request code makes this act like startActivity, so no result ever reaches
            // onActivityResult.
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
                // Matching also needs squareKind, so entries sharing an id but differing in kind
                // are told apart.
                category.isChecked = (item.id == category.id && item.squareKind == category.squareKind && category.name == item.name)
            }
            adapter.notifyDataSetChanged()
            val id = item.id ?: return@setOnItemClickListener
            mBgTitleData = item
            // 对比MarketKindList中的kind相等时只刷新一次
            if (mKindList.size > 0) {
                for (list in mKindList) {
                    if (list.ossId == item.id && item.squareKind == list.squareKind && list.kind == item.name) {
                        getTempalteList(id)
                        return@setOnItemClickListener
                    }
                }
            }
            getTempalteList(id)
        }
    }

    fun setTempalteListAdapter(mutableList: MutableList<TemplateList>) {
        val adapter = HandAccountTemplateListAdapter(
            R.layout.dialog_habook_edit_add_bg_item,
            mutableList
        )
        adapter.setOnItemClickListener { adapter, _, i ->
            var item = adapter.getItemOrNull(i) as TemplateList? ?: return@setOnItemClickListener

            // VIP templates only apply for month VIP users; everyone else gets the renewal dialog
            // instead.
            if (item.isVip == true && !UserCache.isMonthVip()) {
                showVipBuyDialog()
                return@setOnItemClickListener
            }
            // A null image URL is passed on as an empty string.
            stickerManger.changeBackgroundImage(item.imageUrl ?: "", true)
            changeBottomViewBg()
        }
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.mRecyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or crops return without RESULT_OK and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 选择封面图片后裁剪
                34 -> {
                    val mImagePaths = MXPickerBuilder.getPickerResult(data)
                    if (mImagePaths.isNotEmpty()) {
                        // Keeps everything up to and including the last slash as the crop output
                        // folder, so "/a/b/c.jpg" gives "/a/b/". The sticker crop under 35 reuses
                        // whatever folder was stored last.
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
                        // The negative request code means no result comes back from the cutout
                        // screen.
                        startActivityForResult(intent, -1)
                    }
                }
            }
        }

    }


    private fun cutWithUCrop(sourceFilePath: String, fromCover: Boolean, type: Int) {
        val width: Float
        val height: Float
        // Cover crops are locked to screen width by 435dp. The same numbers cap the output size,
        // so a 1080px-wide screen never yields a wider cover.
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
            // mkdir creates only one level, and its result is only logged.
            val res = ychatDir.mkdir()
            LogUtil.i("res: $res")
        }
        val cutDir = File(cutPath)
        if (!cutDir.exists()) {
            val res = cutDir.mkdir()
            LogUtil.i("res: $res")
        }
        if (!fromCover) {
            FileUtil.deleteFiles(cutPath)
        }
        // Relies on the folder ending in a slash. The millisecond timestamp gives each crop its
        // own file name, such as "/a/b/" + 1712345678901 + ".jpg".
        val destPath = Constants.COVER_AFTER_SHEAR_DIR + System.currentTimeMillis() + ".jpg"
        val file = File(sourceFilePath)
        // A missing source file stops here with a toast, after the folders have already been made.
        if (!file.exists()) {
            ToastUtil.showToast(this, R.string.file_not_exist)
            return
        }
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // The type picks the result code. Type 1 returns under 12 and is uploaded, type 2 returns
        // under 13 and goes to AI cutout. Any other value starts no crop.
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
        lifecycleScope.launchUI(UploadOss(path, this))
    }

    //----------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------
    //----------------------------------------↓  StickerManagerDelegate  ↓-----------------------------------
    //----------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------
    override fun stickerManagerTapEdit(data: StickerData) {
        onChoiseTxtData(data)
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        disLoading()
    }

    override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) {
        // The enabled state and the icon are set together so the button always looks the way it
        // behaves.
        binding.ivUndo.isEnabled = hasUndo
        binding.ivUndo.setImageResource(if (hasUndo) R.drawable.ic_undo_enable else R.drawable.ic_undo)
        binding.ivRedo.isEnabled = hasRedo
        binding.ivRedo.setImageResource(if (hasRedo) R.drawable.ic_redo_enable else R.drawable.ic_redo)
    }


    /**
     * Priority 1 is above the default of 0, so this runs before default-priority subscribers. MAIN
     * delivery is needed because the handler changes views.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if ( event.code == "stickerImg" ) {
            // Throws ClassCastException if an event with this code carries anything other than
            // StickerList.
            val data  = event.firstObject as StickerList
            if ( data.isVip && !UserCache.isMonthVip()) {
                showVipBuyDialog()
                return
            }
            stickerManger.addImage(data.imageUrl ?: "")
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
        if (Build.VERSION.SDK_INT >= 23) {

            // Storage is checked first. Camera is only asked for once storage is granted, and
            // false means a request is pending, so the caller must try again later.
            if (!checkWriteReadPermission()) {
                return false
            }
            return checkCameraPermission()
        }
        return true
    }
    private fun checkCameraPermission(): Boolean {
        val permission = Manifest.permission.CAMERA
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            showPermissionTips(
                "相机权限说明", "仅用于在选择贴纸时，可以更方便的使用拍照功能进行实拍"
            ) { ActivityCompat.requestPermissions(this, arrayOf(permission), 100) }
            return false
        }
        return true
    }
}
