/*
 * Checks the start screen and the first-run consent dialog by building MainTabActivity with
 * Robolectric, with the test server started before every test. consentDialog picks the consent
 * dialog out of Robolectric's record of shown dialogs by looking for its agree button. The tests
 * cover the guest home list, agreeing and cancelling, the two document links, and recreating the
 * home screen. UserCache state written in one start is read by the next start in the same test.
 */
package com.tech.moodnote

import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.feature.MainTabActivity
import com.tech.moodnote.feature.main.frament.HandAccountFragment
import com.tech.moodnote.feature.main.me.PrivacypolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Jobs 1 and 2: the start screen and the first-run consent dialog. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun server() {
        TestServer.use()
    }

    /**
     * The dialog and list content can be posted after setup, so the looper is idled before
     * anything is inspected.
     */
    private fun start() = Robolectric.buildActivity(MainTabActivity::class.java).setup().get().also {
        ShadowLooper.idleMainLooper()
    }

    private fun consentDialog(): Dialog? =
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvAgeeEnter) != null }

    @Test
    fun startShowsGuestHomeAndConsent() {
        val activity = start()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.mainContainer)
        assertTrue(fragment is HandAccountFragment)
        val list = fragment!!.requireView().requireViewById<RecyclerView>(R.id.mRecyclerView)
        // the sample book and the "new" tile
        assertEquals(2, list.adapter!!.itemCount)
        assertNotNull(activity.findViewById(R.id.tabDiary))
        assertNotNull(consentDialog())
    }

    @Test
    fun agreeStoresConsentAndSecondStartShowsNoDialog() {
        start()
        // Clicking agree must both store consent and dismiss the dialog, which the next two
        // assertions check.
        consentDialog()!!.requireViewById<TextView>(R.id.tvAgeeEnter).performClick()
        assertTrue(UserCache.isAgreePrivacyAgreement)
        assertNull(consentDialog())
        // Clears the recorded dialogs so that the next lookup sees only what the second start
        // shows.
        ShadowDialog.reset()
        start()
        assertNull(consentDialog())
    }

    @Test
    fun cancelFinishes() {
        val activity = start()
        consentDialog()!!.requireViewById<TextView>(R.id.tvCancle).performClick()
        // Cancel closes the app without storing consent.
        assertTrue(activity.isFinishing)
        assertFalse(UserCache.isAgreePrivacyAgreement)
    }

    @Test
    fun linksOpenTheDocuments() {
        val activity = start()
        val text = consentDialog()!!.requireViewById<TextView>(R.id.tvContentName)
        val spanned = text.text as Spanned
        // Clicks every clickable span in turn. nextStartedActivity takes the intent that the click
        // just started, so each linked text is paired with its own "type" extra.
        val opened = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).associate { span ->
            span.onClick(text)
            spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString() to
                shadowOf(activity).nextStartedActivity.getStringExtra("type")
        }
        // Comparing maps checks both links regardless of their order in the text.
        assertEquals(mapOf("隐私协议" to "2", "用户协议" to "1"), opened)
        val privacy = Robolectric.buildActivity(PrivacypolicyActivity::class.java,
            Intent().putExtra("type", "2")).setup().get()
        val web = privacy.requireViewById<WebView>(R.id.wvContent)
        // Type "2" makes the screen load the bundled privacy page, and the next line checks that
        // the asset exists and contains the privacy wording.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("privacy_policy.html"))
        assertTrue(privacy.assets.open("privacy/privacy_policy.html").bufferedReader().readText().contains("隐私"))
    }

    @Test
    fun rotatingTheHomeKeepsTheOtherScreensOpen() {
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        val privacy = Robolectric.buildActivity(PrivacypolicyActivity::class.java, Intent().putExtra("type", "2")).setup().get()
        // Recreating destroys and rebuilds the home activity. The separately built privacy
        // activity must not be finished by this.
        main.recreate()
        assertFalse(privacy.isFinishing)
        assertFalse(main.get().isFinishing)
    }
}
