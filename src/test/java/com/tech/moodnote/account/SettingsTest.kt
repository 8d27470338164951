/*
 * Exercises SettingActivity, opened from the home's settings button, in three states. As a guest,
 * each row is tapped and its effect checked: the rating dialog, share chooser, feedback web page,
 * clipboard copy, privacy page and ad switch. Logged in, the user logs out and back in through the
 * settings' own dialog, and in a separate test deletes the account. A last test checks
 * WebViewActivity's back key. Screens started by a tap are built from the intent Robolectric
 * recorded, because Robolectric records started activities instead of launching them.
 */
package com.tech.moodnote.account

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestLogin.waitUntil
import com.tech.moodnote.TestServer
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.feature.MainTabActivity
import com.tech.moodnote.feature.main.frament.HandAccountFragment
import com.tech.moodnote.feature.main.me.AdvSettingActivity
import com.tech.moodnote.feature.main.me.PrivacypolicyActivity
import com.tech.moodnote.feature.main.me.SettingActivity
import com.tech.moodnote.feature.main.webview.WebViewActivity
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

/** Job 29: the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun server() {
        TestServer.use()
    }

    /** Taps the home's settings button and builds the screen it starts. */
    private fun openSettings(main: MainTabActivity): SettingActivity {
        // The cast requires the home fragment to be in mainContainer, which holds right after
        // startMain or login.
        val home = main.supportFragmentManager.findFragmentById(R.id.mainContainer) as HandAccountFragment
        home.requireView().requireViewById<View>(R.id.ivSetImg).performClick()
        // nextStartedActivity removes the intent it returns, so each call to openSettings uses up
        // the settings intent its own tap recorded.
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun text(activity: SettingActivity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    /**
     * Returns the intent the tap started, or null when it started nothing; reading it takes it off
     * the recorded queue.
     */
    private fun tap(activity: SettingActivity, id: Int): Intent? {
        activity.requireViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun guestViewAndRows() {
        // Opened without logging in: the name shows the guest text and the logout row is GONE.
        val settings = openSettings(TestLogin.startMain())
        assertEquals("未登录", text(settings, R.id.tvUserName))
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.llLoginOut).visibility)

        settings.requireViewById<View>(R.id.llComment).performClick()
        // The rating dialog is found by its btOk view; cancel must close it and start no activity.
        val rating = TestLogin.shownDialog(R.id.btOk)!!
        // shown waits until the button is laid out with a size, so the click happens as a user
        // could make it.
        TestLogin.shown(rating.requireViewById(R.id.btCancel)).performClick()
        assertFalse(rating.isShowing)
        assertNull(shadowOf(settings).nextStartedActivity)
        settings.requireViewById<View>(R.id.llComment).performClick()
        TestLogin.shown(TestLogin.shownDialog(R.id.btOk)!!.requireViewById(R.id.btOk)).performClick()
        // The OK button opens the store page for the app's own package id.
        assertEquals("market://details?id=com.tech.moodnote", shadowOf(settings).nextStartedActivity.dataString)

        // The share row starts a chooser; the ACTION_SEND intent is wrapped in its EXTRA_INTENT,
        // and its text starts with app_name.
        val share = tap(settings, R.id.llShare)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(settings.getString(R.string.app_name)))

        // The question row's intent is built into a real WebViewActivity, so the title text and
        // the URL loaded into the WebView shadow can be read.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, tap(settings, R.id.llQuestion)).setup().get()
        assertEquals("问题反馈", web.requireViewById<TextView>(R.id.tvTitleName).text.toString())
        assertEquals("https://support.example/product/000000", shadowOf(web.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // This row starts no screen; its only effect is copying an account name as the clipboard's
        // first item.
        settings.requireViewById<View>(R.id.llCustomer).performClick()
        val clipboard = settings.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support_account_01", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val privacy = tap(settings, R.id.llPrivacy)!!
        assertEquals(PrivacypolicyActivity::class.java.name, privacy.component!!.className)
        // The privacy page is told which document to show by the string extra "type", here "2".
        assertEquals("2", privacy.getStringExtra("type"))

        val ads = Robolectric.buildActivity(AdvSettingActivity::class.java, tap(settings, R.id.llAd)).setup().get()
        val switch = ads.requireViewById<Switch>(R.id.switchButton)
        // The ad switch starts checked, and a single click sets UserCache.advClose to true.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertTrue(UserCache.advClose)
    }

    @Test
    fun logOutAndLogInAgain() {
        val main = TestLogin.login("bob")
        val settings = openSettings(main)
        // The logged-in name and the visible logout row come after an asynchronous load, so both
        // are waited for together.
        waitUntil { settings.requireViewById<View>(R.id.llLoginOut).visibility == View.VISIBLE &&
            text(settings, R.id.tvUserName) == settings.getString(R.string.app_name_short) }

        settings.requireViewById<View>(R.id.llLoginOut).performClick()
        // Confirming logout clears UserCache and resets the name at once; the next two checks run
        // without waiting.
        TestLogin.shownDialog(R.id.tvOk)!!.requireViewById<View>(R.id.tvOk).performClick()
        assertFalse(UserCache.isLogin())
        assertEquals("未登录", text(settings, R.id.tvUserName))

        // logging in again from the settings' own login dialog returns to the same account
        settings.requireViewById<View>(R.id.ivAvatorImg).performClick()
        // The avatar tap on a logged-out settings screen opens the same login dialog the home
        // uses.
        val dialog = TestLogin.shownDialog(R.id.llLoginSubmit)!!
        // Here the agreement is ticked through ivChoiseImg, where TestLogin.login taps
        // privacyLayout.
        dialog.requireViewById<View>(R.id.ivChoiseImg).performClick()
        dialog.requireViewById<View>(R.id.llLoginSubmit).performClick()
        // The WeChat entry is built from the settings' recorded intent; ANDROID_ID still holds the
        // earlier name, so the same account comes back.
        Robolectric.buildActivity(com.tech.moodnote.wxapi.WXEntryActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        waitUntil { !dialog.isShowing && settings.requireViewById<View>(R.id.llLoginOut).visibility == View.VISIBLE }
        assertEquals("wxuser-bob", UserCache.currentUser!!.deviceId)
    }

    @Test
    fun deleteAccount() {
        val main = TestLogin.login("carol")
        // A book is created so that the new account's empty list, checked at the end, shows the
        // old data really went away.
        runBlocking { RetrofitClient.service.createBooks("Trip", false, "https://cdn.example/cover/1.png") }
        val settings = openSettings(main)
        waitUntil { settings.requireViewById<View>(R.id.llLoginOut).visibility == View.VISIBLE }
        settings.requireViewById<View>(R.id.llDelAccount).performClick()
        val dialog = TestLogin.shownDialog(R.id.tvDelSubmit)!!
        // The cancel button must be on screen too, though only submit is tapped.
        TestLogin.shown(dialog.requireViewById(R.id.tvCancle))
        TestLogin.shown(dialog.requireViewById(R.id.tvDelSubmit)).performClick()
        // A finished settings screen is the sign that deletion completed; UserCache must then hold
        // no user.
        waitUntil { settings.isFinishing }
        assertFalse(UserCache.isLogin())
        // the same WeChat user now gets a new, empty account
        TestLogin.login("carol", main)
        assertTrue(runBlocking { RetrofitClient.service.getBooksList() }.data!!.isEmpty())
    }

    @Test
    fun backKeyStepsBackThroughTheFeedbackPages() {
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("url", "https://support.example/product/000000")).setup().get()
        val page = shadowOf(web.requireViewById<WebView>(R.id.webView))
        // Makes the WebView shadow report a page in its history, so the back key has somewhere to
        // go.
        page.setCanGoBack(true) // a link led to a second page
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back must call goBack once and leave the activity running, rather than finishing it.
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)
    }
}
