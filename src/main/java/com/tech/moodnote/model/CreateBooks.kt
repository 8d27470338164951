/*
 * Describes a book record that Gson reads from JSON, with snake_case keys mapped by
 * SerializedName, and that can be passed as a Parcelable.
 */
package com.tech.moodnote.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Callers must always pass private and choise because they have no defaults; id defaults to -1
 * instead of null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CreateBooks(
    val id: Int? = -1 ,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("user_id")
    val userId: Int? = null,
    val kind: Int? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = "",
    val title: String? = "",
    var private: Boolean,
    @SerializedName("note_count")
    var noteCount: Int? = null ,
    var choise :Boolean ,
): Parcelable
