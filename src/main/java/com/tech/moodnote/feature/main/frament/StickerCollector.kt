/*
 * Loads each emitted sticker list into StickerFragment. A null or empty emission clears the
 * adapter, while any other emission replaces the fragment's mContentList and hands that new list
 * to the adapter.
 */
package com.tech.moodnote.feature.main.frament

import com.tech.moodnote.model.StickerList
import kotlinx.coroutines.flow.FlowCollector

internal class StickerCollector(
    private val fragment: StickerFragment
) : FlowCollector<ArrayList<StickerList>?> {

    // 更新列表数据
    override suspend fun emit(value: ArrayList<StickerList>?) {
        if (value.isNullOrEmpty()){
            if (fragment.mStickerListAdapter != null){
                fragment.mStickerListAdapter?.setNewInstance(null)
            }
        }else{
            fragment.mContentList = mutableListOf()
            fragment.mContentList.addAll(value)
            fragment.mStickerListAdapter?.setNewInstance(fragment.mContentList)
        }

    }

}
