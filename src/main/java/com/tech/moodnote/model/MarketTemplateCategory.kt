/*
 * Carries one template category, parsed by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor reads exactly what writeToParcel writes, in the same
 * seven-step order: id, name, two booleans as 1/0, count, checked, then is_reward.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketTemplateCategory(
        val id: Int = 0,
        val name: String? = "",
        @SerializedName("reward") val reward: Boolean,
        @SerializedName("is_vip") var isVip: Boolean,
        var count: Int,
        var checked: Boolean,
        var is_reward: Int = -1
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (reward) 1 else 0)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(count)
        parcel.writeInt(if (checked) 1 else 0)
        // is_reward goes out as a raw int, so its -1 default survives the round trip unchanged
        // rather than being folded into a boolean.
        parcel.writeInt(is_reward)
    }

    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketTemplateCategory> {
        override fun createFromParcel(parcel: Parcel): MarketTemplateCategory {
            return MarketTemplateCategory(parcel)
        }

        override fun newArray(size: Int): Array<MarketTemplateCategory?> {
            return arrayOfNulls(size)
        }
    }
}
