/*
 * Fetches brush categories, brush lists and market sticker data through ApiLauncher, and wraps
 * each request in a cold Flow. Nothing is sent until the flow is collected. On success the flow
 * emits the response data; on failure it posts the error text to message and emits null.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Results
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.BrushCategory
import com.tech.moodnote.model.BrushList
import com.tech.moodnote.model.MarketStickerList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BrushViewModel :BaseViewModel() {

    /**
     * Each collection sends the request again; a result that is neither Success nor Failure ends
     * the flow without emitting.
     */
    suspend fun getBrushTypes():Flow<ArrayList<BrushCategory>?> = flow<ArrayList<BrushCategory>?> {
        val results = ApiLauncher.launch {
            apiService.getBrushCates("https://cdn.example/app/square/pencil/category.json")
        }
        if (results is Success) {
                emit(results.data)
        }
        if (results is Failure) {
            // The null after the message lets a collector spot a failure without observing
            // message.
            message.postValue(results.exception.message)
            emit(null)

        }

    }

    suspend fun getBrushList(name:String):Flow<ArrayList<BrushList>?> = flow<ArrayList<BrushList>?> {
        val results = ApiLauncher.launch {
            // name becomes a path segment, so name "pen" requests .../pencil/pen/pencil.json.
            apiService.getBrushList("https://cdn.example/app/square/pencil/$name/pencil.json")
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)

        }

    }


    suspend fun getMarketKindList(id:Int):Flow<ArrayList<MarketStickerList>?> = flow<ArrayList<MarketStickerList>?> {
        val results = ApiLauncher.launch {
            // Here id goes straight to apiService rather than into a URL built in this class.
            apiService.getMarketStickerList(id)
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)

        }

    }

    /**
     * isReward is 0 unless given; the flow emits the returned string, or null on failure.
     */
    suspend fun postMarketKind(id:String, count:String, square_kind:String, kind:String, isReward:Int=0):Flow<String?>  = flow<String?> {
        val results = ApiLauncher.launch {
            apiService.postMarketKind(id, count, square_kind, kind, isReward)
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }
}
