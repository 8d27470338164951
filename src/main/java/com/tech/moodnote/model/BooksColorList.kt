/*
 * Pairs a colour name with a selection flag and parcels them name first, then flag, the same order
 * the secondary constructor reads them back.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class BooksColorList(
    var colorName: String,
    var choise: Boolean =false //true, false
) : Parcelable {


    /**
     * The !! throws if the parcel holds a null string, because colorName is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorName)
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BooksColorList> {
        override fun createFromParcel(parcel: Parcel): BooksColorList {
            return BooksColorList(parcel)
        }

        override fun newArray(size: Int): Array<BooksColorList?> {
            return arrayOfNulls(size)
        }
    }
}
