/*
 * Describes one tape entry decoded from JSON, namely name, image, count, reward and vip flags,
 * plus local checked and isGain state, and moves it through a Parcel. writeToParcel emits the
 * optional id as a presence flag, then two nullable strings, the count and four booleans as 0/1
 * ints. Creator reads them back in the same order, so both sides must change together.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TapeList(
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("image")
    val imageUrl: String? = "",
    @SerializedName("count")
    val count: Int = 1,
    @SerializedName("reward")
    val isReward: Boolean,
    @SerializedName("is_vip")
    val isVip: Boolean,
    var checked: Boolean,
    var isGain: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    // A null id is written as a single 0, otherwise a 1 followed by the id
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        writeString(imageUrl)
        writeInt(count)
        // Each boolean becomes 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (isReward)1 else 0)
        writeInt(if (isVip)1 else 0)
        writeInt(if (checked)1 else 0)
        writeInt(if (isGain)1 else 0)
    }

    class Creator : Parcelable.Creator<TapeList> {
        /**
         * Both strings are read as nullable, so a null name or imageUrl survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): TapeList = TapeList(
            parcel.run { if (0 == readInt()) null else readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            0 != parcel.readInt(),
            0 != parcel.readInt(),
            0 != parcel.readInt(),
            0 != parcel.readInt()
        )

        override fun newArray(size: Int): Array<TapeList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TapeList> = Creator()
    }
}
