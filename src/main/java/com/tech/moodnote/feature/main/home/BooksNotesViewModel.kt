/*
 * Loads and deletes the notes of one book. Each method returns a cold flow that runs its request
 * when collected. It emits the data on Success. On Failure it posts the error text to message and
 * emits null.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.Success
import com.tech.moodnote.base.BaseViewModel
import com.tech.moodnote.model.BooksList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The notes of one book.
 */
class BooksNotesViewModel : BaseViewModel() {

    /**
     * page and pageSize are sent unchanged, so the caller keeps track of which page comes next.
     */
    suspend fun getBooksNotesList(bookId: Int, page: Int, pageSize: Int): Flow<ArrayList<BooksList>?> = flow {
        val result = ApiLauncher.launch { apiService.getBooksNotesList(bookId, page, pageSize) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * ids: the note ids joined by commas, e.g. "3,5".
     */
    suspend fun onDelBooksNotes(bookId: Int, ids: String): Flow<String?> = flow {
        // On success, the server's string reply is emitted. Callers get null when the delete
        // fails.
        val result = ApiLauncher.launch { apiService.deleteBooksNotes(bookId, ids) }
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }
}
