package com.tech.moodnote.feature.main.ai

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.CallBackData
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.model.StickerList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user's AI sticker sets. Results come whole in CallBackData; the screens show the errors.
 */
class AiStickerViewModel : BaseViewModel() {

    /** The user's sets; a new request on every collect. */
    val aiStickers: Flow<CallBackData<ArrayList<StickerCategory>>>
        get() = flow {
            emit(CallBackData(ApiLauncher.launch { apiService.getAiStickers() }))
        }

    /** The stickers of one set. */
    fun getAiSticker(id: String): Flow<CallBackData<ArrayList<StickerList>>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.getAiSticker(id) }))
    }

    /** images: the cut-out image URLs joined by commas. */
    fun createAiSticker(name: String, images: String): Flow<CallBackData<StickerCategory>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.createAiSticker(name, images) }))
    }

    fun updateAiStickerName(id: String, name: String?): Flow<CallBackData<StickerCategory>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.updateAiStickerName(id, name) }))
    }

    fun deleteAiSticker(id: String): Flow<CallBackData<StickerCategory>> = flow {
        emit(CallBackData(ApiLauncher.launch { apiService.deleteAiSticker(id) }))
    }
}
