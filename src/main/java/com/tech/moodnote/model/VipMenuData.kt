/*
 * Describes one VIP menu entry by an optional id, a name and an Int image value, and moves it
 * through Android Parcels. It carries no Gson annotations.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class VipMenuData(
    val id: Int? = null,
    val name: String? = "",
    val image: Int,
):Parcelable{
    /**
     * The first int read is the presence flag, so when it is 0 the next read is the name. An id of
     * 5 is stored as 1 then 5 and reads back as 5.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, then the value when present
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeInt(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipMenuData> = object : Parcelable.Creator<VipMenuData> {
            override fun createFromParcel(source: Parcel): VipMenuData = VipMenuData(source)
            override fun newArray(size: Int): Array<VipMenuData?> = arrayOfNulls(size)
        }
    }
}
