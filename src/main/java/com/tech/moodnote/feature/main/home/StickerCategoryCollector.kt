/*
 * Turns sticker categories from a flow into one NoteStickerFragment page each in the activity's
 * ViewPager, then checks one category and moves the pager to it. The selection comes from
 * mStickerTitleData when set, otherwise the first category, and mTitleIndex follows the selected
 * page. The list finally goes to the activity's title adapter.
 */
package com.tech.moodnote.feature.main.home

import androidx.fragment.app.Fragment
import com.tech.moodnote.feature.main.frament.NoteStickerFragment
import com.tech.moodnote.model.StickerCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * 贴纸分类收集器
 * 处理贴纸分类数据并设置到ViewPager
 */
internal class StickerCategoryCollector(
    private val activity: NoteActivity,
) : FlowCollector<ArrayList<StickerCategory>?> {

    override suspend fun emit(value: ArrayList<StickerCategory>?) {
        if (value.isNullOrEmpty()) return

        val fragmentList = ArrayList<Fragment>()
        for (item in value) {
            val fragment = NoteStickerFragment()
            // A category without an id still gets a page, but setCategory is not called on it.
            item.id?.let { fragment.setCategory(it, item.count, item.name) }
            fragmentList.add(fragment)
        }

        activity.binding.vp.adapter = StickerPagerAdapter(activity.supportFragmentManager, fragmentList)
        activity.binding.vp.adapter?.notifyDataSetChanged()

        // The offscreen limit is the category count capped at 8, e.g. 5 categories keep 5 pages,
        // 12 keep 8.
        if (value.size > 8) {
            activity.binding.vp.offscreenPageLimit = 8
        } else {
            activity.binding.vp.offscreenPageLimit = value.size
        }

        if (activity.mStickerTitleData == null) {
            value[0].checked = true
            activity.mTitleIndex = 0
            activity.binding.vp.currentItem = 0
        } else {
            // A category matches only when both id and name equal the saved title; with no match
            // nothing is checked, mTitleIndex keeps its old value and the page is not moved.
            var index = 0
            value.forEach { item ->
                if (item.id == activity.mStickerTitleData?.id && item.name == activity.mStickerTitleData?.name) {
                    activity.mTitleIndex = index
                    value[index].checked = true
                    activity.binding.vp.currentItem = index
                }
                index++
            }
        }

        activity.setStickTypeAdapter(value)
        activity.mStickerTitleAdapter?.notifyDataSetChanged()
    }
}
