package com.tech.moodnote.feature.main.home

import android.Manifest
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.builder.PopupWindowBuilder
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.LayoutPopPermissionTipsBinding
import com.tech.moodnote.databinding.LayoutPopupLayerIndexBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.visible
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.util.ToastUtil
import com.tech.moodnote.views.sticker.StickerImageView
import com.tech.moodnote.views.sticker.StickerManagerDelegate

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    private val tapeHelper = NoteTapeHelper()

    // 图层的dialog
    private var mLayerDialog: PopupWindow? = null

    // 画笔的模式
    private var mBrushStyleDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushColorSelectDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null

    /**
     * 检查是否有写入读取权限
     */
    private fun checkWriteReadPermission(): Boolean {
        val mWritePermission =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return if (mWritePermission != PackageManager.PERMISSION_GRANTED) {
            showPermissionTips(
                "本地存储权限使用说明", "仅用于保存贴纸图片和选择相册中的照片来上传贴纸.",
                {
                    // The request is sent only after the user taps continue. The method has
                    // already returned false, so the outcome arrives in
                    // onRequestPermissionsResult.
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
    /**
     * Returns true when no sticker is selected, meaning the caller should stop; it shows a toast
     * in that case.
     */
    private fun checkLayer(): Boolean {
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
        val viewBinding = LayoutPopPermissionTipsBinding.inflate(layoutInflater)
        // The dialog cannot be cancelled by back or an outside tap, so the user must choose one of
        // its two buttons.
        val dialog = DialogBuilder.get(this)
            .setWidth(0.86f)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .build(viewBinding.root)
        viewBinding.tvTips.text = tips
        viewBinding.tvTitle.text = title
        // Cancel closes the dialog without requesting anything, so the permission stays denied.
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
        if (checkLayer()) return
        // The popup is built once and reused on later opens.
        if (mLayerDialog == null) {
                initLayerDialog()
            }
            binding.ivLayerIndex.setImageResource(R.drawable.ic_layer_index_selected)
            mLayerDialog?.width = resources.displayMetrics.widthPixels / 2
            mLayerDialog?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The popup is half the screen wide, so shifting it left by a quarter screen and right
            // by half the icon width centres it under the icon. For example, a 1080 px screen and
            // a 100 px icon give a 540 px popup and an x offset of -270 + 50 = -220.
            mLayerDialog?.showAsDropDown(
                binding.ivLayerIndex,
                -resources.displayMetrics.widthPixels / 4 + binding.ivLayerIndex.width / 2,
                dp2px(MyApp.mContext, 25f)
            )
            // Restores the unselected icon when the popup closes by any route. Setting it on every
            // show replaces the previous listener.
            mLayerDialog?.setOnDismissListener {
                binding.ivLayerIndex.setImageResource(R.drawable.ic_layer_index)
            }

    }
    private fun initLayerDialog() {
        val pwbinding = LayoutPopupLayerIndexBinding.inflate(LayoutInflater.from(this))
        mLayerDialog = PopupWindowBuilder
            .get(this)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .build(pwbinding.root)
        pwbinding.btMoveToTop.click {
            stickerManger.layerMoveToTop()
            mLayerDialog?.dismiss()
        }
        pwbinding.btMoveToAbove.click {
            stickerManger.layerMoveAbove()
            mLayerDialog?.dismiss()
        }
        pwbinding.btMoveToNext.click {
            stickerManger.layerMoveBelow()
            mLayerDialog?.dismiss()
        }
        pwbinding.btMoveToBottom.click {
            stickerManger.layerMoveToBottom()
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
            // 100 must match the request code passed at 54. Only the first result, the write
            // permission, is checked. An empty result array falls through to the else branch and
            // is rechecked there.
            100 -> if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝授权
                runOnUiThread(Runnable {
                    // Skips the toast once the activity is finishing.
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
        // The back key is always consumed here. Open panels are checked in this order, and only
        // when none is visible does the activity finish.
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
        binding.stickerView.clearCurrentSticker()
        binding.stickerView.invalidate()
        initDrawBoard()
        visibles(binding.llBrushView, binding.drawBoardView, binding.drawBoardRedoView)
        if (viewModel.selectedBrushData == null) {   //如果没有选择模版，画布就是可以作画
            binding.drawBoardView.setDrawMode(1)
        } else {
            onSelectBrushData(viewModel.selectedBrushData!!)
        }
        // 拦截工具栏上的触摸事件，避免传递到下层画布
        binding.llBrushView.setOnTouchListener { _, _ ->
            true
        }
        // Each toolbar button ignores taps while its own popup is showing, so setBrushIcon is not
        // run again for an open popup.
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
                // Mode 9 is set before the eraser popup opens.
                binding.drawBoardView.setDrawMode(9)
                setBrushIcon(4)
            }
        }
        binding.tvBrushCancle.click {
            // The drawing is discarded before the brush UI is hidden.
            binding.drawBoardView.clear()
            brushCancle()
        }
        binding.tvBrushSubmit.click {
            brushSaveData()
        }
    }


    // region 画笔模式
    private fun brushSaveData() {
        showLoading()
        // The bounds and the root size are read before the board is cleared below. The callback
        // uses these captured values.
        val targetBounds = binding.drawBoardView.targetBounds
        val rootViewWidth = binding.paintRootLayout.width
        val rootViewHeight = binding.paintRootLayout.height
        viewModel.uploadDrawResult(
            binding.drawBoardView.imageBitmap,
            targetBounds,
            rootViewWidth,
            rootViewHeight
        ) { bitmap ->
            val itemView = StickerImageView(this).apply {
                setImageBitmap(bitmap)
            }
            binding.stickerView.addBitmapSticker(itemView, targetBounds, rootViewWidth, rootViewHeight)
            binding.ivThumbWrap.visible()
            // Loading stays visible for 1 * 1000 ms after the sticker is added.
            binding.stickerView.postDelayed(Runnable {
                hideLoading()
            }, 1 * 1000.toLong())
            itemView.onStickerOperationListener = this
        }
        // The board is cleared and hidden straight away, without waiting for the upload callback.
        binding.drawBoardView.clear()
        gones(binding.llBrushView, binding.drawBoardView, binding.drawBoardRedoView)
        dismissAllDrawStylePopup()
    }


    private fun brushCancle() {
        gones(binding.llBrushView, binding.drawBoardView, binding.drawBoardRedoView)
        // Each brush popup is dismissed only if it is currently showing.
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

}
