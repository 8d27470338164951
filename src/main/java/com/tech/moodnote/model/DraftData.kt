/*
 * Holds four optional text fields of a draft and lets Android pass them between components as a
 * Parcelable, writing and reading them as strings in one fixed order.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class DraftData (
    val background:String? = "",
    val date:String? = "",
    val createTime:String? = "",
    var stick:String? = ""
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * alone would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.background)
        parcel.writeString(this.date)
        parcel.writeString(this.createTime)
        parcel.writeString(this.stick)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DraftData> {
        override fun createFromParcel(parcel: Parcel): DraftData {
            return DraftData(parcel)
        }

        override fun newArray(size: Int): Array<DraftData?> {
            return arrayOfNulls(size)
        }
    }
}
