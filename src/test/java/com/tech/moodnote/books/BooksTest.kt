/*
 * Covers the home's book list, creating, editing and deleting a book in NewBookEditActivity, the
 * rule that the only book can't be deleted, and a book's paged note list. setUp logs in a new
 * user. Books and notes are created through the API, then the home is told to reload through the
 * EventBus events UserLogin, onHabRefreshData or onRefreshData. homeTitles reads the home adapter,
 * where the last entry has a null title and is the tile that adds a book.
 */
package com.tech.moodnote.books

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tech.moodnote.R
import com.tech.moodnote.adapter.HandAccountAdapter
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.tools.waitUntil
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.event.UserLogin
import com.tech.moodnote.event.UserLogout
import com.tech.moodnote.feature.MainTabActivity
import com.tech.moodnote.feature.main.home.BookCoverListActivity
import com.tech.moodnote.feature.main.home.HandAccountTemplateActivity
import com.tech.moodnote.feature.main.home.MyHandAccountListActivity
import com.tech.moodnote.feature.main.home.NewBookEditActivity
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.model.EventBusModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 5 to 8: the books on the home, create, edit and delete a book, a book's notes. */
@RunWith(RobolectricTestRunner::class)
class BooksTest {

    /**
     * A getter, so RetrofitClient.service is read again on each use.
     */
    private val api get() = RetrofitClient.service
    /**
     * Set in setUp by the login, and the home screen for every test.
     */
    private lateinit var home: MainTabActivity

    @Before
    fun setUp() {
        TestServer.use()
        home = TestLogin.login()
    }

    private fun homeList() = home.requireViewById<RecyclerView>(R.id.mRecyclerView)

    /**
     * One title per adapter item, in list order; the trailing add tile gives null.
     */
    private fun homeTitles(): List<String?> = homeList().let { rv ->
        (0 until rv.adapter!!.itemCount).map { (rv.adapter as HandAccountAdapter).getItem(it).title }
    }

    private fun serverBooks() = runBlocking { api.getBooksList().data!! }

    /**
     * Creates a public book with a fixed cover and returns the created book, whose id later tests
     * compare with.
     */
    private fun newBook(title: String) = runBlocking { api.createBooks(title, false, "https://cdn.example/cover/1.png").data!! }

    /**
     * Scrolls the row into place and waits until its holder exists and needs no layout; a missing
     * holder makes the condition false rather than throwing.
     */
    private fun item(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        waitUntil { rv.findViewHolderForAdapterPosition(position)?.itemView?.isLayoutRequested == false }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun homeItem(position: Int) = item(homeList(), position)

    /**
     * Takes the next recorded intent and fails unless it targets T; reified lets T::class be read
     * in the inline body.
     */
    private inline fun <reified T : Activity> started(from: Activity): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(T::class.java.name, it.component!!.className) }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun homeListsMyBooks() {
        newBook("旅行")
        newBook("读书")
        EventBus.getDefault().post(UserLogin())
        // Two books plus the add tile.
        waitUntil { homeTitles() == listOf("旅行", "读书", null) }
        // The container must have one child per list entry: 3 here and 4 after the third book.
        assertEquals(3, home.requireViewById<ViewGroup>(R.id.llContainer).childCount)
        newBook("美食")
        EventBus.getDefault().post(EventBusModel("onHabRefreshData"))
        waitUntil { homeTitles() == listOf("旅行", "读书", "美食", null) }
        assertEquals(4, home.requireViewById<ViewGroup>(R.id.llContainer).childCount)
        EventBus.getDefault().post(UserLogout())
        // Logout resets the list at once, with no wait, to a single default title plus the add
        // tile.
        assertEquals(listOf("我的手帐本", null), homeTitles())
    }

    private fun openNewBook(): NewBookEditActivity {
        // The last item is the add tile, which starts an empty NewBookEditActivity.
        homeItem(homeList().adapter!!.itemCount - 1).performClick()
        val edit = Robolectric.buildActivity(NewBookEditActivity::class.java, started<NewBookEditActivity>(home)).setup().get()
        // Waits until the cover list has loaded.
        waitUntil { edit.mBookCoverListAdapter!!.itemCount > 0 }
        return edit
    }

