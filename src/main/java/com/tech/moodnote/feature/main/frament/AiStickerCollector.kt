/*
 * Applies each AI sticker result emitted by the flow to the fragment. A result with no error
 * replaces the fragment's list and refreshes its adapter, while an error result is only logged.
 */
package com.tech.moodnote.feature.main.frament

import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.Gson
import com.tech.moodnote.model.CallBackData
import com.tech.moodnote.model.StickerList
import kotlinx.coroutines.flow.FlowCollector

internal class AiStickerCollector(
    private val fragment: NoteAiStickerFragment
) : FlowCollector<CallBackData<ArrayList<StickerList>>> {

    @SuppressLint("NotifyDataSetChanged")
    override suspend fun emit(uiState: CallBackData<ArrayList<StickerList>>) {

        if (uiState.error == null) {
            // This is a fresh list, so setNewInstance below must hand it to the adapter. Null data
            // leaves it empty.
            fragment.mContentList = mutableListOf()
            Log.v("wwl","data ="+ Gson().toJson(uiState.data.toString()))
            uiState.data?.let { fragment.mContentList.addAll(it) }
            fragment.mStickerListAdapter?.setNewInstance(fragment.mContentList)
            fragment.mStickerListAdapter?.notifyDataSetChanged()
        } else {
            Log.v("wwl","报错了")
        }

    }

}
