package com.tech.moodnote.feature.main.home

import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.util.ToastUtil
import com.tech.moodnote.views.sticker.StickerManagerDelegate
import java.util.UUID

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {
    private val tapeHelper = NoteTapeHelper()

    private fun onViewClick() {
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
            // Tape mode shows the overlay, whose touch listener always returns true, so touches
            // stop there and never reach the draw board beneath.
            binding.drawBoardRedoView.visibles()

        }
        /**
         *完成按钮
         */
        binding.tvComplete.click {
            //保存当前内容模板数据
            onScreenshotSticker()
            onSaveDialogData()
        }

        binding.tvAdd.click {

            stickerManger.addPage()
            // The page count changed, so the reduce button's style is refreshed.
            showReducBtnStyle()
        }
        binding.tvReduce.click {

            stickerManger.removePage()
            showReducBtnStyle()
        }
        binding.ivEditImg.click {
            viewModel.isEditable().postValue(true)
        }
        binding.ivLayerIndex.click {
            showLayerDialog()
        }
        /**
         * 回撤
         */
        binding.ivUndo.click {
            stickerManger.undo()
        }
        /**
         * 重做
         */
        binding.ivRedo.click {
            stickerManger.redo()
        }
        binding.ivShowAllView.click {
            // With the AI sticker panel showing in this mode, the button switches the bottom
            // background instead of resizing the list.
            if (mType == 1 && mStickerType == 2 && binding.llAiStickerNomal.isVisible) {
                changeBottomViewBg()
            } else {
                val llp = binding.rlListView.layoutParams
                if (!viewModel.isExpandTickerList) {
                    viewModel.isExpandTickerList = true
                    if (mType == 1) {
                        // Expanded height depends on mType (321dp or 429dp). Collapsed is always
                        // 149dp.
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
                // Reassigning layoutParams makes the new height take effect.
                binding.rlListView.layoutParams = llp
            }
        }
        binding.drawBoardView.setOnTouchListener { v, event ->
            dismissAllDrawStylePopup()
            tapeHelper.dismissAllDrawStylePopup()
            // Returning false leaves the event unconsumed, so the board still draws after the
            // style popups are dismissed.
            false
        }
        // 遮罩层，拦截触摸事件
        binding.drawBoardRedoView.setOnTouchListener { _, _ ->
            true
        }
        binding.ivBoardDrawUndo.click {
            binding.drawBoardView.undo()
            // tapeHelper.binding must already be set when this is tapped, or the !! throws. While
            // the tape panel is open its own undo/redo buttons are refreshed (redo state first,
            // then undo) instead of the brush ones.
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
            // Saving a template is refused while the brush or tape panel is still open.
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
        val name = UUID.randomUUID().toString()
        viewModel.uploadScreenshotSticker(binding.stickerView, name) { name ->
            Log.v("ddddd", name.toString())

            // This stores the name given to the callback, which shadows the generated UUID name.
            stickerManger.data.noteShearImg = name.toString()
        }
    }


}
