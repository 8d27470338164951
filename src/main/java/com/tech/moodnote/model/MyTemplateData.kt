package com.tech.moodnote.model

import com.google.gson.annotations.SerializedName

/**
 * A template the user saved from the editor.
 */
data class MyTemplateData(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("category_id")
    val categoryId: Int? = null,
    val name: String? = "",
    val body: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = ""
)
