/*
 * Wraps a success flag and a mutable list of strings, and parcels them as one int followed by a
 * string list.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class MoodListData(
        var success: Boolean = true,
        var data: MutableList<String>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        // data is never null, so writeStringList always records a real count and
        // createStringArrayList on the reading side returns a list, keeping its !! from failing.
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoodListData> {
        override fun createFromParcel(parcel: Parcel): MoodListData {
            return MoodListData(parcel)
        }

        override fun newArray(size: Int): Array<MoodListData?> {
            return arrayOfNulls(size)
        }
    }
}
