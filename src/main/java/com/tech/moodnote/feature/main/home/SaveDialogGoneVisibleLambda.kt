/*
 * Closes the weather panel and the options picker in the save dialog, and brings back the main
 * section and the submit button.
 */
package com.tech.moodnote.feature.main.home

import android.view.View

import com.tech.moodnote.databinding.DialogHabookEditSaveBinding
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.visibles

import kotlin.jvm.internal.Ref

/** 日记本编辑保存弹窗：天气布局隐藏 */
class SaveDialogGoneVisibleLambda(
    private val binding: DialogHabookEditSaveBinding,
    private val isDayClickFlag: Ref.BooleanRef
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        gones(binding.rlWeatherLayout, binding.optionspicker)
        visibles(binding.llHabLayout, binding.tvSubmitSave)
        // The flag is a Ref shared with other save-dialog handlers, such as the weather toggle, so
        // clearing it here is visible to them.
        isDayClickFlag.element = false
    }
}
