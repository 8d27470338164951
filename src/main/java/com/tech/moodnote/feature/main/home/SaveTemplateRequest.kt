/*
 * Serializes the sticker template to JSON with Gson and sends it through the view model's API
 * service, editing the selected template in edit mode or saving a new one otherwise.
 */
package com.tech.moodnote.feature.main.home

import com.google.gson.Gson
import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.model.MyTemplateData
import com.tech.moodnote.views.sticker.StickerTemplateDatas

internal class SaveTemplateRequest(
    private val viewModel: NoteViewModel,
    private val name: String,
    private val stickerTemplateDatas: StickerTemplateDatas,
    private val image: String?
) {
    suspend operator fun invoke(): BaseResp<MyTemplateData> {
        return viewModel.apiService.run {
            val jsonString = Gson().toJson(stickerTemplateDatas)
            if (viewModel.isEditTemplate) {
                // A missing selected template sends an empty id, and a null image is sent as an
                // empty string.
                editTemplate(viewModel.selectedTemplate?.id?.toString() ?: "", name, jsonString, image ?: "")
            } else {
                saveTemplate(name, jsonString, image ?: "")
            }
        }
    }
}
