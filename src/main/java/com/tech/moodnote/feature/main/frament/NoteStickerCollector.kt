/*
 * Hands each emitted sticker list to NoteStickerFragment's adapter as a fresh copy. A null
 * emission gives an empty list, and the fragment's mContentList is not changed.
 */
package com.tech.moodnote.feature.main.frament

import com.tech.moodnote.model.StickerList
import kotlinx.coroutines.flow.FlowCollector

internal class NoteStickerCollector(
    private val fragment: NoteStickerFragment
) : FlowCollector<ArrayList<StickerList>?> {

    // 更新列表数据
    override suspend fun emit(value: ArrayList<StickerList>?) {

        val mContentList = mutableListOf<StickerList>()
        value?.let { mContentList.addAll(it) }
        fragment.mStickerListAdapter?.setNewInstance(mContentList)
    }

}
