/*
 * Wraps the book endpoints: list, delete, create, edit and the cover list. Each method returns a
 * cold flow that runs its request through ApiLauncher only when it is collected. On Success the
 * flow emits the data. On Failure it posts the exception text to message for the screen and emits
 * null. Callers test for null instead of handling exceptions.
 */
package com.tech.moodnote.feature.main.frament

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.BooksCoverList
import com.tech.moodnote.model.BooksCoverListJson
import com.tech.moodnote.model.CreateBooks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user's books. Each call is a cold flow that emits the data, or null after posting the error
 * text to message.
 */
class BooksViewModel : BaseViewModel() {

    /**
     * No request is made until the flow is collected, and each new collect repeats it.
     */
    suspend fun getBooksList(): Flow<ArrayList<CreateBooks>?> = flow {
        val result = ApiLauncher.launch { apiService.getBooksList() }
        if (result is Success) emit(result.data)
        // After posting the error text, null is still emitted so the collector knows the call
        // ended without data.
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * On success, the server's answer for the deleted book is emitted as it arrives.
     */
    suspend fun onDeleteBooks(id: Int): Flow<CreateBooks?> = flow {
        val result = ApiLauncher.launch { apiService.deleteBooks(id) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * The title, privacy flag and cover URL go straight into the create request.
     */
    suspend fun getCreateBooks(title: String, isPrivate: Boolean, coverUrl: String): Flow<CreateBooks?> = flow {
        val result = ApiLauncher.launch { apiService.createBooks(title, isPrivate, coverUrl) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * This works like create, but the book id selects which book is overwritten.
     */
    suspend fun getEditBooks(id: Int, title: String, isPrivate: Boolean, coverUrl: String): Flow<CreateBooks?> = flow {
        val result = ApiLauncher.launch { apiService.editBooks(id, title, isPrivate, coverUrl) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * The cover list file, whole (its success flag and data).
     */
    suspend fun getBooksCoverList(): Flow<BaseResp<ArrayList<BooksCoverList>>?> = flow {
        // This call uses launchCommon instead of launch and emits the whole BaseResp rather than
        // its data. Callers read .data themselves, as BookCoverListActivity does.
        val result = ApiLauncher.launchCommon { apiService.getBooksCoverList(BooksCoverListJson) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }
}
