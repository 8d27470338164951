/*
 * Wraps the diary screen's network calls as cold flows that emit one value each: the response data
 * on success, or null after posting the exception message to the shared message live data on
 * failure. Each request runs only when its flow is collected, so collecting the same flow twice
 * repeats the call. Callers collect a flow and check for null to detect failure.
 */
package com.tech.moodnote.feature.main.diary

import com.tech.moodnote.api.ApiClient
import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.MoodListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DiaryViewModel : BaseViewModel() {

    suspend fun getMoodPreviewList(): Flow<MoodListData?> = flow {
        val result = ApiLauncher.launchCommon {
            // The request address is fixed, so every collection fetches the same mood preview
            // list.
            apiService.getMoodPreviewList("http://oss.example/moodnote/moods/moods.json")
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * A diaryId of zero or below creates an entry. Either endpoint's DiaryData is emitted, or null
     * on failure.
     */
    suspend fun onCreateMoods(
        diaryId: Int, title: String, date: String, json: String
    ): Flow<DiaryData?> = flow {
        val result = ApiLauncher.launch {
            // An existing diary id edits the entry, otherwise a new one is created
            if (diaryId > 0) {
                ApiClient.apiService.editMoods(diaryId, title, date, json)
            } else {
                ApiClient.apiService.onCreateMoods(title, date, json)
            }
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * Emits the response for the deleted id, or null after posting the error.
     */
    suspend fun onDeleteMoods(id: Int): Flow<DiaryData?> = flow {
        val result = ApiLauncher.launch {
            apiService.deleteMoods(id)
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * On failure collectors get null rather than an empty list, so they must handle both.
     */
    suspend fun getMoodsList(month: String): Flow<ArrayList<DiaryData>?> = flow {
        val result = ApiLauncher.launch {
            apiService.getMonthMoodsList(month)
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
