/*
 * Drives the background market under Robolectric. A logged-in user opens the background centre
 * from the home market dialog. A first tap on a background sends them to the VIP centre. After
 * becomeVip, one more tap marks both rows, and the category "清新" is then reachable in the note
 * editor's background panel and in the template picker. The second test builds each market centre
 * activity, waits for its pager, recreates it, and checks that the fragment restored under the
 * pager's switcher tag loads its own list. Every step polls with waitUntil, because lists and
 * pagers fill after setup returns.
 */
package com.tech.moodnote.market

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.adapter.HandAccountBookEditTemplateTypeAdapter
import com.tech.moodnote.adapter.HandAccountTemplateListAdapter
import com.tech.moodnote.feature.main.frament.TemplateFragments
import com.tech.moodnote.feature.main.home.HandAccountTemplateActivity
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.feature.main.market.MarketBgCenterActivity
import com.tech.moodnote.feature.main.market.MarketBgFragment
import com.tech.moodnote.feature.main.market.MarketBrushCenterActivity
import com.tech.moodnote.feature.main.market.MarketBrushFragment
import com.tech.moodnote.feature.main.market.MarketTapeCenterActivity
import com.tech.moodnote.feature.main.market.MarketTapeFragment
import com.tech.moodnote.feature.main.market.MarketTemplateActivity
import com.tech.moodnote.feature.main.market.MarketTemplateFragment
import com.tech.moodnote.feature.main.me.VipCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 21: the background market; a taken category reaches the editor and the template picker. */
@RunWith(RobolectricTestRunner::class)
class BgMarketTest {

    /**
     * JUnit runs this before each test, so TestServer.use is in effect before any activity is
     * built.
     */
    @Before
    fun server() {
        TestServer.use()
    }

    /**
     * Polls until a holder exists for position i, because findViewHolderForAdapterPosition returns
     * null for positions not yet laid out; once the wait passes, the second lookup is non-null.
     */
    private fun RecyclerView.row(i: Int): View {
        waitUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun takenBackgroundIsUsedInANoteAndListedInThePicker() {
        // The returned home activity is what started() inspects for the next launched intent; each
        // test logs in under its own name.
        val home = TestLogin.login("dev21")
        home.requireViewById<View>(R.id.tabMarket).performClick()
        // ivMarketTwo lives in the dialog that the tabMarket click shows; started() asserts that
        // MarketBgCenterActivity was launched and builds it from that intent.
        tapInDialog(R.id.ivMarketTwo)
        val center = started(home, MarketBgCenterActivity::class.java)
        val vp = center.requireViewById<ViewPager>(R.id.vp)
        waitUntil { vp.adapter?.count == 2 }
        val list = vp.page<MarketBgFragment>(0).requireView().requireViewById<RecyclerView>(R.id.rvStickerList)
        // The first page's list must hold both backgrounds before row 0 is tapped.
        waitUntil { list.adapter?.itemCount == 2 }
        // not VIP: the gate as coded
        list.row(0).performClick()
        // started() fails unless VipCenterActivity was the next intent, so this asserts the
        // non-VIP tap opened the VIP centre.
        started(center, VipCenterActivity::class.java)
        // After becomeVip returns, UserCache.isMonthVip() is true, so the same tap on row 0 is no
        // longer gated.
        becomeVip()
        list.row(0).performClick()
        // One tap on row 0 must end with ivGetTip visible on both positions 0 and 1, not only on
        // the tapped row.
        waitUntil { (0..1).all { list.row(it).requireViewById<View>(R.id.ivGetTip).visibility == View.VISIBLE } }

        val note = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        note.binding.rlBackgroundAdd.performClick()
        val types = note.binding.mTypeRecyclerView
        // the first category's list loads on its own; a tap before it lands would be overwritten
        waitUntil { note.binding.mRecyclerView.adapter != null }
        // The category list is matched by name, and its index is looked up again for the tap,
        // because positions depend on the server's order.
        waitUntil { (types.adapter as? HandAccountBookEditTemplateTypeAdapter)?.data?.any { it.name == "清新" } == true }
        types.row((types.adapter as HandAccountBookEditTemplateTypeAdapter).data.indexOfFirst { it.name == "清新" }).performClick()
        val items = note.binding.mRecyclerView
        // Exactly "薄荷" then "柠檬", in that order, so row 0 is "薄荷".
        waitUntil { (items.adapter as? HandAccountTemplateListAdapter)?.data?.map { it.name } == listOf("薄荷", "柠檬") }
        items.row(0).performClick()
        // Choosing row 0 applies it to the page, which shows up as its image path in the sticker
        // manager's JSON.
        waitUntil { note.stickerManager.getJson().contains("backgrounds/mint/1.png") }

        val picker = Robolectric.buildActivity(HandAccountTemplateActivity::class.java).setup().get()
        waitUntil { picker.binding.vp.adapter != null }
        // The category's position in mTemplateTypeAdapter is used as the pager page index.
        val index = picker.mTemplateTypeAdapter!!.data.indexOfFirst { it.name == "清新" }
        val page = picker.binding.vp.page<TemplateFragments>(index)
        waitUntil { page.mTemplateListAdapter?.data?.size == 2 }
        // The page at that index must hold two templates and carry the same category.
        assertEquals("清新", page.mCategory!!.name)
    }

    /** Rotation: the pager shows the pages the system restored, which keep their category. */
    @Test
    fun restoredPagesLoadTheirOwnCategory() {
        // The return value is unused; only the logged-in session matters here.
        TestLogin.login("dev21r")
        // The controller is kept so recreate() can destroy and rebuild the activity with its saved
        // state.
        val bg = Robolectric.buildActivity(MarketBgCenterActivity::class.java).setup()
        waitUntil { bg.get().requireViewById<ViewPager>(R.id.vp).adapter?.count == 2 }
        bg.recreate()
        // Looks up the restored page by the FragmentPagerAdapter tag "android:switcher:<pager
        // id>:<position>" instead of asking the adapter; the cast fails if no fragment holds that
        // tag.
        val bgPage = bg.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp}:0") as MarketBgFragment
        // The restored page must reach two rows without any further call from the test.
        waitUntil { bgPage.requireView().requireViewById<RecyclerView>(R.id.rvStickerList).adapter?.itemCount == 2 }

        val tape = Robolectric.buildActivity(MarketTapeCenterActivity::class.java).setup()
        waitUntil { tape.get().requireViewById<ViewPager>(R.id.vp).adapter?.count == 2 }
        tape.recreate()
        val tapePage = tape.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp}:0") as MarketTapeFragment
        waitUntil { tapePage.mTapeListAdapter?.data?.size == 2 }

        val brush = Robolectric.buildActivity(MarketBrushCenterActivity::class.java).setup()
        // Only a set adapter is awaited here, with no page count.
        waitUntil { brush.get().requireViewById<ViewPager>(R.id.vp).adapter != null }
        brush.recreate()
        val brushPage = brush.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp}:0") as MarketBrushFragment
        waitUntil { brushPage.mContentList.isNotEmpty() }

        val templates = Robolectric.buildActivity(MarketTemplateActivity::class.java).setup()
        // The template market pager shows three pages.
        waitUntil { templates.get().requireViewById<ViewPager>(R.id.vp).adapter?.count == 3 }
        templates.recreate()
        val card = templates.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp}:0") as MarketTemplateFragment
        // A non-empty cover name shows that the restored card bound its data.
        waitUntil { card.requireView().requireViewById<TextView>(R.id.tvBookCoverName).text.isNotEmpty() }
    }
}
