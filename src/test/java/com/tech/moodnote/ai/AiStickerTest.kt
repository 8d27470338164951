/*
 * Covers the AI sticker sets. The manager's add button runs a picker and a crop, both answered
 * with receiveResult, and the split screen that opens cuts a generated photo into pieces. The
 * chosen pieces are saved as a named set. The manager then lists, renames, opens and deletes that
 * set. Other tests cover AIManager's timeout path and the list adapter's handling of a reused row.
 * @Before logs in a new user, so each test starts with no sets on the server.
 */
package com.tech.moodnote.ai

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestLogin.clickItem
import com.tech.moodnote.TestServer
import com.tech.moodnote.adapter.MyStickerManagerListAdapter
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.feature.main.ai.AiSplitStickerActivity
import com.tech.moodnote.feature.main.ai.AiStickerDetailsActivity
import com.tech.moodnote.feature.main.ai.MyStickerManagerActivity
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.util.AIManager
import com.tech.moodnote.util.AIStatus
import com.tech.moodnote.util.HandleAIImageListener
import com.tech.moodnote.util.ProcessedData
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

/** Jobs 27 and 28: my AI sticker sets, and cutting a new set from a photo. */
@RunWith(RobolectricTestRunner::class)
class AiStickerTest {

    @Before
    fun login() {
        TestServer.use()
        TestLogin.login()
    }

    /**
     * Lists the sets the server holds for the current user; !! fails when the response has no
     * data.
     */
    private fun sets() = runBlocking { RetrofitClient.service.getAiStickers() }.data!!

