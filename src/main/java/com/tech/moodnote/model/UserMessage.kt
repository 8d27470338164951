/*
 * Carries a device id, a VIP day count and VIP expiry text that Gson maps. vip_expired_at has no
 * SerializedName, so its own name is the JSON key. writeToParcel and the Parcel constructor at the
 * end must keep the same field order so that CREATOR can rebuild the object.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserMessage(
    @SerializedName("device_id")
    val deviceId: String? = "",
    @SerializedName("vip_days")
    var vipDays: Int = 0,
    var vip_expired_at: String? = "",
) : Parcelable {


    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeInt(vipDays)
        dest.writeString(vip_expired_at)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMessage> = object : Parcelable.Creator<UserMessage> {
            override fun createFromParcel(source: Parcel): UserMessage = UserMessage(source)
            override fun newArray(size: Int): Array<UserMessage?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readString()
    )
}
