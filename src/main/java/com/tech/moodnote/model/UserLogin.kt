/*
 * Holds login response fields that Gson fills from the annotated JSON keys, and flattens them into
 * an Android Parcel so the object can pass between components. writeToParcel and the Parcel
 * constructor must handle the four values in the same order. CREATOR is what the platform calls to
 * rebuild an instance.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserLogin(
    @SerializedName("access_token")
    val accessToken: String? = "",
    @SerializedName("expired_at")
    var expiredAt: Boolean,
    @SerializedName("device_id")
    val deviceId: String? = "",
    @SerializedName("vip_days")
    var vipDays: Int
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt() != 0,
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((if (expiredAt) 1 else 0))
        dest.writeString(deviceId)
        dest.writeInt(vipDays)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLogin> = object : Parcelable.Creator<UserLogin> {
            override fun createFromParcel(source: Parcel): UserLogin = UserLogin(source)
            override fun newArray(size: Int): Array<UserLogin?> = arrayOfNulls(size)
        }
    }
}