    @Test
    fun createBook() {
        val edit = openNewBook()
        val name = edit.requireViewById<EditText>(R.id.etBookName)
        // The field keeps at most 8 characters: the 10 appended are cut to the first 8.
        name.append("我的旅行手帐本子很长")
        assertEquals("我的旅行手帐本子", name.text.toString())
        // Marks the book private, which the server later reports as true.
        edit.requireViewById<View>(R.id.tvPriveName).performClick()
        edit.requireViewById<View>(R.id.llCoverMore).performClick()
        val covers = Robolectric.buildActivity(BookCoverListActivity::class.java, started<BookCoverListActivity>(edit)).setup().get()
        val coverList = covers.requireViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { coverList.adapter!!.itemCount > 1 }
        item(coverList, 1).performClick()
        // Picking a cover finishes the cover list, and the editor's chosen URL equals the URL at
        // the same position in its own cover list.
        assertTrue(covers.isFinishing)
        val cover = edit.mBookCoverUrl
        assertEquals(edit.mBookCoverListAdapter!!.data[1].imageUrl, cover)
        edit.requireViewById<View>(R.id.tvSave).performClick()
        waitUntil { edit.isFinishing }
        val book = serverBooks().single()
        // Title, private flag and cover are checked on the server as one list.
        assertEquals(listOf("我的旅行手帐本子", true, cover), listOf(book.title, book.private, book.coverUrl))
        waitUntil { homeTitles() == listOf("我的旅行手帐本子", null) }
    }

    @Test
    fun emptyNameIsRefused() {
        val edit = openNewBook()
        edit.requireViewById<View>(R.id.tvSave).performClick()
        assertEquals(edit.getString(R.string.input_book_name), toast())
        // An empty name gives the input_book_name toast, the editor stays open and nothing is
        // created.
        assertTrue(!edit.isFinishing && serverBooks().isEmpty())
    }

    private fun openSettings(position: Int): NewBookEditActivity {
        // The settings icon on a home tile opens NewBookEditActivity for that book.
        homeItem(position).requireViewById<View>(R.id.ivSetImg).performClick()
        return Robolectric.buildActivity(NewBookEditActivity::class.java, started<NewBookEditActivity>(home)).setup().get()
    }

    @Test
    fun editAndDeleteBook() {
        val first = newBook("旅行")
        newBook("读书")
        EventBus.getDefault().post(EventBusModel("onRefreshData"))
        // Two books plus the add tile make 3.
        waitUntil { homeTitles().size == 3 }
        val edit = openSettings(0)
        // At least three covers are needed, since position 2 is tapped.
        waitUntil { edit.mBookCoverListAdapter!!.itemCount > 2 }
        edit.requireViewById<EditText>(R.id.etBookName).setText("远方")
        edit.requireViewById<View>(R.id.tvPriveName).performClick()
        item(edit.requireViewById(R.id.mRecyclerView), 2).performClick()
        val cover = edit.mBookCoverListAdapter!!.data[2].imageUrl
        edit.requireViewById<View>(R.id.tvSave).performClick()
        waitUntil { edit.isFinishing }
        // The edited book is found by id, since its title has changed.
        val edited = serverBooks().first { it.id == first.id }
        assertEquals(listOf("远方", true, cover), listOf(edited.title, edited.private, edited.coverUrl))
        waitUntil { homeTitles() == listOf("远方", "读书", null) }

        val del = openSettings(0)
        del.requireViewById<View>(R.id.ivDelView).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Deleting asks first, with the sure_del_ha text in the dialog.
        assertEquals(del.getString(R.string.sure_del_ha), dialog.requireViewById<TextView>(R.id.tvContentName).text.toString())
        dialog.requireViewById<View>(R.id.tvOk).performClick()
        waitUntil { del.isFinishing }
        // Only the other book is left, on the server and then on the home.
        assertEquals(listOf("读书"), serverBooks().map { it.title })
        waitUntil { homeTitles() == listOf("读书", null) }
    }

    @Test
    fun onlyBookIsKept() {
        newBook("读书")
        EventBus.getDefault().post(EventBusModel("onRefreshData"))
        waitUntil { homeTitles().size == 2 && homeTitles()[0] == "读书" }
        // The count of shown dialogs is kept so the check can prove no confirmation dialog opened.
        val dialogs = ShadowDialog.getShownDialogs().size
        openSettings(0).requireViewById<View>(R.id.ivDelView).performClick()
        // With one book left, the delete icon gives this toast, shows no dialog and keeps the book
        // on the server.
        assertEquals("至少保留一个手帐", toast())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(1, serverBooks().size)
    }

