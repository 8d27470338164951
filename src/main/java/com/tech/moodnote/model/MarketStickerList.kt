/*
 * Carries one sticker record whose JSON keys map through Gson's @SerializedName, and flattens it
 * into an Android Parcel so it can travel in Intents or Bundles. writeToParcel and the Parcel
 * constructor must write and read the same eight values in the same order, since a Parcel holds no
 * field names. CREATOR is how the platform finds that constructor.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketStickerList (
        val id: Int? = null,
        @SerializedName("name") val name: String? = "",
        @SerializedName("image_url") val imageUrl: String? = "",
        @SerializedName("is_vip") var isVip: Boolean,
        @SerializedName("reward") var isReward: Boolean,
        @SerializedName("count") val count: Int? = 0,
        var checked: Boolean,
        var isGain: Boolean = false
) : Parcelable {

    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, an id of 7 writes 1 then 7, while a null id writes a single 0 and nothing
        // else.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (isReward) 1 else 0)
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        // checked and isGain carry no @SerializedName, yet they still travel in the parcel, so
        // values set on them after parsing survive the trip.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (isGain) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketStickerList> {
        override fun createFromParcel(parcel: Parcel): MarketStickerList {
            return MarketStickerList(parcel)
        }

        override fun newArray(size: Int): Array<MarketStickerList?> {
            return arrayOfNulls(size)
        }
    }
}
