/*
 * Opens the template market from the home dialog's ivMarketSix, waits for three pager pages, and
 * checks that the first card is named "周计划". It then taps llLike twice: the first tap must raise
 * the shown count by one and set mTemplateData.isLike, and the second must restore the count and
 * clear isLike.
 */
package com.tech.moodnote.market

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.feature.main.market.MarketTemplateActivity
import com.tech.moodnote.feature.main.market.MarketTemplateFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23: the template market's cards, liked and unliked. */
@RunWith(RobolectricTestRunner::class)
class TemplateMarketTest {

    @Before
    fun server() {
        TestServer.use()
    }

    @Test
    fun likeAndUnlikeATemplateCard() {
        val home = TestLogin.login("dev23")
        home.requireViewById<View>(R.id.tabMarket).performClick()
        tapInDialog(R.id.ivMarketSix)
        val market = started(home, MarketTemplateActivity::class.java)
        val vp = market.requireViewById<ViewPager>(R.id.vp)
        waitUntil { vp.adapter?.count == 3 }
        val card = vp.page<MarketTemplateFragment>(0)
        val count = card.requireView().requireViewById<TextView>(R.id.tvLikeCount)
        waitUntil { count.text.isNotEmpty() }
        // The count read before any tap is the baseline; for example, "12" must become "13" and
        // then "12" again.
        val likes = count.text.toString().toInt()
        assertEquals("周计划", card.requireView().requireViewById<TextView>(R.id.tvBookCoverName).text.toString())

        card.requireView().requireViewById<View>(R.id.llLike).performClick()
        // The wait needs both the text and the card's mTemplateData flag to agree.
        waitUntil { count.text.toString() == "${likes + 1}" && card.mTemplateData!!.isLike }
        card.requireView().requireViewById<View>(R.id.llLike).performClick()
        waitUntil { count.text.toString() == "$likes" && !card.mTemplateData!!.isLike }
    }
}
