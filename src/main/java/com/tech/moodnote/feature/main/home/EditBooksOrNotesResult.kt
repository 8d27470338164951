/*
 * Suspending NoteViewModel extension that sends an edited note, identified by nid, to apiService
 * and returns its wrapped response.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.CreateBooksOrNotes

/**
 * edit note
 */
suspend fun NoteViewModel.editBooksOrNotesResult(
    nid: Int,
    bid: Int,
    title: String,
    date: String,
    weatherIcon: String,
    body: String
): BaseResp<CreateBooksOrNotes> {
    return apiService.editBooksOrNotes(nid, bid, title, date, weatherIcon, body)
}
