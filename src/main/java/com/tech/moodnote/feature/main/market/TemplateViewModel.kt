package com.tech.moodnote.feature.main.market

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.TemplateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The template market: template cards and likes.
 */
class TemplateViewModel : BaseViewModel() {

    suspend fun getMarketTemplates(): Flow<ArrayList<TemplateList>?> = flow {
        val result = ApiLauncher.launch { apiService.getMarketTemplates() }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * Likes (isLike true) or unlikes a template; type 1 is a template. Emits the template with its
     * new like count.
     */
    suspend fun setLike(id: Int, type: Int, isLike: Boolean): Flow<TemplateList?> = flow {
        val result = ApiLauncher.launch { apiService.setLike(id, type, isLike) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }
}
