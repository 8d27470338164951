/*
 * Robolectric tests of the diary screens, run against the test server after a fresh login for each
 * test. Entries are written through the real screens: the mood choice starts the editor, the
 * editor saves, and the server's month list is then read back directly. A started activity is
 * caught with shadowOf(...).nextStartedActivity and built by hand from that intent, so one screen
 * leads into the next. Loads run in the background and are awaited with TestLogin.waitUntil. The
 * paging-race tests register adapter observers and wait until OkHttp's dispatcher has no running
 * calls, so any late answer is also recorded.
 */
package com.tech.moodnote.diary

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestLogin.clickItem
import com.tech.moodnote.TestServer
import com.tech.moodnote.api.Constants
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.feature.main.diary.DiaryEditActivity
import com.tech.moodnote.feature.main.diary.DiaryHomeActivity
import com.tech.moodnote.feature.main.diary.DiaryListActivity
import com.tech.moodnote.feature.main.diary.DiaryMoodChoiseActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Jobs 24-26: the mood calendar, writing an entry, the month list. */
@RunWith(RobolectricTestRunner::class)
class DiaryTest {

    /**
     * JUnit makes a new instance for each test, so every test reads the current date afresh.
     */
    private val today = LocalDate.now()
    /**
     * The first seven characters of the ISO date are the year and the month joined by a hyphen,
     * which is the month key passed to getMonthMoodsList.
     */
    private val month = today.toString().substring(0, 7)

    @Before
    fun login() {
        // The server is set up before the login, so the login call is made after that setup.
        TestServer.use()
        TestLogin.login()
    }

    /**
     * Calls the service directly, bypassing the screens; the !! fails the test if the answer
     * carries no data.
     */
    private fun serverMoods() = runBlocking { RetrofitClient.service.getMonthMoodsList(month) }.data!!

    /**
     * The default parameter month is a LocalDate and shadows the String field of the same name;
     * only its year and month value go into the extras.
     */
    private fun choose(day: Int, month: LocalDate = today): DiaryMoodChoiseActivity = Robolectric.buildActivity(DiaryMoodChoiseActivity::class.java,
        Intent().putExtra("year", month.year).putExtra("month", month.monthValue).putExtra("day", day)).setup().get()

    /** Writes an entry of [text] on [day] of [month] through the mood choice and the editor; returns the editor. */
    private fun write(day: Int, text: String, month: LocalDate = today): DiaryEditActivity {
        val choose = choose(day, month)
        val moods = choose.requireViewById<RecyclerView>(R.id.rvMood)
        // Item 1 is clicked next, so at least two mood items must have loaded.
        TestLogin.waitUntil { (moods.adapter?.itemCount ?: 0) > 1 }
        clickItem(moods, 1)
        // Builds the editor from the very intent the mood choice started, with whatever extras it
        // added.
        val edit = Robolectric.buildActivity(DiaryEditActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        edit.requireViewById<EditText>(R.id.etDiaryContent).setText(text)
        // Waits until the save button is visible before clicking. The editor is returned without
        // waiting for it to finish, so callers can check a refused save or wait for isFinishing
        // themselves.
        TestLogin.shown(edit.requireViewById(R.id.ivSave)).performClick()
        return edit
    }

    @Test
    fun fontSizeStepsFromTheShownSizeAndIsSaved() {
        // Empty text makes the save a refusal, so the editor stays open for the font steps.
        val edit = write(today.dayOfMonth, "")
        val size = edit.requireViewById<TextView>(R.id.tvFontSize)
        edit.requireViewById<View>(R.id.etDiaryContent).performClick() // the tool bar comes up
        edit.requireViewById<View>(R.id.llFontSet).performClick()
        TestLogin.shown(size)
        // The size starts at 14, and each add or reduce step moves it by one.
        assertEquals("14", size.text.toString())
        TestLogin.shown(edit.requireViewById(R.id.tvAdd)).performClick()
        assertEquals("15", size.text.toString())
        TestLogin.shown(edit.requireViewById(R.id.tvReduce)).performClick()
        assertEquals("14", size.text.toString())
        // One more step up gives 15, which the saved body must carry.
        edit.requireViewById<View>(R.id.tvAdd).performClick()
        edit.requireViewById<EditText>(R.id.etDiaryContent).setText("大一号")
        edit.requireViewById<View>(R.id.ivSave).performClick()
        TestLogin.waitUntil { edit.isFinishing }
        // The entry body is JSON with the size stored as a float, so the check looks for 15.0.
        assertTrue(serverMoods().single().body!!.contains("\"fontSize\":15.0"))
    }

    @Test
    fun writeEntryRefusesEmptyText() {
        val edit = write(today.dayOfMonth, "")
        // The refusal shows only as a toast, and the server must still have no entry for the
        // month.
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast())
        assertTrue(serverMoods().isEmpty())
        edit.requireViewById<EditText>(R.id.etDiaryContent).setText("今天很好")
        edit.requireViewById<View>(R.id.ivSave).performClick()
        TestLogin.waitUntil { edit.isFinishing }
        val saved = serverMoods().single()
        assertTrue(saved.body!!.contains("\"今天很好\""))
        // Only the first ten characters, the ISO day, are compared, so any time part of the stored
        // date is ignored.
        assertEquals(today.toString(), saved.date?.take(10))
    }

