/*
 * Suspending NoteViewModel extension that fetches the template list for the given id from
 * apiService.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.TemplateList

import java.util.ArrayList

/**
 * get template list
 */
suspend fun NoteViewModel.getTemplateListResult(id: Int): BaseResp<ArrayList<TemplateList>> {
    return apiService.getTemplateList(id)
}
