/*
 * Fetches the template categories from the view model's API service and returns the response
 * unchanged.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.TemplateCategory

internal class TemplateCatesRequest(private val viewModel: NoteViewModel) {
    suspend operator fun invoke(): BaseResp<ArrayList<TemplateCategory>> {
        return viewModel.apiService.getTemplateCates()
    }
}
