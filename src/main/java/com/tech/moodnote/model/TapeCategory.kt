/*
 * Holds a tape category name and its selected state. It is parcelled as a nullable string followed
 * by checked as a 1 or 0 int, and createFromParcel reads them back in that order.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class TapeCategory(
        val name: String? = "",
        var checked: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeInt((if (checked) 1 else 0))
    }

    class Creator : Parcelable.Creator<TapeCategory> {
        /**
         * Restores checked as true for any nonzero int.
         */
        override fun createFromParcel(parcel: Parcel): TapeCategory = TapeCategory(
                parcel.readString(),
                0 != parcel.readInt()
        )

        override fun newArray(size: Int): Array<TapeCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TapeCategory> = Creator()
    }
}
