/*
 * Click handler that commits the text dialog. It copies the activity's chosen font, size, color
 * and alpha into currentAttributesText, then either updates the given sticker or adds a new text
 * sticker, and finally closes the dialog.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.util.Log
import android.view.View
import com.tech.moodnote.databinding.DialogHabookEditTxtSetBinding
import com.tech.moodnote.views.sticker.StickerData

class SaveTextClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
    private val data: StickerData?,
    private val dialog: Dialog
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        val content = binding.etContent.text.toString()

        // Attributes are filled in before the branch, so both the update path and the add path get
        // the latest selections.
        activity.currentAttributesText.font = activity.mFontStyle
        activity.currentAttributesText.size = activity.FontSize
        activity.currentAttributesText.color = activity.mColorStyle
        activity.currentAttributesText.alpha = activity.mColorAlpha
        Log.v("wwl", "currentAttributesText =" + activity.currentAttributesText)

        // A non-null data is changed in place with the new text and attributes before
        // stickerManager is asked to update it.
        if (data != null) {
            Log.v("wwl", "data  12222")
            data.value = content
            data.attributes = activity.currentAttributesText
            activity.stickerManager.updateSticker(data)

            dialog.dismiss()
        } else {
            // With no data, a new text sticker is created from the content and the current
            // attributes.
            activity.stickerManager.addText(content, activity.currentAttributesText)
            dialog.dismiss()
        }
    }
}