    /** A white photo, with three coloured shapes when [shapes]. */
    private fun photo(name: String, shapes: Boolean): String {
        // 300 by 240 pixels, white. With shapes, it gets three solid rectangles that do not touch:
        // red at 20..80 by 20..80, blue at 150..260 by 30..90 and black at 60..200 by 150..220.
        // Three separate shapes are expected to give three pieces.
        val bitmap = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        if (shapes) {
            val paint = Paint()
            paint.color = Color.RED; canvas.drawRect(20f, 20f, 80f, 80f, paint)
            paint.color = Color.BLUE; canvas.drawRect(150f, 30f, 260f, 90f, paint)
            paint.color = Color.BLACK; canvas.drawRect(60f, 150f, 200f, 220f, paint)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // PNG is lossless and ignores the quality value, so the colours reach the cutter
        // unchanged.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** The add button, the picker and the crop, as the manager screen runs them; returns the split screen. */
    private fun cut(manager: MyStickerManagerActivity, path: String): AiSplitStickerActivity {
        manager.requireViewById<View>(R.id.ivAddSticker).performClick()
        val shadow = shadowOf(manager)
        // The picker was started for a result; receiveResult hands the manager the path list under
        // the key its result handler reads.
        val picker = shadow.nextStartedActivityForResult
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("mx.picker.result", arrayListOf(path)))
        val crop = shadow.nextStartedActivityForResult
        // The crop returns the same file as its output URI, so the split screen works on the photo
        // drawn above.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(File(path))))
        return Robolectric.buildActivity(AiSplitStickerActivity::class.java, shadow.nextStartedActivity).setup().get()
    }

    /** The screen closes a second after the saved toast: the clock moves on while waiting. */
    private fun AiSplitStickerActivity.awaitClose() = TestLogin.waitUntil {
        // Each round moves the clock 100 ms, so the one-second delay after the saved toast runs
        // out after about ten rounds; a plain idle would not move the clock.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        isFinishing
    }

    /** Waits until the split screen has shown [pieces] pieces and finished its stages. */
    private fun AiSplitStickerActivity.awaitPieces(pieces: Int) = TestLogin.waitUntil(20_000) {
        // The adapter stays null until pieces arrive, and ?. then makes the count check false; the
        // loading view must also be GONE, so the wait ends only after the last stage.
        mAiStickerAdapter?.itemCount == pieces && requireViewById<View>(R.id.llLoading).visibility == View.GONE
    }

    @Test
    fun cutNameAndCreateSet() {
        val manager = Robolectric.buildActivity(MyStickerManagerActivity::class.java).setup().get()
        val split = cut(manager, photo("three.png", true))
        split.awaitPieces(3)
        // The photo view holds one outline point set per detected piece: 3 here.
        assertEquals(3, split.binding.ivPhoto.points.size)
        val pieces = split.requireViewById<RecyclerView>(R.id.rvSticker)
        clickItem(pieces, 0)
        // Pieces 0 and 2 are selected, so the saved set has 2 images.
        clickItem(pieces, 2)
        split.requireViewById<View>(R.id.ivAiSave).performClick()
        val name = ShadowDialog.getLatestDialog()
        name.requireViewById<EditText>(R.id.etName).setText("我的贴纸一二三四五")
        // The name field keeps at most 8 characters: the 9-character text is cut to its first 8,
        // which is the name the server stores.
        assertEquals(8, name.requireViewById<EditText>(R.id.etName).text.length)
        name.requireViewById<View>(R.id.tvSave).performClick()
        split.awaitClose()
        // single fails unless exactly one set exists.
        val set = sets().single()
        assertEquals("我的贴纸一二三四", set.name)
        assertEquals(2, set.imageUrl!!.size)

        val blank = cut(manager, photo("blank.png", false))
        // A photo with no shapes ends its loading with no pieces, and the adapter is never
        // created.
        TestLogin.waitUntil(20_000) { blank.requireViewById<View>(R.id.llLoading).visibility == View.GONE }
        assertNull(blank.mAiStickerAdapter)
    }

    @Test
    fun timeoutEndsFailed() {
        // A synchronized list, so the listener's adds and the test's reads are serialized.
        val seen = Collections.synchronizedList(mutableListOf<String>())
        // A 1 ms limit makes recognition time out; AIManager is a shared object, so the finally
        // block restores 60_000 for later tests.
        AIManager.timeoutMillis = 1
        AIManager.setListener(object : HandleAIImageListener {
            override fun updateStatus(status: AIStatus) { seen.add(status.name) }
            override fun loadImages(string: List<String>) { seen.add("images") }
            override fun loadImage(image: String) {}
            override fun drawStickerDetectorLine(data: ProcessedData) { seen.add("boxes") }
            override fun handleNumber() {}
            override fun handleFail(message: String) { seen.add(message) }
            override fun handleNoData() { seen.add("nodata") }
        })
        try {
            AIManager.uploadImage(photo("t.png", true))
            TestLogin.waitUntil { AIStatus.failed.name in seen }
        } finally {
            AIManager.timeoutMillis = 60_000
        }
        // The exact sequence: the spliting status, the timeout message through handleFail, then
        // the failed status. No images, boxes or no-data callback may come in between.
        assertEquals(listOf(AIStatus.spliting.name, "识别贴纸超时", AIStatus.failed.name), seen.toList())
    }

    @Test
    fun listRenameOpenAndDelete() {
        val manager = Robolectric.buildActivity(MyStickerManagerActivity::class.java).setup().get()
        val split = cut(manager, photo("two.png", true))
        split.awaitPieces(3)
        // Only piece 1 is selected, so the set holds a single sticker, which the details screen
        // later shows.
        clickItem(split.requireViewById(R.id.rvSticker), 1)
        split.requireViewById<View>(R.id.ivAiSave).performClick()
        ShadowDialog.getLatestDialog().requireViewById<EditText>(R.id.etName).setText("一套")
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvSave).performClick()
        split.awaitClose()

        // A new manager screen loads the saved set from the server.
        val again = Robolectric.buildActivity(MyStickerManagerActivity::class.java).setup().get()
        val list = again.requireViewById<RecyclerView>(R.id.rvSticker)
        TestLogin.waitUntil { list.adapter?.itemCount == 1 }
        // Tapping the name view in the row opens the rename dialog rather than the set.
        clickItem(list, 0, R.id.tvName)
        val rename = ShadowDialog.getLatestDialog()
        rename.requireViewById<EditText>(R.id.etName).setText("新名字")
        rename.requireViewById<View>(R.id.tvSave).performClick()
        TestLogin.waitUntil { sets().single().name == "新名字" }
        // The rename must reach both the server and the row data already in the adapter.
        TestLogin.waitUntil {
            ((list.adapter as BaseQuickAdapter<*, *>).data[0] as StickerCategory).name == "新名字"
        }

        // A tap on the row outside the name opens the details screen for the set.
        clickItem(list, 0)
        val details = Robolectric.buildActivity(AiStickerDetailsActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        val stickers = details.requireViewById<RecyclerView>(R.id.rvSticker)
        TestLogin.waitUntil { stickers.adapter?.itemCount == 1 }
        assertEquals("新名字", details.requireViewById<TextView>(R.id.tvTitleName).text.toString())

        // The delete icon asks for confirmation; after tvOk the set must be gone from the server
        // and from the list.
        clickItem(list, 0, R.id.ivDel)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvOk).performClick()
        TestLogin.waitUntil { sets().isEmpty() && list.adapter?.itemCount == 0 }
    }

    @Test
    fun recycledRowShowsOnlyTheNewSetsPreviews() {
        // The adapter is tested without an activity: one holder is created and rebound to rows of
        // 1, 2 and no images.
        val adapter = MyStickerManagerListAdapter()
        adapter.setNewInstance(mutableListOf(
            StickerCategory(name = "一", cover = "", imageUrl = arrayListOf("a.png"), count = 1),
            StickerCategory(name = "二", cover = "", imageUrl = arrayListOf("a.png", "b.png"), count = 2),
            StickerCategory(name = "空", cover = "", imageUrl = null, count = 0)))
        val row = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        val slots = listOf(R.id.ivSticker1, R.id.ivSticker2, R.id.ivSticker3, R.id.ivSticker4)
        fun shown() = slots.map { row.itemView.requireViewById<View>(it).visibility == View.VISIBLE }
        adapter.bindViewHolder(row, 0)
        // Binding the 1-image row and then the 2-image row into the same holder must show exactly
        // two preview slots.
        adapter.bindViewHolder(row, 1)
        assertEquals(listOf(true, true, false, false), shown())
        adapter.bindViewHolder(row, 2)
        // Binding a row with null images hides every slot, including those the previous bind
        // showed.
        assertEquals(listOf(false, false, false, false), shown())
    }
}
