/*
 * Shows a centred dialog at 80% of the width that back presses and outside touches cannot close.
 * The user has to choose one of its two buttons, which either drop the saved draft or reopen it in
 * the editor.
 */
package com.tech.moodnote.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.tech.moodnote.R
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.NoteCache
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.ktx.click

/**
 * Offers the autosaved draft: continue opens the editor on it, cancel discards it.
 */
fun continueTempNote(activity: Activity) {
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_temp_note, null)
    val dialog = DialogBuilder.get(activity)
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .setWidth(0.8f)
        .setGravity(Gravity.CENTER)
        .build(view)
    // Cancel clears the draft from NoteCache before closing, so the draft cannot be offered again.
    view.requireViewById<View>(R.id.tvCancle).click {
        NoteCache.clearTempNoteData()
        dialog.dismiss()
    }
    // Continue closes the dialog first and then opens the note editor on the saved draft.
    view.requireViewById<View>(R.id.tvOk).click {
        dialog.dismiss()
        NoteActivity.startWithTempNote()
    }
}
