package com.tech.moodnote.tools

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.views.sticker.StickerType
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper, its clock moving on (the editor waits with delay()), until [cond] holds. */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!cond() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    assertTrue("condition not met", cond())
}

fun RecyclerView.tap(position: Int) {
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** A new note in the editor, laid out and loaded. */
fun openEditor(): NoteActivity {
    val app = RuntimeEnvironment.getApplication()
    val editor = Robolectric.buildActivity(NoteActivity::class.java, Intent(app, NoteActivity::class.java)).setup().get()
    waitUntil { editor.stickerManager.context != null }
    return editor
}

fun NoteActivity.images() = stickerManager.data.stickers.filter { it.type == StickerType.image.name }.map { it.value }

/** The content of the popup window shown last, while it shows. */
fun popup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

fun ImageView.shows(res: Int) = shadowOf(drawable).createdFromResId == res
