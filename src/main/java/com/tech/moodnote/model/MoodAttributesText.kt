/*
 * Holds text styling values (type, size, colour string, alpha, font name, alignment) with
 * defaults, and parcels them field by field in the order the Parcel constructor reads them back.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class MoodAttributesText(
        var type: String? = null,
        var fontSize: Float = 14f,
        var color: String = "#333333",
        var alpha: Float = 1f,
        var font: String = "系统默认",
        var align: String = "left"
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    /**
     * Only type may be null; color, font and align are non-null, so the reader's !! on those three
     * strings holds as long as the writer keeps this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeFloat(fontSize)
        parcel.writeString(color)
        parcel.writeFloat(alpha)
        parcel.writeString(font)
        parcel.writeString(align)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoodAttributesText> {
        override fun createFromParcel(parcel: Parcel): MoodAttributesText {
            return MoodAttributesText(parcel)
        }

        override fun newArray(size: Int): Array<MoodAttributesText?> {
            return arrayOfNulls(size)
        }
    }
}
