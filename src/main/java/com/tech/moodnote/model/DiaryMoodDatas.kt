/*
 * Wraps a version, an os label and a list of MoodAttributesText items, and parcels all three as a
 * Parcelable.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class DiaryMoodDatas(
    var version: String = "1.0.0",
    var os: String = "Android",
    var datas: ArrayList<MoodAttributesText> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<MoodAttributesText>().apply {
            // The count that writeToParcel writes first tells how many items to read back, and
            // each item reads its own fields through MoodAttributesText's creator, so the item
            // write and read order must match.
            repeat(parcel.readInt()) {
                add(MoodAttributesText.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(os)
        parcel.writeInt(datas.size)
        for (item in datas) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryMoodDatas> {
        override fun createFromParcel(parcel: Parcel): DiaryMoodDatas {
            return DiaryMoodDatas(parcel)
        }

        override fun newArray(size: Int): Array<DiaryMoodDatas?> {
            return arrayOfNulls(size)
        }
    }

}
