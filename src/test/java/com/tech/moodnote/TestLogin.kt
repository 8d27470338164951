package com.tech.moodnote

import android.app.Dialog
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.feature.MainTabActivity
import com.tech.moodnote.wxapi.WXEntryActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Shared test helpers: wait for the app's coroutines, and log in through the app's own flow. */
object TestLogin {

    /** Runs the main looper (while OkHttp works on its own threads) until [cond] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 30_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** [view] once it is on screen with a size, as a user sees it before tapping it; fails if it never shows. */
    fun shown(view: View): View {
        waitUntil(5_000) { view.isShown && view.width > 0 && view.height > 0 }
        return view
    }

    /** The last showing dialog that holds a view with [id]. */
    fun shownDialog(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Lays [list] out on a phone-wide screen and taps its row [position], or the view [id] in it. */
    fun clickItem(list: RecyclerView, position: Int, id: Int = 0) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) item else shown(item.requireViewById(id))).performClick()
    }

    fun startMain(): MainTabActivity =
        Robolectric.buildActivity(MainTabActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    /**
     * Logs in as the WeChat user [device] (a new account unless given; the same name logs into the
     * same account): agrees to the first-run consent if shown, taps the gated diary tab, ticks the
     * agreement, taps login; the WeChat stand-in's WXEntryActivity posts "wxLoinData" and
     * MainTabActivity logs in on the server. Returns once the user is stored and the dialog closed.
     */
    fun login(device: String = "tester" + System.nanoTime(), main: MainTabActivity = startMain()): MainTabActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        shownDialog(R.id.tvAgeeEnter)?.requireViewById<View>(R.id.tvAgeeEnter)?.performClick()
        main.requireViewById<View>(R.id.tabDiary).performClick()
        val dialog = checkNotNull(shownDialog(R.id.llLoginSubmit)) { "no login dialog: already logged in?" }
        dialog.requireViewById<View>(R.id.privacyLayout).performClick()
        dialog.requireViewById<View>(R.id.llLoginSubmit).performClick()
        // the stand-in starts WXEntryActivity through the application context: build it here
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitUntil { UserCache.isLogin() && !dialog.isShowing }
        return main
    }
}