    @Test
    fun openBookNotes() {
        val book = newBook("日常")
        // Creates 35 notes and keeps their ids in creation order, which the check after the
        // deletion compares against.
        val ids = (1..35).map { runBlocking { api.createBooksOrNotes(book.id!!, "第${it}篇", "2024-05-0${it % 9 + 1}", "sun", "").data!!.id } }
        EventBus.getDefault().post(EventBusModel("onRefreshData"))
        waitUntil { homeTitles()[0] == "日常" }
        homeItem(0).performClick()
        val open = started<MyHandAccountListActivity>(home)
        // The book's id is passed to the note list as the int extra "id".
        assertEquals(book.id, open.getIntExtra("id", 0))
        val screen = Robolectric.buildActivity(MyHandAccountListActivity::class.java, open).setup().get()
        val rv = screen.requireViewById<RecyclerView>(R.id.mRecyclerView)
        val adapter = screen.mMyHandAccountListAdapter!!
        waitUntil { adapter.data.size == 30 }
        // The first page holds 30 notes, newest first, so the last note created leads.
        assertEquals("第35篇", adapter.data[0].title)
        // scrolling to the end loads the next page
        rv.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last row loads the second page, whose 5 notes bring the total to 35.
        waitUntil { adapter.data.size == 35 }
        // pull to refresh reloads page 1
        rv.scrollToPosition(0)
        // The refresh layout starts a pull only while its list can't scroll up, so the list must
        // be at its top first.
        waitUntil { !rv.canScrollVertically(-1) }
        val srl = screen.requireViewById<SwipeRefreshLayout>(R.id.srlayout)
        // Drags down from y 10 to 900 and lets go, far enough for the layout to enter refreshing.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 900f,
            MotionEvent.ACTION_UP to 900f).forEach { (action, y) ->
            srl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        assertTrue(srl.isRefreshing)
        // the spinner's animation, which Robolectric does not run, ends by calling the refresh listener
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload resets to page 1 with 30 notes and ends the spinner.
        waitUntil { adapter.data.size == 30 && screen.page == 1 && !srl.isRefreshing }

        // a note opens read-only in the editor
        item(rv, 0).performClick()
        val note = Robolectric.buildActivity(NoteActivity::class.java, started<NoteActivity>(screen)).setup().get()
        // The note first opens read-only: the edit icon shows and the complete button doesn't,
        // until edit is tapped.
        waitUntil { note.requireViewById<View>(R.id.ivEditImg).visibility == View.VISIBLE }
        assertTrue(note.requireViewById<View>(R.id.tvComplete).visibility != View.VISIBLE)
        note.requireViewById<View>(R.id.ivEditImg).performClick()
        waitUntil { note.requireViewById<View>(R.id.tvComplete).visibility == View.VISIBLE }

        // manage mode: pick two, delete them
        screen.requireViewById<View>(R.id.ivDel).performClick()
        // Selects the two newest notes in manage mode; they are deleted after confirming.
        listOf(0, 1).forEach { item(rv, it).requireViewById<View>(R.id.ivChoiseView).performClick() }
        screen.requireViewById<View>(R.id.tvDelSubmit).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvOk).performClick()
        // The list reloads its first page, now led by the 33rd note.
        waitUntil { adapter.data.size == 30 && adapter.data[0].title == "第33篇" }
        val left = runBlocking { api.getBooksNotesList(book.id!!, 1, 100).data!! }
        // Fetching 100 per page returns every note; the ids left are the first 33 created, newest
        // first.
        assertEquals(ids.dropLast(2).reversed(), left.map { it.id })
        // The home tile's note count follows the deletion.
        waitUntil { (homeList().adapter as HandAccountAdapter).getItem(0).noteCount == 33 }

        // the add button opens the template picker for this book
        screen.requireViewById<View>(R.id.ivPopImg).performClick()
        // The add button passes the same book id to the template picker as "bookid".
        assertEquals(book.id, started<HandAccountTemplateActivity>(screen).getIntExtra("bookid", 0))
    }

    @Test
    fun rowsOpenAfterDeletingInManageMode() {
        val book = newBook("日常")
        (1..2).forEach { runBlocking { api.createBooksOrNotes(book.id!!, "第${it}篇", "2024-05-01", "sun", "") } }
        // Opens the note list straight from an intent with the book id, without going through the
        // home.
        val screen = Robolectric.buildActivity(MyHandAccountListActivity::class.java,
            Intent(home, MyHandAccountListActivity::class.java).putExtra("id", book.id!!)).setup().get()
        val rv = screen.requireViewById<RecyclerView>(R.id.mRecyclerView)
        val adapter = screen.mMyHandAccountListAdapter!!
        waitUntil { adapter.data.size == 2 }
        screen.requireViewById<View>(R.id.ivDel).performClick()
        item(rv, 0).requireViewById<View>(R.id.ivChoiseView).performClick()
        screen.requireViewById<View>(R.id.tvDelSubmit).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvOk).performClick()
        // One note is left after deleting the other in manage mode.
        waitUntil { adapter.data.size == 1 }
        // the manage bar is gone and the edit button back: a row tap opens the note
        assertTrue(screen.requireViewById<View>(R.id.ivDel).isShown)
        item(rv, 0).performClick()
        started<NoteActivity>(screen)
    }
}
