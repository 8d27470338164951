/*
 * Suspending NoteViewModel extension that sends a new note's fields to apiService and returns its
 * wrapped response.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.CreateBooksOrNotes

/**
 * create note
 */
suspend fun NoteViewModel.createBooksOrNotesResult(
    bid: Int,
    title: String,
    date: String,
    weatherIcon: String,
    body: String
): BaseResp<CreateBooksOrNotes> {
    // Arguments are positional, so their order matters.
    return apiService.createBooksOrNotes(bid, title, date, weatherIcon, body)
}
