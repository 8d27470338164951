/*
 * Covers the template picker's "我的" tab and one row-binding rule. The first test saves the note
 * page through the save dialog, finds the template as the only entry on page 0 of
 * HandAccountTemplateActivity, renames it through the row's ivUpdate dialog and deletes it through
 * flDel and a confirm dialog. It then taps the empty-state view, and the NoteActivity that starts
 * must carry no "body" extra. The second test binds MarketTemplateListAdapter on a bare measured
 * RecyclerView to check that a rebound row drops the image frame it had for the first item.
 */
package com.tech.moodnote.market

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.adapter.MarketTemplateListAdapter
import com.tech.moodnote.feature.main.frament.TemplateFragments
import com.tech.moodnote.feature.main.home.HandAccountTemplateActivity
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.model.TemplateList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Job 18: the page saved as a template, listed, renamed and deleted in the picker's "我的" tab. */
@RunWith(RobolectricTestRunner::class)
class MyTemplateTest {

    @Before
    fun server() {
        TestServer.use()
    }

    @Test
    fun savedTemplateIsListedRenamedAndDeleted() {
        TestLogin.login("dev18")
        val note = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        // The save button is tapped only once it is visible, which it need not be right after
        // setup.
        waitUntil { note.binding.ivSaveTemplate.visibility == View.VISIBLE }
        note.binding.ivSaveTemplate.performClick()
        val dialog = TestLogin.shownDialog(R.id.etName)!!
        val name = dialog.requireViewById<EditText>(R.id.etName)
        name.setText("一二三四五六七八九十")
        // Ten characters typed, eight kept: "一二三四五六七八九十" must settle to "一二三四五六七八", so the field
        // caps the name at eight.
        waitUntil { name.text.toString() == "一二三四五六七八" }
        dialog.requireViewById<View>(R.id.tvSave).performClick()
        // The toast "模板保存成功" marks the save as finished before the picker is built.
        waitUntil { ShadowToast.getTextOfLatestToast() == "模板保存成功" }

        val picker = Robolectric.buildActivity(HandAccountTemplateActivity::class.java).setup().get()
        waitUntil { picker.binding.vp.adapter != null }
        val mine = picker.binding.vp.page<TemplateFragments>(0)
        assertEquals("我的", mine.mCategory!!.name)
        // singleOrNull is non-null only for a one-item list, so the saved template must be the
        // only one and carry the capped name.
        waitUntil { mine.mTemplateListAdapter?.data?.singleOrNull()?.name == "一二三四五六七八" }
        val rows = mine.binding.mRecyclerView
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.ivUpdate).performClick()
        val rename = TestLogin.shownDialog(R.id.etName)!!
        rename.requireViewById<EditText>(R.id.etName).setText("周记")
        rename.requireViewById<View>(R.id.tvSave).performClick()
        // The rename must show in the same fragment's adapter without rebuilding the picker.
        waitUntil { mine.mTemplateListAdapter?.data?.singleOrNull()?.name == "周记" }

        // The holder is looked up again, since the list changed after the rename.
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.flDel).performClick()
        tapInDialog(R.id.tvOk)
        waitUntil { mine.mTemplateListAdapter?.data?.isEmpty() == true }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

        // With the list empty, tvNoName is shown; tapping it must start a NoteActivity with no
        // "body" extra.
        assertEquals(View.VISIBLE, mine.binding.tvNoName.visibility)
        mine.binding.tvNoName.performClick()
        val blank = started(picker, NoteActivity::class.java)
        assertNull(blank.intent.getStringExtra("body"))
    }

    @Test
    fun recycledRowDropsTheSquareFrame() {
        val adapter = MarketTemplateListAdapter(R.layout.activity_hab_template_list_item,
            mutableListOf(TemplateList(imageUrl = "a/1/1.png", checked = false), TemplateList(imageUrl = "b.png", checked = false)))
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // A width of exactly 1080 and a height of at most 4000, then layout, let the RecyclerView
        // bind holders without any activity.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        // Bound to the first template, ivContentImg has a background frame.
        assertNotNull(row.itemView.requireViewById<View>(R.id.ivContentImg).background)
        // the row scrolled out and bound again for the second template
        adapter.onBindViewHolder(row, 1)
        // Rebinding the same holder to position 1 must clear both the background and the top
        // padding that the first bind left.
        assertNull(row.itemView.requireViewById<View>(R.id.ivContentImg).background)
        assertEquals(0, row.itemView.requireViewById<View>(R.id.ivContentImg).paddingTop)
    }
}
