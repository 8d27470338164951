/*
 * Flips weather use in the save dialog and hides the keyboard for the title field. Which panels
 * appear depends on the old value of activity.mWeatherFlag, which is then inverted.
 */
package com.tech.moodnote.feature.main.home

import android.view.View

import com.tech.moodnote.databinding.DialogHabookEditSaveBinding
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.util.KeyboardktUtils

import kotlin.jvm.internal.Ref

/** 日记本编辑保存弹窗：使用天气切换 */
class SaveDialogWeatherToggleLambda(
    private val isDayClickFlag: Ref.BooleanRef,
    private val activity: NoteActivity,
    private val binding: DialogHabookEditSaveBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        isDayClickFlag.element = false
        // A false flag opens the weather panel and hides the main section, picker and submit
        // button, then becomes true; a true flag closes the panel and restores the main section.
        if (!activity.mWeatherFlag) {
            //有天气布局
            visibles(binding.rlWeatherLayout)
            gones(binding.llHabLayout, binding.optionspicker, binding.tvSubmitSave)
        } else {
            gones(binding.rlWeatherLayout)
            visibles(binding.llHabLayout, binding.tvSubmitSave)
        }
        activity.mWeatherFlag = !activity.mWeatherFlag
        KeyboardktUtils.hideKeyboard(binding.etBookTitleName)
    }
}
