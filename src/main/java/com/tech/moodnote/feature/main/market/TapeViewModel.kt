/*
 * Fetches tape categories, tape lists and sticker lists, and posts a sticker kind, each by running
 * one api call through ApiLauncher inside a cold flow. Nothing is requested until a caller
 * collects the flow. A Success emits its data, while a Failure posts the exception message to the
 * inherited message LiveData and then emits null, so collectors must treat null as failure.
 */
package com.tech.moodnote.feature.main.market

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.MarketStickerList
import com.tech.moodnote.model.TapeCategory
import com.tech.moodnote.model.TapeList
import kotlinx.coroutines.flow.flow

class TapeViewModel : BaseViewModel() {
    // 获取胶带分类
    suspend fun getTapeType() = flow {
        // 先把CDN地址传入
        val results = ApiLauncher.launch {
            apiService.getTapeCates("https://cdn.example/moodnote/square/pencil/category.json")
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            // postValue is used because it may be called from any thread collecting the flow.
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    // 获取胶带列表数据
    suspend fun getTapeList(name: String) = flow {
        // 先把CDN地址传入
        val results = ApiLauncher.launch {
            // name is inserted directly as a path segment, so it must match a folder name on the
            // CDN.
            apiService.getTapeList("https://cdn.example/moodnote/square/pencil/$name/pencil.json")
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    // 获取贴纸列表
    suspend fun getMarketKindList(id: Int) = flow {
        val results = ApiLauncher.launch {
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
     * isReward is 0 when callers omit it, and all arguments are passed on in the same order.
     */
    suspend fun postMarketKind(id:String,count:String,
                               square_kind:String,
                               kind:String,
                               isReward:Int = 0) = flow {
        val results = ApiLauncher.launch {
            apiService.postMarketKind(id,count,square_kind,kind,isReward)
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
