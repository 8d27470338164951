/*
 * Exercises the sticker market opened from the home market dialog. The market helper logs in,
 * launches MarketStickerCenterActivity and waits until the first page lists "小猫日常" and "小狗散步". It
 * returns the activity and that page. The tests take the free set on its detail screen and use one
 * of its stickers in the editor, take sets through each row's ivStickerGet and read the row's
 * tvStickerStatus, and hit the VIP gate on the second set. A last test taps get on a detail screen
 * built for a set with no images while recording uncaught exceptions.
 */
package com.tech.moodnote.market

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.feature.main.frament.NoteStickerFragment
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.feature.main.market.MarketStickerCenterActivity
import com.tech.moodnote.feature.main.market.MarketStickerDetailActivity
import com.tech.moodnote.feature.main.market.MarketStickerFragment
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.model.ShopStickerCategoryList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Job 20: the sticker market, its owned marks and its VIP gate. */
@RunWith(RobolectricTestRunner::class)
class StickerMarketTest {

    @Before
    fun server() {
        TestServer.use()
    }

    /** The market from the home's market dialog, on the first category ("可爱": a free and a VIP set). */
    private fun market(device: String): Pair<MarketStickerCenterActivity, MarketStickerFragment> {
        val home = TestLogin.login(device)
        home.requireViewById<View>(R.id.tabMarket).performClick()
        tapInDialog(R.id.ivMarketOne)
        val center = started(home, MarketStickerCenterActivity::class.java)
        // mfragments fills after setup, so page 0 exists only after this wait.
        waitUntil { center.mfragments.isNotEmpty() }
        val page = center.mfragments[0] as MarketStickerFragment
        waitUntil { page.mStickerListAdapter?.data?.map { it.name } == listOf("小猫日常", "小狗散步") }
        return center to page
    }

    /**
     * The RecyclerView is looked up on every call, and each lookup first waits for a bound holder
     * at position i.
     */
    private fun row(page: MarketStickerFragment, i: Int): View {
        waitUntil { page.requireView().requireViewById<RecyclerView>(R.id.rvStickerList).findViewHolderForAdapterPosition(i) != null }
        return page.requireView().requireViewById<RecyclerView>(R.id.rvStickerList).findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun status(page: MarketStickerFragment, i: Int) =
        row(page, i).requireViewById<TextView>(R.id.tvStickerStatus).text.toString()

    @Test
    fun freeSetTakenOnItsDetailScreenShowsInTheEditorPanel() {
        val (center, page) = market("dev20a")
        row(page, 0).performClick()
        val detail = started(center, MarketStickerDetailActivity::class.java)
        // The free set's detail lists three stickers.
        waitUntil { detail.mStickerListAdapter!!.data.size == 3 }
        detail.requireViewById<View>(R.id.freeContentLayout).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取成功, 编辑即可使用" }
        // Advances the main looper 500 ms; the detail must be finishing by then.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(detail.isFinishing)
        // Back in the market, row 0 must show "已拥有".
        waitUntil { status(page, 0) == "已拥有" }

        val note = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        note.requireViewById<View>(R.id.rlStickAdd).performClick()
        // The sticker panel's title list must include the taken set.
        waitUntil { note.mStickerTitleAdapter?.data?.any { it.name == "小猫日常" } == true }
        // The title's index is used as the pager page index for that set's fragment.
        val set = note.binding.vp.page<NoteStickerFragment>(note.mStickerTitleAdapter!!.data.indexOfFirst { it.name == "小猫日常" })
        val stickers = set.binding.mContentRecyclerView
        waitUntil { stickers.findViewHolderForAdapterPosition(0) != null }
        stickers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first sticker places it on the page, shown by its path in the sticker
        // manager's JSON.
        waitUntil { note.stickerManager.getJson().contains("stickers/cat/1.png") }
        note.binding.llStickModel.performClick()
        // llStickModel must lead back to the sticker market.
        started(note, MarketStickerCenterActivity::class.java)
    }

    @Test
    fun ownedMarkFollowsTheUsersStickerCategories() {
        val (_, page) = market("dev20b")
        // Under a fresh login both sets start as "未拥有".
        assertEquals(listOf("未拥有", "未拥有"), listOf(status(page, 0), status(page, 1)))
        row(page, 0).requireViewById<View>(R.id.ivStickerGet).performClick()
        waitUntil { status(page, 0) == "已拥有" }
        // Taking a set hides its get button and leaves row 1 unchanged.
        assertEquals(View.GONE, row(page, 0).requireViewById<View>(R.id.ivStickerGet).visibility)
        assertEquals("未拥有", status(page, 1))
    }

    @Test
    fun vipSetOpensTheVipCentreUntilTheUserIsVip() {
        val (center, page) = market("dev20c")
        // Row 1 is the VIP set, and for a non-VIP user its get button opens the VIP centre.
        row(page, 1).requireViewById<View>(R.id.ivStickerGet).performClick()
        started(center, VipCenterActivity::class.java)
        // Runs pending main-looper work, so a status change, if any, would show before the check.
        ShadowLooper.idleMainLooper()
        assertEquals("未拥有", status(page, 1))
        becomeVip()
        row(page, 1).requireViewById<View>(R.id.ivStickerGet).performClick()
        waitUntil { status(page, 1) == "已拥有" }
    }

    @Test
    fun getOnASetWithNoStickersDoesNothing() {
        TestLogin.login("dev20d")
        // An empty imageUrls list is passed as the "data" extra, with categoryId 1.
        val empty = ShopStickerCategoryList(id = 9999, name = "空", is_allow_reward = false, imageUrls = arrayListOf())
        val detail = Robolectric.buildActivity(MarketStickerDetailActivity::class.java,
            Intent().putExtra("data", empty).putExtra("categoryId", 1)).setup().get()
        val crashes = mutableListOf<Throwable>()
        // Collects any throwable raised on this thread during the click and the looper run; the
        // finally block resets the handler.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            detail.requireViewById<View>(R.id.freeContentLayout).performClick()
            ShadowLooper.idleMainLooper()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        // Passes only if nothing was recorded.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
