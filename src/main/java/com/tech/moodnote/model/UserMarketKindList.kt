/*
 * Pairs a kind string with a list of MarketKindList rewards that Gson maps, and passes both
 * through Android Parcels. The list is written as a length prefix followed by each reward's own
 * writeToParcel output. The Parcel constructor rebuilds it by calling the MarketKindList creator
 * that many times.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UserMarketKindList(
    @SerializedName("kind")
    var kind: String? = "", // diy
    @SerializedName("rewards")
    var rewards: List<MarketKindList> = emptyList()
):Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        // element count, then each element without a null marker
        List(source.readInt()) { parcelableCreator<MarketKindList>().createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind)
        // For example, two rewards write 2 and then two reward bodies, while an empty list writes
        // 0 and reads back as an empty list.
        dest.writeInt(rewards.size)
        for (item in rewards) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMarketKindList> = object : Parcelable.Creator<UserMarketKindList> {
            override fun createFromParcel(source: Parcel): UserMarketKindList = UserMarketKindList(source)
            override fun newArray(size: Int): Array<UserMarketKindList?> = arrayOfNulls(size)
        }
    }
}
