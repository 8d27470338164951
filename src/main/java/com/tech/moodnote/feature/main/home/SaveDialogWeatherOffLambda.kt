/*
 * Turns weather off in the save dialog. It hides the weather panel, shows the date, main section
 * and submit button, and sets mWeatherFlag to false, so the next toggle reopens the panel.
 */
package com.tech.moodnote.feature.main.home

import android.view.View

import com.tech.moodnote.databinding.DialogHabookEditSaveBinding
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.visibles

/** 日记本编辑保存弹窗：不使用天气 */
class SaveDialogWeatherOffLambda(
    private val binding: DialogHabookEditSaveBinding,
    private val activity: NoteActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        gones(binding.rlWeatherLayout)
        visibles(binding.llDateLayout, binding.llHabLayout, binding.tvSubmitSave)
        activity.mWeatherFlag = false
    }
}
