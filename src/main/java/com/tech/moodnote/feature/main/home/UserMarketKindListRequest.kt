/*
 * Fetches the user market kind lists for the given square value through the view model's API
 * service.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.UserMarketKindList

internal class UserMarketKindListRequest(
    private val viewModel: NoteViewModel,
    private val square: Int
) {
    suspend operator fun invoke(): BaseResp<List<UserMarketKindList>> {
        return viewModel.apiService.getUserMarketKindList(square)
    }
}
