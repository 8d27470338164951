/*
 * Drives the WeChat login through the main screen against the stub server. The first test is
 * refused until the agreement is ticked, then logs in fully and checks the stored user and the
 * fetched user message, then restarts and still sees the books the server holds. A second test has
 * the server reject a stored token, which logs the user out with a toast. A third has a blank book
 * name refused with a toast while the server stays empty.
 */
package com.tech.moodnote.account

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestLogin.waitUntil
import com.tech.moodnote.TestServer
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.feature.MainTabActivity
import com.tech.moodnote.feature.main.diary.DiaryHomeActivity
import com.tech.moodnote.feature.main.frament.HandAccountFragment
import com.tech.moodnote.feature.main.home.NewBookEditActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 3: WeChat login, the 401 logout, and a refusal (success false) shown to the user. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Runs before every test, so the server URL and a fresh EventBus are in place before any
     * activity is built.
     */
    @Before
    fun server() {
        TestServer.use()
    }

    /**
     * Only valid while the home fragment fills mainContainer; any other fragment there fails the
     * cast.
     */
    private fun home(main: MainTabActivity) =
        main.supportFragmentManager.findFragmentById(R.id.mainContainer) as HandAccountFragment

    /**
     * Asks the server directly rather than reading a screen, so the assertion sees what was
     * stored; the !! fails the test when the response has no data.
     */
    private fun serverBooks() = runBlocking { RetrofitClient.service.getBooksList() }.data!!

    @Test
    fun weChatLoginFromAGatedEntry() {
        val main = TestLogin.startMain()
        // The !! requires the first-run consent dialog here, whereas TestLogin.login only taps it
        // when present.
        TestLogin.shownDialog(R.id.tvAgeeEnter)!!.requireViewById<View>(R.id.tvAgeeEnter).performClick()
        main.requireViewById<View>(R.id.tabDiary).performClick()
        val dialog = TestLogin.shownDialog(R.id.llLoginSubmit)!!
        // Submitting without ticking the agreement must give the login_agree_pro toast and leave
        // UserCache logged out.
        dialog.requireViewById<View>(R.id.llLoginSubmit).performClick()
        assertEquals(main.getString(R.string.login_agree_pro), ShadowToast.getTextOfLatestToast())
        assertFalse(UserCache.isLogin())
        // Closes the refused dialog so the login dialog TestLogin.login finds is the one its own
        // tab tap opens.
        dialog.requireViewById<View>(R.id.ivClose).performClick()

        // login writes the given name as ANDROID_ID, and the stored deviceId is expected to be
        // that name with the "wxuser-" prefix.
        TestLogin.login("alice", main)
        assertEquals("wxuser-alice", UserCache.currentUser!!.deviceId)
        // The user message arrives after the login itself, so it is waited for; a new account has
        // 0 VIP days.
        waitUntil { UserCache.userMessage != null }
        assertEquals(0, UserCache.userMessage!!.vipDays)
        // the gate is open now
        main.requireViewById<View>(R.id.tabDiary).performClick()
        // With a user stored, the same tab tap starts DiaryHomeActivity instead of showing the
        // login dialog.
        assertEquals(DiaryHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // a restart stays logged in and the home lists the books the server holds
        runBlocking { RetrofitClient.service.createBooks("Trip", false, "https://cdn.example/cover/1.png") }
        val again = TestLogin.startMain()
        // A second MainTabActivity must load the book made through the API; this passes only if
        // the login survived into the new activity.
        waitUntil { home(again).list.any { it.title == "Trip" } }
        assertTrue(UserCache.isLogin())
    }

    @Test
    fun outdatedTokenLogsOut() {
        TestLogin.login()
        // Replaces only the token and keeps the rest of the stored user, so the next request from
        // the new main screen carries a token the server rejects.
        UserCache.currentUser = UserCache.currentUser!!.copy(accessToken = "outdated")
        val main = TestLogin.startMain()
        // The token_outdate toast and the cleared UserCache are the visible result of that
        // rejection.
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.token_outdate) }
        assertFalse(UserCache.isLogin())
    }

    @Test
    fun refusalShowsTheServerMessage() {
        val main = TestLogin.login()
        val tiles = home(main).requireView().requireViewById<RecyclerView>(R.id.mRecyclerView)
        // The tile at position 1 is the one that starts NewBookEditActivity; it is built from the
        // recorded intent on the next line.
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val edit = Robolectric.buildActivity(NewBookEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Waits for the cover list to load so that save runs on a ready screen.
        waitUntil { edit.requireViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount > 0 }
        // A name of spaces only is expected to produce exactly this toast text and to leave the
        // server with no books.
        edit.requireViewById<EditText>(R.id.etBookName).setText("   ")
        edit.requireViewById<View>(R.id.tvSave).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请输入手帐本名称" }
        assertTrue(serverBooks().isEmpty())
    }
}
