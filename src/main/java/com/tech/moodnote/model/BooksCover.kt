/*
 * Parcelable result holding a list of strings and a success flag that defaults to true.
 */
package com.tech.moodnote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BooksCover(
    val success:Boolean=true,
    val data: List<String>
) : Parcelable
