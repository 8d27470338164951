/*
 * Holds one diary entry and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor use the same order: the two ints first, then the four
 * strings, then isToday as 1 or 0. id and user_id are non-null Ints, so unlike the nullable ints
 * in CreateBooksOrNotes they need no presence flag.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class DiaryData(
    var id: Int = 0,
    var user_id: Int = 0,
    var emotion: String? = "",
    var date: String? = "",
    val created_at: String? = "",
    val body: String? = null,
    var isToday: Boolean = false,
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeString(emotion)
        parcel.writeString(date)
        parcel.writeString(created_at)
        parcel.writeString(body)
        parcel.writeInt(if (isToday) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryData> {
        override fun createFromParcel(parcel: Parcel): DiaryData {
            return DiaryData(parcel)
        }

        override fun newArray(size: Int): Array<DiaryData?> {
            return arrayOfNulls(size)
        }
    }


}
