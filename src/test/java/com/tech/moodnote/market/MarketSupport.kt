package com.tech.moodnote.market

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import billing.Billing
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.feature.main.me.VipCenterActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun waitUntil(cond: () -> Boolean) = TestLogin.waitUntil(cond = cond)

/** Taps the view [id] in the showing dialog that holds it. */
fun tapInDialog(id: Int) = TestLogin.shownDialog(id)!!.requireViewById<View>(id).performClick()

/** The activity of type [type] that [activity] started last, created and resumed. */
fun <T : Activity> started(activity: Activity, type: Class<T>): T {
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Buys the default plan in the VIP centre with the billing stand-in set to paid. */
fun becomeVip() {
    Billing.testPaid = true
    try {
        val vip = Robolectric.buildActivity(VipCenterActivity::class.java).setup().get()
        vip.requireViewById<View>(R.id.tvBuyView).performClick()
        waitUntil { UserCache.isMonthVip() }
        vip.finish()
    } finally {
        Billing.testPaid = false
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> ViewPager.page(i: Int): T = when (val a = adapter) {
    is FragmentPagerAdapter -> a.getItem(i)
    else -> (a as FragmentStatePagerAdapter).getItem(i)
} as T
