/*
 * Shows a centered, cancellable dialog at 70% of the width, with a message chosen by a type code.
 * The cancel button only closes it. The confirm button calls VipCenterActivity.startVipCenter and
 * then closes it. Each call inflates a fresh binding and builds a new dialog through
 * DialogBuilder, so nothing is shared between calls.
 */
package com.tech.moodnote.feature.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.tech.moodnote.R
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.databinding.DialogVipEnterViewBinding
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click

object VipDialog {
    fun onShowVipDialog(type: Int, context: Context) {
        val binding = DialogVipEnterViewBinding.inflate(LayoutInflater.from(context))
        val dialog = DialogBuilder.get(context)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.7f) // 宽度
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        // Only types 1 and 2 have their own messages. Zero, negative or any other value falls back
        // to the note message.
        when (type) {
            1 -> {
                binding.tvContentName.text = context.getString(R.string.dialog_ha_content)
            }
            2 -> {
                binding.tvContentName.text = context.getString(R.string.dialog_book_content)
            }
            else -> {
                binding.tvContentName.text = context.getString(R.string.dialog_note_content)
            }
        }
        binding.tvCancle.text = context.getString(R.string.draft_btn_cancle)
        binding.tvOk.text = context.getString(R.string.vip_btn_submit)
        dialog.setOnDismissListener {
        }
        binding.tvCancle.click {
            dialog.dismiss()
        }
        binding.tvOk.click {
            // The VIP center is started before the dialog is dismissed, so the dialog closes
            // whether or not that call changes screens.
            VipCenterActivity.startVipCenter()
            dialog.dismiss()
        }
    }
}
