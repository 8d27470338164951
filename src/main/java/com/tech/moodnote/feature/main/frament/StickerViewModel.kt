/*
 * Wraps the sticker and sticker-market API calls in cold flows that each send one request through
 * ApiLauncher when collected. On Success a flow emits the response data. On Failure it posts the
 * exception message to the message holder from BaseViewModel and then emits null. Collectors can
 * therefore treat null as the error signal, while the text is shown separately. createSticker is
 * the exception: it emits the whole result wrapped in CallBackData.
 */
package com.tech.moodnote.feature.main.frament

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.CallBackData
import com.tech.moodnote.model.MarketStickerCategory
import com.tech.moodnote.model.MarketStickerList
import com.tech.moodnote.model.ShopStickerCategoryList
import com.tech.moodnote.model.StickerCategory
import com.tech.moodnote.model.StickerList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StickerViewModel : BaseViewModel() {

    /**
     * Calling this only builds the flow; the request is sent each time the returned flow is
     * collected, so collecting it twice sends two requests.
     */
    suspend fun getStickerTypes(): Flow<ArrayList<StickerCategory>?> {
        return flow<ArrayList<StickerCategory>?> {
            val result = ApiLauncher.launch {
                apiService.getStickerCates()
            }
            if (result is Success) {
                emit(result.data)
            }
            // Even a failed request ends with one null emission after the exception text is
            // posted, so a collector waiting for a value still receives one.
            if (result is Failure) {
                message.postValue(result.exception.message)
                emit(null)
            }
        }
    }

    /**
     * id picks the category whose stickers are fetched and is passed to the service unchanged.
     */
    suspend fun getStickerList(id: Int): Flow<ArrayList<StickerList>?> {
        return flow<ArrayList<StickerList>?> {
            val result = ApiLauncher.launch {
                apiService.getStickerList(id)
            }
            if (result is Success) {
                emit(result.data)
            }
            if (result is Failure) {
                message.postValue(result.exception.message)
                emit(null)
            }
        }
    }
    suspend fun getMarketStickerTypes(): Flow<ArrayList<MarketStickerCategory>?> {
        return flow<ArrayList<MarketStickerCategory>?> {
            val result = ApiLauncher.launch {
                apiService.getMarketStickerTopCates()
            }
            if (result is Success) {
                emit(result.data)
            }
            if (result is Failure) {
                message.postValue(result.exception.message)
                emit(null)
            }
        }
    }
    /**
     * page and pageSize go straight to the service, and no paging state is kept here, so the
     * caller must track and advance page itself.
     */
    suspend fun getShopStickerCategoryList(id: Int, page: Int, pageSize: Int): Flow<ArrayList<ShopStickerCategoryList>?> {
        return flow {
            val result = ApiLauncher.launch { apiService.getShopStickerCategList(id, page, pageSize) }
            if (result is Success) emit(result.data)
            if (result is Failure) {
                message.postValue(result.exception.message)
                emit(null)
            }
        }
    }
    suspend fun getMarketStickerList(id: Int): Flow<ArrayList<MarketStickerList>?> {
        return flow<ArrayList<MarketStickerList>?> {
            val result = ApiLauncher.launch {
                apiService.getMarketStickerList(id)
            }
            if (result is Success) {
                emit(result.data)
            }
            if (result is Failure) {
                message.postValue(result.exception.message)
                emit(null)
            }
        }
    }

    /**
     * Failures are not posted to message and null is never emitted here; the collector gets
     * CallBackData built from the raw result and must check it for errors.
     */
    fun createSticker(
        name: String,
        parent_id: String,
        images: String,
        isVip: Boolean
    ): Flow<CallBackData<StickerList>> {
        return flow {
            val results = ApiLauncher.launch {
                apiService.createSticker(name, parent_id, images, isVip)
            }
            emit(CallBackData(results))
        }
    }

    /**
     * isReward defaults to 0, so callers that omit it send 0; the other values are strings passed
     * through exactly as given.
     */
    suspend fun postMarketKind(
        id: String,
        count: String,
        square_kind: String,
        kind: String,
        isReward: Int = 0
    ): Flow<String?> {
        return flow {
            val result = ApiLauncher.launch {
                apiService.postMarketKind(id, count, square_kind, kind, isReward)
            }
            if (result is Success) emit(result.data)
            if (result is Failure) {
                message.postValue(result.exception.message)
                emit(null)
            }
        }
    }

}
