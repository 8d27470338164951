package com.tech.moodnote.market

import android.view.View
import android.widget.EditText
import com.tech.moodnote.R
import com.tech.moodnote.TestLogin
import com.tech.moodnote.TestServer
import com.tech.moodnote.feature.main.frament.TemplateFragments
import com.tech.moodnote.feature.main.home.HandAccountTemplateActivity
import com.tech.moodnote.feature.main.home.NoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        waitUntil { note.binding.ivSaveTemplate.visibility == View.VISIBLE }
        note.binding.ivSaveTemplate.performClick()
        val dialog = TestLogin.shownDialog(R.id.etName)!!
        val name = dialog.requireViewById<EditText>(R.id.etName)
        name.setText("一二三四五六七八九十")
        waitUntil { name.text.toString() == "一二三四五六七八" }
        dialog.requireViewById<View>(R.id.tvSave).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "模板保存成功" }

        val picker = Robolectric.buildActivity(HandAccountTemplateActivity::class.java).setup().get()
        waitUntil { picker.binding.vp.adapter != null }
        val mine = picker.binding.vp.page<TemplateFragments>(0)
        assertEquals("我的", mine.mCategory!!.name)
        waitUntil { mine.mTemplateListAdapter?.data?.singleOrNull()?.name == "一二三四五六七八" }
        val rows = mine.binding.mRecyclerView
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.ivUpdate).performClick()
        val rename = TestLogin.shownDialog(R.id.etName)!!
        rename.requireViewById<EditText>(R.id.etName).setText("周记")
        rename.requireViewById<View>(R.id.tvSave).performClick()
        waitUntil { mine.mTemplateListAdapter?.data?.singleOrNull()?.name == "周记" }

        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.flDel).performClick()
        tapInDialog(R.id.tvOk)
        waitUntil { mine.mTemplateListAdapter?.data?.isEmpty() == true }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

        assertEquals(View.VISIBLE, mine.binding.tvNoName.visibility)
        mine.binding.tvNoName.performClick()
        val blank = started(picker, NoteActivity::class.java)
        assertNull(blank.intent.getStringExtra("body"))
    }
}
