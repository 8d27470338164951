/*
 * Suspending NoteViewModel extension that fetches the sticker lists for the given id from
 * apiService.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.StickerList

import java.util.ArrayList

/**
 * get all stickers list
 */
suspend fun NoteViewModel.getStickerListResult(id: Int): BaseResp<ArrayList<StickerList>> {
    return apiService.getStickerList(id)
}
