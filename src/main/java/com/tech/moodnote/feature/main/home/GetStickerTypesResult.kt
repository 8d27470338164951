/*
 * Suspending NoteViewModel extension that fetches all sticker categories from apiService, with no
 * arguments.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.StickerCategory

import java.util.ArrayList

/**
 * get sticker types
 */
suspend fun NoteViewModel.getStickerTypesResult(): BaseResp<ArrayList<StickerCategory>> {
    return apiService.getStickerCates()
}
