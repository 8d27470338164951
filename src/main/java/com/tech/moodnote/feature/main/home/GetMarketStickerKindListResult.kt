/*
 * Suspending NoteViewModel extension that returns the market's sticker lists.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.StickerList

import java.util.ArrayList

/**
 * market get all stickers list
 */
suspend fun NoteViewModel.getMarketStickerKindListResult(square: Int): BaseResp<ArrayList<StickerList>> {
    // Same endpoint as getStickerListResult, with square passed as its argument.
    return apiService.getStickerList(square)
}
