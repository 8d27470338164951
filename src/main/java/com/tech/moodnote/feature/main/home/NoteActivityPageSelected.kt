/*
 * Checks only the sticker title at position, stores it in mStickerTitleData and scrolls the title
 * list to it, then redraws every row.
 */
package com.tech.moodnote.feature.main.home

/**
 * 选中贴纸分类标题并滚动到对应位置
 */
fun NoteActivity.selectStickerTitle(position: Int) {
    var i = 0
    for (item in mStickerTitleAdapter!!.data) {
        // An out-of-range position leaves all titles unchecked and mStickerTitleData unchanged.
        mStickerTitleAdapter!!.data[i].checked = position == i
        if (position == i) {
            mStickerTitleData = mStickerTitleAdapter!!.data[i]
            binding.mStickerTypeRecyclerView.scrollToPosition(i)
        }
        i++
    }
    mStickerTitleAdapter?.notifyDataSetChanged()
}
