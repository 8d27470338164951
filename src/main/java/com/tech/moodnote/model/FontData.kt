/*
 * Pairs an optional name with a UIFont and a selection flag, parcelling the name, the font's own
 * fields, then the flag.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class FontData(
    val name:String? = null,
    var font:UIFont,
    var choise:Boolean
) : Parcelable {
    /**
     * Reads the font inline through UIFont.CREATOR between name and flag; any nonzero int gives
     * true, matching the 1 or 0 written below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        UIFont.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        font.writeToParcel(parcel, flags)
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontData> {
        override fun createFromParcel(parcel: Parcel): FontData {
            return FontData(parcel)
        }

        override fun newArray(size: Int): Array<FontData?> {
            return arrayOfNulls(size)
        }
    }
}
