/*
 * Tests the VIP centre, reached from the market's sticker gate and from the settings' VIP row.
 * Billing.testPaid decides whether a purchase succeeds. An unpaid buy shows pay_vip_error and the
 * server keeps 0 VIP days. A paid month plan gives 30 days, shown on both the VIP and settings
 * screens. The lifetime plan gives 10000 days and hides the settings' VIP row and the market's
 * gate.
 */
package com.tech.moodnote.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import billing.Billing
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestLogin.waitUntil
import com.tech.moodnote.TestServer
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.feature.MainTabActivity
import com.tech.moodnote.feature.main.frament.HandAccountFragment
import com.tech.moodnote.feature.main.market.MarketStickerCenterActivity
import com.tech.moodnote.feature.main.me.SettingActivity
import com.tech.moodnote.feature.main.me.VipCenterActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 30: the VIP centre and the purchase through the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipCentreTest {

    @Before
    fun server() {
        TestServer.use()
    }

    /**
     * Billing.testPaid is static and outlives a test, so it is reset after each one to keep a paid
     * state from reaching later tests.
     */
    @After
    fun unpaid() {
        Billing.testPaid = false
    }

    /**
     * Reads VIP days from the server's user message, independent of what the screens show.
     */
    private fun serverVipDays() = runBlocking { RetrofitClient.service.getUserMsg() }.data!!.vipDays

    private fun text(activity: android.app.Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    /**
     * plan is the adapter position in rvVipPrice; the tests use 0 for the month plan and 2 for the
     * lifetime plan.
     */
    private fun buy(vip: VipCenterActivity, plan: Int) {
        vip.requireViewById<RecyclerView>(R.id.rvVipPrice).findViewHolderForAdapterPosition(plan)!!.itemView.performClick()
        vip.requireViewById<View>(R.id.tvBuyView).performClick()
    }

    @Test
    fun unpaidPurchaseFromAVipGate() {
        TestLogin.login()
        val market = Robolectric.buildActivity(MarketStickerCenterActivity::class.java).setup().get()
        market.requireViewById<View>(R.id.ivSticker).performClick()
        val vip = Robolectric.buildActivity(VipCenterActivity::class.java, shadowOf(market).nextStartedActivity).setup().get()
        // Three price plans, eight menu entries and the non-member content text are what a user
        // without VIP sees.
        assertEquals(3, vip.requireViewById<RecyclerView>(R.id.rvVipPrice).adapter!!.itemCount)
        assertEquals(8, vip.requireViewById<RecyclerView>(R.id.rvMenuView).adapter!!.itemCount)
        assertEquals(vip.getString(R.string.vip_content_sub), text(vip, R.id.tvMemberContent))

        buy(vip, 0)
        // With testPaid false the purchase fails: the error toast shows, no month VIP is cached
        // and the server still has 0 days.
        waitUntil { ShadowToast.getTextOfLatestToast() == vip.getString(R.string.pay_vip_error) }
        assertFalse(UserCache.isMonthVip())
        assertEquals(0, serverVipDays())
    }

    @Test
    fun paidMonthThenLifetime() {
        val main: MainTabActivity = TestLogin.login()
        val home = main.supportFragmentManager.findFragmentById(R.id.mainContainer) as HandAccountFragment
        home.requireView().requireViewById<View>(R.id.ivSetImg).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { settings.requireViewById<View>(R.id.llLoginOut).visibility == View.VISIBLE }
        // Before any purchase the VIP days text in settings is empty.
        assertEquals("", text(settings, R.id.tvVipDays))
        settings.requireViewById<View>(R.id.rlVip).performClick()
        val vip = Robolectric.buildActivity(VipCenterActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        // Set before the tap, so the purchase the buy call starts succeeds.
        Billing.testPaid = true
        buy(vip, 0)
        waitUntil { text(vip, R.id.tvMemberContent) == "会员剩余天数：30天" }
        // The settings screen stays open underneath, so waiting on it checks that the purchase
        // reaches a screen other than the one that bought.
        waitUntil { text(settings, R.id.tvVipDays) == "30天" }
        assertEquals(30, serverVipDays())

        buy(vip, 2)
        // After the lifetime plan the content text becomes vip_content_sub_two, the server holds
        // 10000 days and the settings' VIP row is GONE.
        waitUntil { text(vip, R.id.tvMemberContent) == vip.getString(R.string.vip_content_sub_two) }
        waitUntil { settings.requireViewById<View>(R.id.rlVip).visibility == View.GONE }
        assertEquals(10000, serverVipDays())
        // the VIP gate is open now
        val market = Robolectric.buildActivity(MarketStickerCenterActivity::class.java).setup().get()
        // A newly built market screen hides its sticker gate for a lifetime VIP.
        assertEquals(View.GONE, market.requireViewById<View>(R.id.ivSticker).visibility)
    }
}
