/*
 * Drives the note editor's drawing tools in Robolectric. Touch sequences are sent to the
 * DrawBoardView, and tool popups are opened from bar buttons and read back through popup().
 * Results are checked in DrawCache, in the board's undo/redo flags and button drawables, and in
 * the pixels of the image the editor uploads. setUp runs TestServer.use() before every test, and
 * the editor flows also log in first. The last two tests need no activity: one works on DrawCache
 * alone, the other on a bare DrawBoardView.
 */
package com.tech.moodnote.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tech.moodnote.R
import com.tech.moodnote.api.Constants
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.cache.DrawCache
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.feature.main.market.MarketBrushCenterActivity
import com.tech.moodnote.feature.main.market.MarketBrushFragment
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.market.becomeVip
import com.tech.moodnote.ktx.mColorList
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.views.draw.DrawBoardView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import kotlin.math.abs

/** Jobs 13, 14 and 22: brush, tape, brush market; the recent-brush rules and the board's undo/redo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteDrawTest {

    @Before
    fun setUp() {
        // Runs before every test; the upload checks below read images back from URLs under
        // Constants.serverUrl.
        TestServer.use()
    }

    /**
     * Sends one straight stroke as a single gesture. It is a DOWN at (x1, y1), then ten MOVEs at
     * each tenth of the way, 10 ms apart, then an UP at (x2, y2) 120 ms after the DOWN. All events
     * share downTime t. For stroke(20f, 60f, 200f, 60f) the moves fall at x = 38, 56, … 200 on y =
     * 60.
     */
    private fun DrawBoardView.stroke(x1: Float, y1: Float, x2: Float, y2: Float) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        for (i in 1..10) {
            dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0))
    }

    private fun NoteActivity.tap(id: Int) = requireViewById<View>(id).performClick()

    /**
     * popup() looks only at the latest popup window, so once one popup replaces another this
     * returns the newer one's content.
     */
    private fun popupView(): View {
        waitUntil { popup() != null }
        return popup()!!
    }

    /** Opens the tool's popup from its bar button and waits for it. */
    private fun NoteActivity.openPopup(id: Int): View {
        tap(id)
        return popupView()
    }

    /**
     * The return type is non-null, so if decodeStream gives null for unreadable data, the call
     * throws here rather than at a later getPixel.
     */
    private fun uploaded(url: String): Bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }

    /**
     * Compares only red, green and blue, each within 5 either way, and ignores alpha. For example,
     * 0xFF1E78C8 and 0x801E7AC5 are near: the channel gaps are 0, 2 and 3.
     */
    private fun near(a: Int, b: Int) = abs(Color.red(a) - Color.red(b)) < 6 && abs(Color.green(a) - Color.green(b)) < 6 &&
        abs(Color.blue(a) - Color.blue(b)) < 6

    @Test
    fun brushStrokesBecomeAnImageSticker() {
        TestLogin.login()
        val editor = openEditor()
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        editor.tap(R.id.rlBrushAdd)
        // Waiting for a nonzero width means the board is laid out before any touch reaches it.
        waitUntil { board.width > 0 }
        // the style popup opens by itself: the basic pen
        popupView().requireViewById<RecyclerView>(R.id.rvBrushStyleList).tap(0)
        // Asserted here so that a style tap that did not register fails at once, not later in the
        // pixel checks.
        assertEquals(1, board.drawMode)
        // Read before the tap: index 3 of the colour list is the entry tapped next, so its
        // colorName is stroke A's expected colour.
        val colourA = mColorList[3].colorName
        editor.openPopup(R.id.flBrushColor).requireViewById<RecyclerView>(R.id.RvColorRecyclerView).tap(3)
        board.stroke(20f, 60f, 200f, 60f)
        // thicker, a colour of one's own from the palette, at half alpha
        editor.openPopup(R.id.flBrushDegree).requireViewById<SeekBar>(R.id.sbProgress).progress = 50
        val colour = editor.openPopup(R.id.flBrushColor)
        colour.requireViewById<SeekBar>(R.id.sbProgress).progress = 50
        // Item 0 opens the palette popup in place of the colour popup, so popupView() now returns
        // the palette, which holds cgvLeft.
        colour.requireViewById<RecyclerView>(R.id.RvColorRecyclerView).tap(0)
        val palette = popupView()
        val field = palette.requireViewById<View>(R.id.cgvLeft)
        waitUntil { field.width > 0 }
        val t = SystemClock.uptimeMillis()
        // A lone DOWN at a third of the width and a tenth of the height picks a colour. The check
        // needs only green above 200 and a value other than #A6A6A6, not an exact colour.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, field.width / 3f, field.height / 10f, 0))
        val colourB = DrawCache.paintColor
        assertTrue(colourB, colourB != "#A6A6A6" && Color.green(Color.parseColor(colourB)) > 200)
        palette.requireViewById<View>(R.id.ivDel).performClick()
        board.stroke(20f, 140f, 200f, 140f)
        // erase a band across both
        editor.openPopup(R.id.flBrushEraser)
        assertEquals(9, board.drawMode)
        // This vertical stroke at x = 110 crosses both horizontal strokes (y = 60 and y = 140).
        // Those crossings are the erased points checked at px(110, 60) and px(110, 140).
        board.stroke(110f, 20f, 110f, 200f)
        val undo = editor.requireViewById<ImageView>(R.id.ivBoardDrawUndo)
        val redo = editor.requireViewById<ImageView>(R.id.ivBoardDrawRedo)
        // Undoing and then redoing the eraser stroke must leave the board as it was after erasing,
        // so the pixel checks still find the band cut.
        undo.performClick()
        assertTrue(board.isHasRedo && redo.shows(R.drawable.ic_redo_enable) && undo.shows(R.drawable.ic_undo_enable))
        redo.performClick()
        assertTrue(!board.isHasRedo && redo.shows(R.drawable.ic_redo))
        // Bounds are read before submit hides the board. The uploaded image's pixel (0, 0) is the
        // board point (left, top).
        val bounds = board.targetBounds
        editor.tap(R.id.tvBrushSubmit)
        assertEquals(View.GONE, board.visibility)
        waitUntil { editor.images().isNotEmpty() }
        val url = editor.images().single()
        assertTrue(url, url.startsWith(Constants.serverUrl + "/uploads/"))
        // the uploaded image: stroke A opaque and thin, stroke B half transparent and thicker, the band erased
        val image = uploaded(url)
        // Maps board coordinates to image pixels. With bounds.left 20 and bounds.top 40, board
        // point (60, 140) reads image pixel (40, 100).
        fun px(x: Int, y: Int) = image.getPixel(x - bounds.left.toInt(), y - bounds.top.toInt())
        assertTrue(near(px(60, 60), Color.parseColor(colourA)) && Color.alpha(px(60, 60)) == 255)
        // The colour seekbar at 50 must give roughly half of 255, so alpha may be 125 to 129.
        assertTrue(near(px(60, 140), Color.parseColor(colourB)) && abs(Color.alpha(px(60, 140)) - 127) < 3)
        assertTrue(Color.alpha(px(110, 60)) == 0 && Color.alpha(px(110, 140)) == 0)
        // Counts the rows within 30 of y, at x = 60, that fall inside the image and have alpha
        // above 100. The range check keeps getPixel from throwing near the top edge.
        fun thickness(y: Int) = (y - 30..y + 30).count { it - bounds.top.toInt() in 0 until image.height && Color.alpha(px(60, it)) > 100 }
        // Stroke B, drawn after the size seekbar moved to 50, must be more than 5 rows thicker
        // than stroke A.
        assertTrue(thickness(140) > thickness(60) + 5)
    }

    @Test
    fun tapeWithWidthUndoRedoCancelAndConfirm() {
        TestLogin.login()
        val editor = openEditor()
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        val tapeBar = editor.requireViewById<View>(R.id.llTapeView)
        editor.tap(R.id.rlTapeAdd)
        // The tape tool shows its own bar, so the test waits both for that bar to be visible and
        // for the board to be laid out.
        waitUntil { board.width > 0 && tapeBar.visibility == View.VISIBLE }
        val styles = popupView().requireViewById<RecyclerView>(R.id.rvBrushStyleList)
        // a VIP tape leads to the VIP centre; a free one is taken
        styles.tap(5)
        assertEquals(VipCenterActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        styles.tap(1)
        assertEquals(11, board.drawMode)
        editor.openPopup(R.id.flTapeDegree).requireViewById<SeekBar>(R.id.sbProgress).progress = 50
        // DrawCache stores the tape width as a float equal to the seekbar progress.
        assertEquals(50f, DrawCache.tapeDegreeSize)
        board.stroke(20f, 80f, 220f, 80f)
        // The tape bar has its own undo/redo buttons, separate from the brush tool's
        // ivBoardDrawUndo and ivBoardDrawRedo.
        val undo = editor.requireViewById<ImageView>(R.id.ivDrawUndo)
        val redo = editor.requireViewById<ImageView>(R.id.ivDrawRedo)
        assertTrue(undo.shows(R.drawable.ic_undo_enable) && redo.shows(R.drawable.ic_redo))
        undo.performClick()
        // With the only strip undone there is nothing left to undo: undo shows its disabled icon
        // and redo its enabled one.
        assertTrue(!board.isHasUndo && undo.shows(R.drawable.ic_undo) && redo.shows(R.drawable.ic_redo_enable))
        redo.performClick()
        assertTrue(board.isHasUndo && undo.shows(R.drawable.ic_undo_enable) && redo.shows(R.drawable.ic_redo))
        // cancel drops the strip
        editor.tap(R.id.tvCancel)
        // Cancel empties the board's history as well as hiding the tape bar.
        assertTrue(!board.isHasUndo && tapeBar.visibility == View.GONE)
        // again: a strip, part of it erased, confirmed
        editor.tap(R.id.rlTapeAdd)
        waitUntil { popup() != null }
        // The style tapped at index 1 is recorded as the newest recent tape, under the name
        // tape-2.
        assertEquals("tape-2", DrawCache.lastUseTapeBrushData().first().name)
        board.stroke(20f, 80f, 220f, 80f)
        editor.openPopup(R.id.flTapeEraser)
        assertEquals(9, board.drawMode)
        board.stroke(120f, 20f, 120f, 160f)
        editor.tap(R.id.tvConfirm)
        assertTrue(tapeBar.visibility == View.GONE)
        waitUntil { editor.images().isNotEmpty() }
        val image = uploaded(editor.images().single())
        // Only the width is checked: the strip spans from x 20 to 220, so the image must be wider
        // than 150.
        assertTrue(image.width > 150)
    }

    @Test
    fun marketBrushIsTakenAndDrawnWith() {
        TestLogin.login()
        becomeVip()
        val editor = openEditor()
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        editor.tap(R.id.rlBrushAdd)
        popupView().requireViewById<View>(R.id.ivMarket).performClick()
        // The editor only starts the market. Robolectric does not run that activity, so it is
        // built by hand from the captured intent.
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(MarketBrushCenterActivity::class.java.name, intent.component!!.className)
        val market = Robolectric.buildActivity(MarketBrushCenterActivity::class.java, intent).setup().get()
        val vp = market.requireViewById<ViewPager>(R.id.vp)
        waitUntil { vp.adapter != null }
        val page = (vp.adapter as FragmentPagerAdapter).getItem(0) as MarketBrushFragment
        // Waiting for isResumed means the fragment's view exists before requireView() is called
        // below.
        waitUntil { page.mContentList.isNotEmpty() && page.isResumed }
        // No brush starts out gained, so the gain seen after the tap comes from this test.
        assertTrue(page.mContentList.none { it.isGain })
        page.requireView().requireViewById<RecyclerView>(R.id.rvStickerList).tap(0)
        // Tapping the first brush shows a dialog holding llDialogVip. Clicking that view is what
        // makes the first item gained.
        TestLogin.shown(TestLogin.shownDialog(R.id.llDialogVip)!!.requireViewById(R.id.llDialogVip)).performClick()
        waitUntil { page.mContentList.firstOrNull()?.isGain == true }
        // Asks the server directly for kind list 3. It must hold exactly one reward: kind glitter
        // with ossId 1.
        val kinds = runBlocking { RetrofitClient.service.getUserMarketKindList(3).data!! }
        assertEquals(listOf("glitter" to 1), kinds.flatMap { k -> k.rewards.map { k.kind to it.ossId } })
        // back in the editor the style popup lists the user's "glitter" brushes
        market.finish()
        val titles = popupView().requireViewById<RecyclerView>(R.id.rvStyleTitle)
        // Waits for a fourth style title, then picks it. Its list must hold exactly one brush.
        waitUntil { titles.adapter!!.itemCount == 4 }
        titles.tap(3)
        val list = popupView().requireViewById<RecyclerView>(R.id.rvBrushStyleList)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.tap(0)
        // The board must report mode 8 and be laid out again before the stroke is sent.
        waitUntil { board.drawMode == 8 && board.width > 0 }
        board.stroke(20f, 60f, 200f, 60f)
        assertTrue(board.isHasUndo)
        // Drawing with the market brush records glitter-1 as the newest recent brush.
        assertEquals("glitter-1", DrawCache.lastUseBrushData().first().name)
    }

    @Test
    fun recentBrushesKeepTenNewestFirstWithoutRepeats() {
        val b = BrushData.getBrushes()
        val g = BrushData.getGrows()
        // Saving null empties the list, so the test starts clean whatever earlier tests saved.
        DrawCache.saveLastUseBrushData(null)
        assertTrue(DrawCache.lastUseBrushData().isEmpty())
        (b.take(9) + g.take(3)).forEach { DrawCache.saveLastUseBrushData(it) }
        // Saving b[5] again moves it to the front rather than adding a copy. Its old entry goes,
        // the list stays at ten, and b[2] is kept.
        DrawCache.saveLastUseBrushData(b[5])
        val expected = listOf(b[5], g[2], g[1], g[0], b[8], b[7], b[6], b[4], b[3], b[2]).map { it.name }
        assertEquals(expected, DrawCache.lastUseBrushData().map { it.name })
        // Brushes never enter the separate recent-tape list.
        assertTrue(DrawCache.lastUseTapeBrushData().isEmpty())
    }

    @Test
    fun boardUndoRedoState() {
        // A bare board outside any activity. layout() gives it a 300×300 size so the strokes below
        // land inside it.
        val board = DrawBoardView(RuntimeEnvironment.getApplication())
        board.layout(0, 0, 300, 300)
        assertTrue(!board.isHasUndo && !board.isHasRedo)
        board.stroke(10f, 10f, 100f, 10f)
        board.stroke(10f, 50f, 100f, 50f)
        board.undo()
        // After two strokes, one undo leaves one stroke to undo and one to redo. The second undo
        // empties the undo side.
        assertTrue(board.isHasUndo && board.isHasRedo)
        board.undo()
        assertTrue(!board.isHasUndo && board.isHasRedo)
        // Redo brings back the first stroke before the new stroke is drawn.
        board.redo()
        // a new stroke drops what could be redone
        board.stroke(10f, 90f, 100f, 90f)
        assertTrue(board.isHasUndo && !board.isHasRedo)
        board.clear()
        // clear() empties both the undo and redo histories.
        assertTrue(!board.isHasUndo && !board.isHasRedo)
    }
}
