/*
 * Pairs a font name with a size and makes the pair Parcelable, writing the name and then the size
 * and reading them back in the same order. A null name is carried through as a null string.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class UIFont(
    val name: String?,
    var size: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIFont> {
        override fun createFromParcel(parcel: Parcel): UIFont {
            return UIFont(parcel)
        }

        override fun newArray(size: Int): Array<UIFont?> {
            return arrayOfNulls(size)
        }
    }
}