    @Test
    fun calendarOpensListOrMoodChoiceAndStaysOffFutureMonths() {
        val edit = write(today.dayOfMonth, "写了一篇")
        TestLogin.waitUntil { edit.isFinishing }
        val home = Robolectric.buildActivity(DiaryHomeActivity::class.java).setup().get()
        val days = home.requireViewById<RecyclerView>(R.id.rvDraftView)
        // The calendar lists the days of this month up to today, so its item count equals the day
        // of the month.
        TestLogin.waitUntil { days.adapter?.itemCount == today.dayOfMonth }
        // Today's cell is at index dayOfMonth - 1. Because today has an entry, tapping it opens
        // the month list.
        clickItem(days, today.dayOfMonth - 1)
        assertEquals(DiaryListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Day 1 has no entry unless it is today, so on the first of the month this branch is
        // skipped.
        if (today.dayOfMonth > 1) {
            clickItem(days, 0)
            val next = shadowOf(home).nextStartedActivity
            assertEquals(DiaryMoodChoiseActivity::class.java.name, next.component!!.className)
            assertEquals(1, next.getIntExtra("day", 0))
        }
        val label = home.requireViewById<TextView>(R.id.tvDiaryDateMonth)
        home.onVerticalSwipe(0f, 0f, 300f, 301f) // a tap with a pixel of jitter stays on the month
        assertEquals("${today.monthValue}月", label.text.toString())
        home.onVerticalSwipe(0f, 0f, 300f, 0f) // swipe up: the next month is in the future
        assertEquals("${today.monthValue}月", label.text.toString())
        home.onVerticalSwipe(0f, 0f, 0f, 300f) // swipe down: the month before
        assertEquals("${today.minusMonths(1).monthValue}月", label.text.toString())
    }

    @Test
    fun calendarClearsTheMoodOfADayWithoutEntryInAnotherMonth() {
        val edit = write(1, "月初")
        TestLogin.waitUntil { edit.isFinishing }
        val home = Robolectric.buildActivity(DiaryHomeActivity::class.java).setup().get()
        val days = home.requireViewById<RecyclerView>(R.id.rvDraftView)
        // A local function, because the first cell's holder can change between reads; it returns
        // null while the icon is empty.
        fun firstDay() = days.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.ivDiary)?.drawable
        TestLogin.waitUntil { firstDay() != null }
        days.recycledViewPool.setMaxRecycledViews(0, 64) // every cell keeps its holder when the month changes
        home.onVerticalSwipe(0f, 0f, 0f, 300f) // the month before: no entry on its first day
        // Waits until the earlier month's first cell is drawn before checking that the icon from
        // the newer month was cleared.
        TestLogin.waitUntil { days.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvDiaryDate)?.visibility == View.VISIBLE }
        assertNull(firstDay())
    }

    @Test
    fun calendarShowsNoEarlierMonthsAnswerAfterPagingOn() {
        val edit = write(1, "上月初", today.minusMonths(1))
        TestLogin.waitUntil { edit.isFinishing }
        val home = Robolectric.buildActivity(DiaryHomeActivity::class.java).setup().get()
        // The current month must have loaded before paging, or the swipes would race the first
        // load.
        TestLogin.waitUntil { home.mDiaryList.isNotEmpty() }
        home.onVerticalSwipe(0f, 0f, 0f, 300f) // the month before, with its entry,
        home.onVerticalSwipe(0f, 0f, 0f, 300f) // and on at once, before its answer
        val withMood = mutableListOf<Boolean>()
        home.monthAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records, at each data change, whether any day in the list still carries a mood.
            override fun onChanged() { withMood += home.mDiaryList.any { !it.emotion.isNullOrEmpty() } }
        })
        // Waits for at least one change and for no call still in flight; the following idle runs
        // any callback already posted.
        TestLogin.waitUntil { withMood.isNotEmpty() && RetrofitClient.okHttpClient.dispatcher.runningCallsCount() == 0 }
        ShadowLooper.idleMainLooper()
        // Exactly one change with no mood: the answer for the month with the entry never reached
        // the screen.
        assertEquals(listOf(false), withMood)
    }

    @Test
    fun moodChoiceHidesTheLoadingWhenTheListFails() {
        System.setProperty(Constants.SERVER_PROPERTY, "http://127.0.0.1:1") // nothing answers there
        val choose = choose(today.dayOfMonth)
        // A non-null message from the view model marks that the failed answer has come back.
        TestLogin.waitUntil { choose.viewModel.message.value != null } // the failure has come back
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun monthListWithoutDateShowsThisMonth() {
        val list = Robolectric.buildActivity(DiaryListActivity::class.java).setup().get()
        // The title is the year and the month, zero-padded to two digits.
        assertEquals("${today.year}年%02d月".format(today.monthValue), list.requireViewById<TextView>(R.id.tvDiaryDate).text.toString())
    }

    @Test
    fun monthListEditsAndDeletes() {
        val first = write(today.dayOfMonth, "第一版")
        TestLogin.waitUntil { first.isFinishing }
        val list = Robolectric.buildActivity(DiaryListActivity::class.java,
            Intent().putExtra("year", today.year).putExtra("month", today.monthValue)).setup().get()
        val entries = list.requireViewById<RecyclerView>(R.id.rvDiaryList)
        TestLogin.waitUntil { entries.adapter?.itemCount == 1 }
        val date = list.requireViewById<TextView>(R.id.tvDiaryDate)
        val shown = date.text.toString()
        // This month is the newest month, so the right arrow leaves the title unchanged.
        list.requireViewById<View>(R.id.ivChoiseDateRight).performClick()
        assertEquals(shown, date.text.toString())
        val before = today.minusMonths(1)
        list.requireViewById<View>(R.id.ivChoiseDateLeft).performClick()
        assertEquals("${before.year}年%02d月".format(before.monthValue), date.text.toString())
        // The month before is empty, so the list clears once its answer arrives.
        TestLogin.waitUntil { entries.adapter?.itemCount == 0 }
        val counts = mutableListOf<Int>()
        entries.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { counts += entries.adapter!!.itemCount }
        })
        list.requireViewById<View>(R.id.ivChoiseDateRight).performClick() // this month, with its entry,
        list.requireViewById<View>(R.id.ivChoiseDateLeft).performClick() // and back at once, before its answer
        TestLogin.waitUntil { counts.isNotEmpty() && RetrofitClient.okHttpClient.dispatcher.runningCallsCount() == 0 }
        ShadowLooper.idleMainLooper()
        // A single change with zero items shows that this month's late answer was dropped after
        // going back.
        assertEquals(listOf(0), counts)
        list.requireViewById<View>(R.id.ivChoiseDateRight).performClick()
        assertEquals(shown, date.text.toString())
        TestLogin.waitUntil { entries.adapter?.itemCount == 1 }

        clickItem(entries, 0)
        // The editor is built from the intent the list started, so it opens on the stored text.
        val edit = Robolectric.buildActivity(DiaryEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("第一版", edit.requireViewById<EditText>(R.id.etDiaryContent).text.toString())
        edit.requireViewById<EditText>(R.id.etDiaryContent).setText("第二版")
        edit.requireViewById<View>(R.id.ivSave).performClick()
        TestLogin.waitUntil { edit.isFinishing }
        assertTrue(serverMoods().single().body!!.contains("\"第二版\""))

        // clickItem with a child id taps the delete icon inside the row instead of the row itself.
        clickItem(entries, 0, R.id.ivDel)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvOk).performClick()
        // Deletion is confirmed only when both the server and the list are empty.
        TestLogin.waitUntil { serverMoods().isEmpty() && entries.adapter!!.itemCount == 0 }
    }
}
