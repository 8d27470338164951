/*
 * Robolectric tests of the note editor, its template picker, its sticker view and its draft cache,
 * run with native graphics so that sticker geometry is actually computed. The editor is opened
 * from an intent that carries a background, sticker JSON or a body. Every test then waits until
 * the sticker manager has a context and, where one is expected, a background, because both load
 * asynchronously. Stickers are added by posting the EventBus event the sticker panel sends.
 * Gestures are synthesized MotionEvents sent to the StickerView. Results are read from the
 * manager's data, from the server's notes or from NoteCache. Activities started elsewhere are
 * taken from the application's shadow, one intent per call, and built by hand.
 */
package com.tech.moodnote.editor

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CalendarView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestLogin.waitUntil
import com.tech.moodnote.TestServer
import com.tech.moodnote.adapter.HandAccountAdapter
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.cache.NoteCache
import com.tech.moodnote.feature.main.frament.TemplateFragments
import com.tech.moodnote.feature.main.home.HandAccountTemplateActivity
import com.tech.moodnote.feature.main.home.MyHandAccountListActivity
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.mWeatherIconNames
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.StickerList
import com.tech.moodnote.views.sticker.AttributesText
import com.tech.moodnote.views.sticker.Sticker
import com.tech.moodnote.views.sticker.StickerData
import com.tech.moodnote.views.sticker.StickerDatas
import com.tech.moodnote.views.sticker.StickerPoint
import com.tech.moodnote.views.sticker.StickerSize
import com.tech.moodnote.views.sticker.StickerType
import com.tech.moodnote.views.sticker.StickerView
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** Jobs 4, 9, 16, 17, 19 and a saved note reopened: the note editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteEditorTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitClient.service

    @Before
    fun setUp() {
        TestServer.use()
    }

    /**
     * Pops the next started activity from the application's shadow and checks its class. Each call
     * consumes one intent, so calls must follow the order in which screens were started.
     */
    private fun next(cls: Class<out Activity>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Operations before this wait would race the editor's asynchronous load of its sticker manager
     * and background.
     */
    private fun openEditor(intent: Intent): NoteActivity =
        Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get().also { e ->
            waitUntil { e.stickerManager.context != null && e.backgrounds().isNotEmpty() }
        }

    private fun editorOn(background: String) =
        openEditor(Intent(app, NoteActivity::class.java).putExtra("background", background))

    private fun NoteActivity.backgrounds() = of(StickerType.background)

    private fun NoteActivity.images() = of(StickerType.image)

    /**
     * Compares each stored type with the enum's type field and keeps only the values, such as
     * image URLs.
     */
    private fun NoteActivity.of(type: StickerType) =
        stickerManager.data.stickers.filter { it.type == type.type }.map { it.value }

    private fun NoteActivity.view() = requireViewById<StickerView>(R.id.stickerView)

    /** What the sticker panel posts when a sticker is tapped. */
    private fun NoteActivity.addSticker(url: String) {
        // The count is taken before posting, so the wait can tell when the new sticker has
        // arrived, duplicates of the same URL included.
        val count = images().size
        EventBus.getDefault().post(EventBusModel("stickerImg", StickerList(imageUrl = url)))
        waitUntil { images().size == count + 1 }
    }

    private fun RecyclerView.tap(position: Int) {
        // The holder exists only after the list has bound that position.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun StickerView.touch(action: Int, p: PointF) {
        // Down time and event time are the same and the meta state is 0, so each event stands
        // alone with a single pointer.
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x, p.y, 0))
    }

    private fun StickerView.drag(from: PointF, to: PointF) {
        touch(MotionEvent.ACTION_DOWN, from)
        // A midpoint move comes before the final one, so the view sees the gesture advance in
        // steps, not a single jump.
        touch(MotionEvent.ACTION_MOVE, PointF((from.x + to.x) / 2, (from.y + to.y) / 2))
        touch(MotionEvent.ACTION_MOVE, to)
        touch(MotionEvent.ACTION_UP, to)
    }

    /** Taps the selected sticker's corner icon: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    private fun StickerView.tapIcon(corner: Int) {
        // The bound points form a flat x, y array, so corner n sits at indices 2n and 2n + 1.
        val p = currentSticker!!.mappedBoundPoints
        val at = PointF(p[corner * 2], p[corner * 2 + 1])
        touch(MotionEvent.ACTION_DOWN, at)
        touch(MotionEvent.ACTION_UP, at)
    }

    /** A point on [s] away from [other] and from its corner icons. */
    private fun pointOn(s: Sticker, other: Sticker): PointF {
        // The four edge midpoints are pulled to 90% of their distance from the center. For
        // example, with center (100,100) and top corners (50,50) and (150,50), the top midpoint
        // (100,50) becomes (100,55). The first midpoint that lies outside [other] and more than 20
        // px from each of its corner icons is chosen; first throws if none qualifies.
        val c = s.mappedCenterPoint
        val p = s.mappedBoundPoints
        val o = other.mappedBoundPoints
        // the edges' midpoints, a little inside
        return listOf(0 to 1, 0 to 2, 1 to 3, 2 to 3).map { (i, j) ->
            PointF(c.x + ((p[i * 2] + p[j * 2]) / 2 - c.x) * 0.9f, c.y + ((p[i * 2 + 1] + p[j * 2 + 1]) / 2 - c.y) * 0.9f)
        }.first { q -> !other.contains(q.x, q.y) && (0 until 4).all { i -> Math.hypot((o[i * 2] - q.x).toDouble(), (o[i * 2 + 1] - q.y).toDouble()) > 20 } }
    }

    /**
     * The !! fails the test if no view sticker has that data's id.
     */
    private fun NoteActivity.sticker(data: StickerData): Sticker = view().find(data.id)!!

    private fun picker(): HandAccountTemplateActivity =
        Robolectric.buildActivity(HandAccountTemplateActivity::class.java, next(HandAccountTemplateActivity::class.java)).setup().get()

    /** Taps the item of the category tab; returns the picker's page of it. */
    private fun HandAccountTemplateActivity.pick(tab: Int, item: Int) {
        val tabs = requireViewById<RecyclerView>(R.id.mTypeRecyclerView)
        // Waits until all three category tabs are listed before tapping one.
        waitUntil { tabs.adapter!!.itemCount == 3 }
        tabs.tap(tab)
        val vp = requireViewById<ViewPager>(R.id.vp)
        // The page is taken from the pager's adapter by tab index, and the wait needs both the
        // switched pager and a loaded template list.
        val page = (vp.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(tab) as TemplateFragments
        waitUntil { vp.currentItem == tab && (page.mTemplateListAdapter?.itemCount ?: 0) > 0 }
        page.requireView().requireViewById<RecyclerView>(R.id.mRecyclerView).tap(item)
    }

    @Test
    fun newNoteFromTemplate() {
        val home = TestLogin.login()
        home.requireViewById<View>(R.id.ivPopImg).performClick()
        val picker = picker()
        // the VIP category (季节): its items lead to the VIP centre
        picker.pick(2, 0)
        // A VIP item shows a renewal dialog, and its button opens the VIP centre while the picker
        // stays open.
        TestLogin.shownDialog(R.id.ivVipRenewal)!!.requireViewById<View>(R.id.ivVipRenewal).performClick()
        next(VipCenterActivity::class.java)
        assertFalse(picker.isFinishing)
        // a free item (纸张, 方格) opens the editor on its background and closes the picker
        picker.pick(1, 1)
        assertTrue(picker.isFinishing)
        // The picker started the editor, and the editor opens on the background of the chosen
        // template.
        val editor = openEditor(next(NoteActivity::class.java))
        assertEquals(listOf(PAPER2), editor.backgrounds())
        assertTrue(editor.requireViewById<View>(R.id.tvComplete).isShown)
    }

    @Test
    fun workThePage() {
        val editor = editorOn(PAPER1)
        val view = editor.view()
        editor.addSticker(STICKER1)
        editor.addSticker(STICKER2)
        // Destructuring takes the first two image data objects, which are the live objects the
        // view updates, so later reads see each change.
        val (first, second) = editor.stickerManager.data.stickers.filter { it.type == StickerType.image.type }
        // move the second (selected) one down
        val start = editor.sticker(second).mappedCenterPoint
        val to = PointF(start.x + 20, view.height - 60f)
        view.drag(start, to)
        // The stored center follows the drag to its end point, within one pixel.
        assertEquals(to.x, second.center.x, 1f)
        assertEquals(to.y, second.center.y, 1f)
        // the zoom icon: half as big again and a quarter turn
        val s = editor.sticker(second)
        val c = s.mappedCenterPoint
        val p = s.mappedBoundPoints
        // The vector from the center to the right-bottom corner, where the zoom icon sits.
        val corner = PointF(p[6] - c.x, p[7] - c.y)
        view.touch(MotionEvent.ACTION_DOWN, PointF(p[6], p[7]))
        // The corner vector (x, y) is turned a quarter turn to (-y, x) and scaled by 1.5. For
        // example, (10,20) goes to (-30,15), so the width grows by half and the rotation is 90
        // degrees.
        view.touch(MotionEvent.ACTION_MOVE, PointF(c.x - corner.y * 1.5f, c.y + corner.x * 1.5f))
        view.touch(MotionEvent.ACTION_UP, PointF(c.x - corner.y * 1.5f, c.y + corner.x * 1.5f))
        assertEquals(s.width * 1.5f, second.size.width, 1f)
        assertEquals(90f, abs(second.rotate), 1f)
        // copy, then flip the copy
        view.tapIcon(2)
        waitUntil { editor.images().size == 3 }
        val copy = editor.stickerManager.data.stickers.last { it.type == StickerType.image.type }
        assertEquals(second.size.width, copy.size.width, 1f)
        // After the copy, the copy is the selected sticker, so the right-top icon flips it.
        view.tapIcon(1)
        assertTrue(copy.isFlipped)
        // select the first one and delete it
        val firstCenter = editor.sticker(first).mappedCenterPoint
        view.touch(MotionEvent.ACTION_DOWN, firstCenter)
        view.touch(MotionEvent.ACTION_UP, firstCenter)
        assertEquals(first.id, view.currentSticker!!.stickerData.id)
        // The left-top icon deletes the selected first sticker, leaving the second and its copy in
        // order.
        view.tapIcon(0)
        assertEquals(listOf(second.id, copy.id), editor.stickerManager.data.stickers.filter { it.type == StickerType.image.type }.map { it.id })
        // layer order: the second one goes above its copy
        val free = pointOn(editor.sticker(second), editor.sticker(copy))
        view.touch(MotionEvent.ACTION_DOWN, free)
        view.touch(MotionEvent.ACTION_UP, free)
        assertEquals(second.id, view.currentSticker!!.stickerData.id)
        assertTrue(second.layerIndex < copy.layerIndex)
        // Opens the layer popup, taps one of its buttons and checks that the popup closes.
        fun layer(button: Int) {
            editor.requireViewById<View>(R.id.ivLayerIndex).performClick()
            val popup = shadowOf(app).latestPopupWindow
            TestLogin.shown(popup.contentView.requireViewById(button)).performClick()
            assertFalse(popup.isShowing)
        }
        // With two stickers, each of the four moves swaps them, so the order flips after every
        // call.
        layer(R.id.btMoveToTop)
        assertTrue(second.layerIndex > copy.layerIndex)
        layer(R.id.btMoveToNext)
        assertTrue(second.layerIndex < copy.layerIndex)
        layer(R.id.btMoveToAbove)
        assertTrue(second.layerIndex > copy.layerIndex)
        layer(R.id.btMoveToBottom)
        assertTrue(second.layerIndex < copy.layerIndex)
        // add a page (a background and a split line), remove it again
        editor.requireViewById<View>(R.id.tvAdd).performClick()
        waitUntil { editor.backgrounds().size == 2 }
        // Adding a page adds a background and a split line, and the page count rises by half.
        assertEquals(1.5f, editor.stickerManager.data.pages)
        assertEquals(1, editor.of(StickerType.split).size)
        editor.requireViewById<View>(R.id.tvReduce).performClick()
        assertEquals(1f, editor.stickerManager.data.pages)
        assertEquals(listOf(PAPER1), editor.backgrounds())
        assertTrue(editor.of(StickerType.split).isEmpty())
        // undo brings the page back, redo removes it
        editor.requireViewById<View>(R.id.ivUndo).performClick()
        // Undo rebuilds the views, so the wait also needs the copy back on the view.
        waitUntil { editor.stickerManager.data.pages == 1.5f && view.find(copy.id) != null }
        assertEquals(2, editor.backgrounds().size)
        assertTrue(editor.requireViewById<View>(R.id.ivRedo).isEnabled)
        editor.requireViewById<View>(R.id.ivRedo).performClick()
        waitUntil { editor.stickerManager.data.pages == 1f }
        // After the redo, only the second sticker and its copy, both from the same URL, remain as
        // images.
        assertEquals(listOf(STICKER2, STICKER2), editor.images())
        // expand and collapse the tool panel
        val list = editor.requireViewById<View>(R.id.rlListView)
        val dp = app.resources.displayMetrics.density
        editor.requireViewById<View>(R.id.ivShowAllView).performClick()
        // The panel toggles between 321 dp and 149 dp, converted to pixels, with one pixel allowed
        // for rounding.
        assertEquals((321 * dp).toInt(), list.layoutParams.height, 1)
        editor.requireViewById<View>(R.id.ivShowAllView).performClick()
        assertEquals((149 * dp).toInt(), list.layoutParams.height, 1)
    }

    /**
     * An overload taking an Int tolerance; the two values are put in the failure message.
     */
    private fun assertEquals(expected: Int, actual: Int, delta: Int) = assertTrue("$expected ~ $actual", abs(expected - actual) <= delta)

    private fun serverNotes(bookId: Int) = runBlocking { api.getBooksNotesList(bookId, 1, 30).data!! }

    /**
     * Parses a note body as StickerDatas with Gson.
     */
    private fun body(json: String?): StickerDatas = Gson().fromJson(json, StickerDatas::class.java)

    private fun openBook(id: Int) = Robolectric.buildActivity(MyHandAccountListActivity::class.java,
        Intent(app, MyHandAccountListActivity::class.java).putExtra("id", id)).setup().get()

    @Test
    fun saveNoteIntoBook() {
        val home = TestLogin.login()
        // Both books are created straight through the service, bypassing the screens.
        val book = runBlocking { api.createBooks("旅行", false, COVER).data!! }
        val other = runBlocking { api.createBooks("读书", false, COVER).data!! }
        // the book's add button, a free template, two stickers
        val list = openBook(book.id!!)
        list.requireViewById<View>(R.id.tvAddBook).performClick()
        picker().pick(1, 0)
        val editor = openEditor(next(NoteActivity::class.java))
        editor.addSticker(STICKER1)
        editor.addSticker(STICKER2)
        editor.requireViewById<View>(R.id.tvComplete).performClick()
        val dialog = editor.saveDialog!!.contentView
        val books = dialog.requireViewById<RecyclerView>(R.id.mBookRecyclerView)
        waitUntil { books.adapter!!.itemCount == 2 }
        assertEquals(book.id, editor.mBid)
        // the title takes at most 8 characters
        val title = dialog.requireViewById<EditText>(R.id.etBookTitleName)
        // Ten characters are cut to eight, and a toast explains the limit.
        title.setText("一二三四五六七八九十")
        assertEquals("一二三四五六七八", title.text.toString())
        assertEquals(app.getString(R.string.hab_edit_title_length), ShadowToast.getTextOfLatestToast())
        dialog.requireViewById<View>(R.id.ivWeather).performClick()
        // The third weather item is chosen, so the note stores the name at index 2.
        dialog.requireViewById<RecyclerView>(R.id.mRecyclerView).tap(2)
        dialog.requireViewById<View>(R.id.ivWeatherSave).performClick()
        // The page screenshot is uploaded before saving, and saving waits until its URL is set.
        waitUntil { editor.stickerManager.data.noteShearImg.startsWith("http") }
        // a book that is gone: the save fails, the editor stays open with the error
        books.tap(1)
        assertEquals(other.id, editor.mBid)
        runBlocking { api.deleteBooks(other.id!!) }
        dialog.requireViewById<View>(R.id.tvSubmitSave).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("手帐本不存在") == true }
        assertFalse(editor.isFinishing)
        // into the book
        books.tap(0)
        dialog.requireViewById<View>(R.id.tvSubmitSave).performClick()
        waitUntil { editor.isFinishing }
        val note = serverNotes(book.id!!).single()
        assertEquals("一二三四五六七八", note.title)
        assertEquals(LocalDate.now().toString(), note.date)
        assertEquals(mWeatherIconNames[2], note.weatherIcon)
        val saved = body(note.body)
        assertEquals(listOf(STICKER1, STICKER2), saved.stickers.filter { it.type == StickerType.image.type }.map { it.value })
        // (the book's route also lays the template's background once more below the first page)
        assertEquals(setOf(PAPER1), saved.stickers.filter { it.type == StickerType.background.type }.map { it.value }.toSet())
        // The stored screenshot URL must be fetchable through the same client.
        val shot = RetrofitClient.okHttpClient.newCall(Request.Builder().url(saved.noteShearImg).build()).execute()
        assertEquals(200, shot.code)
        // the book's list and the home refresh
        waitUntil { list.mMyHandAccountListAdapter!!.data.map { it.id } == listOf(note.id) }
        val homeBooks = home.requireViewById<RecyclerView>(R.id.mRecyclerView).adapter as HandAccountAdapter
        waitUntil { homeBooks.data.firstOrNull { it.id == book.id }?.noteCount == 1 }
    }

    @Test
    fun reopenSavedNoteEditAndSave() {
        TestLogin.login()
        val book = runBlocking { api.createBooks("旅行", false, COVER).data!! }
        // A page built in code: one background and one image with id 2, turned 30 degrees, at
        // layer 2.
        val page = StickerDatas(arrayListOf(
            StickerData(1, StickerType.background.type, StickerSize(533f, 400f), StickerPoint(200f, 266f), value = PAPER1),
            StickerData(2, StickerType.image.type, StickerSize(133f, 133f), StickerPoint(120f, 150f), 30f, STICKER1, layerIndex = 2.0)
        ), currentFlattenBG = PAPER1)
        // The note is created through the service, so the editor opens it from the server.
        val created = runBlocking { api.createBooksOrNotes(book.id!!, "春游", "2024-03-05", mWeatherIconNames[1], Gson().toJson(page)).data!! }
        val list = openBook(book.id!!)
        list.requireViewById<RecyclerView>(R.id.mRecyclerView).tap(0)
        val editor = openEditor(next(NoteActivity::class.java))
        // Waits for both the data and its view, because the view is built after the data loads.
        waitUntil { editor.images() == listOf(STICKER1) && editor.view().find(2) != null }
        // read-only until the edit button
        assertFalse(editor.requireViewById<View>(R.id.tvComplete).isShown)
        editor.requireViewById<View>(R.id.ivEditImg).performClick()
        // Runs the work the edit button posted to the main looper.
        ShadowLooper.idleMainLooper()
        assertTrue(editor.requireViewById<View>(R.id.tvComplete).isShown)
        editor.addSticker(STICKER2)
        editor.requireViewById<View>(R.id.tvComplete).performClick()
        // the dialog shows the stored title and date; the date is read in the picker's form
        val dialog = editor.saveDialog!!.contentView
        assertEquals("春游", dialog.requireViewById<EditText>(R.id.etBookTitleName).text.toString())
        assertTrue(dialog.requireViewById<TextView>(R.id.tvDateName).text.endsWith("2024-03-05"))
        // The calendar holds the stored date as the milliseconds of its midnight in the default
        // time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05")!!.time,
            dialog.requireViewById<CalendarView>(R.id.cvDateView).date)
        // The save must wait for the screenshot URL, as in the first save.
        waitUntil { editor.stickerManager.data.noteShearImg.isNotEmpty() }
        dialog.requireViewById<View>(R.id.tvSubmitSave).performClick()
        waitUntil { editor.isFinishing }
        val note = serverNotes(book.id!!).single()
        // The same id shows that the note was updated, not created anew.
        assertEquals(created.id, note.id)
        assertEquals("春游", note.title)
        assertEquals("2024-03-05", note.date)
        assertEquals(mWeatherIconNames[1], note.weatherIcon)
        assertEquals(listOf(STICKER1, STICKER2), body(note.body).stickers.filter { it.type == StickerType.image.type }.map { it.value })
    }

    /** StickerManager's JSON: saved, reopened, the same stickers. */
    @Test
    fun stickerJsonRoundTrip() {
        val editor = editorOn(PAPER1)
        editor.addSticker(STICKER1)
        // Flips the selected sticker, which is the image just added, so the flag must survive the
        // round trip.
        editor.view().flipCurrentSticker(StickerView.FLIP_HORIZONTALLY, StickerView.POSITION_USER)
        editor.stickerManager.addText("你好", AttributesText(size = 20f, color = "#cc655a", alpha = 60f))
        val json = editor.stickerManager.getJson()
        val before = body(json)
        val reopened = openEditor(Intent(app, NoteActivity::class.java).putExtra("sticker", json))
        waitUntil { before.stickers.all { reopened.view().find(it.id) != null } }
        // Positions, sizes, angles and text size are rounded, so float noise from layout does not
        // fail the comparison.
        fun shape(d: StickerDatas) = d.stickers.map {
            listOf(it.id, it.type, it.value, it.isFlipped, it.layerIndex, it.attributes.copy(size = Math.round(it.attributes.size).toFloat()),
                Math.round(it.center.x), Math.round(it.center.y), Math.round(it.size.width), Math.round(it.size.height), Math.round(it.rotate))
        }
        val after = body(reopened.stickerManager.getJson())
        // Three stickers: the background, the image and the text.
        assertEquals(3, before.stickers.size)
        assertEquals(shape(before), shape(after))
        assertEquals(before.pages, after.pages)
        // and on the page: the same places, sizes, turns and flips
        fun looks(e: NoteActivity) = before.stickers.map { e.view().find(it.id)!! }.map {
            listOf(Math.round(it.mappedCenterPoint.x), Math.round(it.mappedCenterPoint.y), Math.round(it.currentWidth), Math.round(it.currentAngle), it.isFlippedHorizontally)
        }
        assertEquals(looks(editor), looks(reopened))
    }

    /**
     * Advances the main looper's clock, so delayed work such as the autosave runs.
     */
    private fun idleSeconds(s: Long) = ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS)

    @Test
    fun autosaveDraft() {
        val editor = editorOn(PAPER1)
        editor.addSticker(STICKER1)
        // After three idle seconds the draft holds the first sticker.
        idleSeconds(3)
        assertEquals(listOf(STICKER1), body(NoteCache.tempNoteData!!.jsonData).stickers.filter { it.type == StickerType.image.type }.map { it.value })
        editor.addSticker(STICKER2)
        idleSeconds(3)
        val draft = NoteCache.tempNoteData!!
        assertEquals(PAPER1, draft.background)
        // The draft equals the current JSON exactly.
        assertEquals(editor.stickerManager.getJson(), draft.jsonData)
        // leaving by the back button drops the draft
        editor.requireViewById<View>(R.id.ivBackImg).performClick()
        assertNull(NoteCache.tempNoteData)
    }

    @Test
    fun resumeDraftAfterRestart() {
        val editor = editorOn(PAPER1)
        editor.addSticker(STICKER1)
        editor.addSticker(STICKER2)
        idleSeconds(3)
        val draft = body(NoteCache.tempNoteData!!.jsonData)
        // a new start offers the draft; continue opens the editor on it
        TestLogin.startMain()
        TestLogin.shownDialog(R.id.tvOk)!!.requireViewById<View>(R.id.tvOk).performClick()
        val resumed = openEditor(next(NoteActivity::class.java))
        waitUntil { resumed.images().size == 2 }
        assertEquals(draft.stickers.map { it.id to it.value }, resumed.stickerManager.data.stickers.map { it.id to it.value })
        // the next start: cancel discards it
        idleSeconds(3)
        TestLogin.startMain()
        TestLogin.shownDialog(R.id.tvOk)!!.requireViewById<View>(R.id.tvCancle).performClick()
        assertNull(NoteCache.tempNoteData)
    }

    companion object {
        const val PAPER1 = "https://assets.example/moodnote/backgrounds/paper/1.png"
        const val PAPER2 = "https://assets.example/moodnote/backgrounds/paper/2.png"
        const val STICKER1 = "https://assets.example/moodnote/stickers/basic/1.png"
        const val STICKER2 = "https://assets.example/moodnote/stickers/weather/1.png"
        const val COVER = "https://cdn.example/cover/1.png"
    }

    // ---- the editor's opening and its background panel ----

    @Test
    fun bodyThatIsNotJsonOpensAnEmptyNote() {
        // Opened without a background, so only the context is awaited, and a body that does not
        // parse leaves an empty, editable note.
        val editor = Robolectric.buildActivity(NoteActivity::class.java,
            Intent(app, NoteActivity::class.java).putExtra("body", "not json")).setup().get()
        waitUntil { editor.stickerManager.context != null }
        assertTrue(editor.images().isEmpty())
        assertTrue(editor.requireViewById<View>(R.id.tvComplete).isShown)
    }

    @Test
    fun recycledTemplateRowLosesTheFirstRowsFrame() {
        val editor = editorOn(PAPER1)
        // Opens the background panel, which lists the templates.
        editor.requireViewById<View>(R.id.rlBackgroundAdd).performClick()
        val list = editor.requireViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // 60 square templates, the first one framed; a short list scrolled until the first row's view shows another
        editor.setTemplateListAdapter((0 until 60).mapTo(ArrayList()) {
            com.tech.moodnote.model.TemplateList(id = it, imageUrl = "https://cdn.example/t/1/1/$it.png", checked = false)
        })
        // The list is measured and laid out by hand at a fixed size, so rows are bound and reused
        // as it scrolls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.requireViewById<View>(R.id.ivContentImg).background != null)
        // Scrolls in steps of 100 px, at most 60 times, until the first row's view is reused for a
        // later position.
        for (i in 0 until 60) {
            list.scrollBy(0, 100)
            if (first.parent === list && list.getChildAdapterPosition(first) > 0) break
        }
        assertTrue(first.parent === list && list.getChildAdapterPosition(first) > 0)
        val image = first.requireViewById<View>(R.id.ivContentImg)
        // The reused view must have lost the first row's frame and its padding.
        assertNull(image.background)
        assertEquals(0, image.paddingLeft)
    }

    @Test
    fun onlyHiddenTemplateCategoriesLeaveNoTabs() {
        val editor = editorOn(PAPER1)
        editor.requireViewById<View>(R.id.rlBackgroundAdd).performClick()
        val tabs = editor.requireViewById<RecyclerView>(R.id.mTypeRecyclerView)
        waitUntil { tabs.adapter != null }
        fun category(id: Int, name: String) = com.tech.moodnote.model.TemplateCategory(id, name, count = 1, checked = false)
        runBlocking {
            // Emits two categories straight into the collector; neither yields a tab.
            com.tech.moodnote.feature.main.home.TemplateCategoryCollector(editor).emit(arrayListOf(category(1, "模版"), category(2, "我的")))
        }
        assertEquals(0, tabs.adapter!!.itemCount)
    }

    // StickerManager: the undo history

    @Test
    fun newEditAfterUndoDropsTheRedo() {
        val editor = editorOn(PAPER1)
        editor.addSticker(STICKER1)
        editor.addSticker(STICKER2)
        editor.addSticker(STICKER1)
        // Each undo removes one of the three added stickers.
        editor.requireViewById<View>(R.id.ivUndo).performClick()
        waitUntil { editor.images().size == 2 }
        editor.requireViewById<View>(R.id.ivUndo).performClick()
        waitUntil { editor.images().size == 1 }
        editor.addSticker(STICKER2)
        // A new edit after an undo clears the redo history, so redo is disabled.
        assertFalse(editor.requireViewById<View>(R.id.ivRedo).isEnabled)
    }
}
