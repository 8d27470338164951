/*
 * Handles a tap on the AI sticker button. It records the first AI use in NoteCache, sets the
 * activity's mType and mStickerType to 1, and swaps the two toolbar icons. It then refreshes the
 * bottom bar and starts making an AI sticker.
 */
package com.tech.moodnote.feature.main.home

import android.view.View

import com.tech.moodnote.R
import com.tech.moodnote.cache.NoteCache

/** AI 贴纸按钮点击 */
class AiStickerViewClickLambda(
    private val activity: NoteActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NoteCache.setFirstUseAi(true)
        activity.mType = 1
        activity.mStickerType = 1
        activity.binding.ivAiSmile.setImageResource(R.drawable.ic_note_ai_off)
        activity.binding.ivSmile.setImageResource(R.drawable.hab_edit_icon03_on)
        activity.changeBottomViewBg()
        activity.toMakeAiSticker()
    }
}
