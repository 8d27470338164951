/*
 * Suspending NoteViewModel extension that fetches the books list from apiService, wrapped in
 * BaseResp.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.CreateBooks

import java.util.ArrayList

/**
 * get books list
 */
suspend fun NoteViewModel.getBooksListResult(): BaseResp<ArrayList<CreateBooks>> {
    return apiService.getBooksList()
}
