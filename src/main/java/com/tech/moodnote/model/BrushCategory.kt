/*
 * Pairs a brush category name with a checked flag and parcels them name first, flag second, the
 * order the secondary constructor reads them back.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class BrushCategory(
    val name: String? = "",
    var checked: Boolean
) : Parcelable {
    /**
     * Here readString may return null, which the nullable name field accepts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrushCategory> {
        override fun createFromParcel(parcel: Parcel): BrushCategory {
            return BrushCategory(parcel)
        }

        override fun newArray(size: Int): Array<BrushCategory?> {
            return arrayOfNulls(size)
        }
    }
}
