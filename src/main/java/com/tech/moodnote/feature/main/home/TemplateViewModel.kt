/*
 * Wraps the template and background API calls as cold flows that a screen collects, so nothing is
 * requested until collection and each new collection repeats the request. The list and like calls
 * run the request through ApiLauncher.launch and emit the payload on Success. On Failure they post
 * the exception message to the inherited message holder and emit null, so a collector can treat
 * null as an already reported failure. The create, update and delete calls instead emit the whole
 * result inside CallBackData and leave success and failure handling to the collector.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.CallBackData
import com.tech.moodnote.model.MarketTemplateCategory
import com.tech.moodnote.model.MyTemplateData
import com.tech.moodnote.model.TemplateCategory
import com.tech.moodnote.model.TemplateList

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TemplateViewModel : BaseViewModel() {

    suspend fun getTemplateTypes(): Flow<ArrayList<TemplateCategory>?> = flow {
        val results = ApiLauncher.launch { apiService.getTemplateCates() }
        // Success and Failure are checked separately, so a result that is neither ends the flow
        // with no emission.
        if (results is Success) emit(results.data)
        if (results is Failure) {
            // postValue is used rather than a direct set because the flow may be collected off the
            // main thread.
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getTemplateList(id: Int): Flow<ArrayList<TemplateList>?> = flow {
        val results = ApiLauncher.launch { apiService.getTemplateList(id) }
        if (results is Success) emit(results.data)
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getMarketBgCates(): Flow<ArrayList<MarketTemplateCategory>?> = flow {
        val results = ApiLauncher.launch { apiService.getMarketBgCates() }
        if (results is Success) emit(results.data)
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getMarketTemplateList(id: Int): Flow<ArrayList<TemplateList>?> = flow {
        val results = ApiLauncher.launch { apiService.getMarketTemplateList(id) }
        if (results is Success) emit(results.data)
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    fun createBg(id: Int): Flow<CallBackData<TemplateList>> = flow {
        val results = ApiLauncher.launch { apiService.createBg(id) }
        // The result is wrapped whether it succeeded or failed, so this flow always emits exactly
        // once.
        emit(CallBackData(results))
    }

    fun updateTemplate(
        data: TemplateList, name: String
    ): Flow<CallBackData<MyTemplateData>> = flow {
        // The not-null assertions throw inside the flow when body or imageUrl is null, so callers
        // must pass a template with both set; the numeric id is sent as a string.
        val results = ApiLauncher.launch { apiService.editTemplate(data.id.toString(), name, data.body!!,
            data.imageUrl!!) }
        emit(CallBackData(results))
    }

    fun deleteTemplate(cid: Int, id: Int): Flow<CallBackData<MyTemplateData>> = flow {
        // Both ids are sent as strings, with cid first.
        val results = ApiLauncher.launch { apiService.deleteTemplate(cid.toString(), id.toString()) }
        emit(CallBackData(results))
    }

    suspend fun getMarketTemplates(): Flow<ArrayList<TemplateList>?> = flow {
        val results = ApiLauncher.launch { apiService.getMarketTemplates() }
        if (results is Success) emit(results.data)
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * Likes (isLike true) or unlikes item id of the given type (1 = template); emits the item with
     * its new like count, or null when the request fails.
     */
    suspend fun setLike(id: Int, type: Int, isLike: Boolean): Flow<TemplateList?> = flow {
        val results = ApiLauncher.launch { apiService.setLike(id, type, isLike) }
        if (results is Success) emit(results.data)
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }
}
