/*
 * Describes one sticker, both as decoded from JSON through Gson's snake_case field names and as
 * passed between Android components in a Parcel. A Parcel is read by position, so writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order. CREATOR hands the
 * reader to the framework. Local UI state such as checked travels in the parcel alongside the
 * server fields.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class StickerList(
        val id: Int? = null,
        @SerializedName("created_at")
        val createdAt: String = Date().toString(),
        @SerializedName("category_id")
        val categoryId: Int? = null,
        @SerializedName("image_url")
        val imageUrl: String? = "",
        @SerializedName("is_vip")
        val isVip: Boolean = false,
        var checked: Boolean = false,
        var is_reward: Int = -1
) : Parcelable {

    override fun describeContents() = 0

    // Nullable ints are written as a 0/1 presence flag followed by the value when present
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(createdAt)
        if (categoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryId)
        }
        writeString(imageUrl)
        writeInt((if (isVip) 1 else 0))
        writeInt((if (checked) 1 else 0))
        writeInt(is_reward)
    }

    class Creator : Parcelable.Creator<StickerList> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; for example, a null id uses
         * up one int (the 0 flag) while id 7 uses up two (1, then 7), so a change on either side
         * must be mirrored on the other.
         */
        override fun createFromParcel(parcel: Parcel): StickerList = StickerList(
                parcel.run { if (0 == readInt()) null else readInt() },
                parcel.readString()!!,
                parcel.run { if (0 == readInt()) null else readInt() },
                parcel.readString(),
                0 != parcel.readInt(),
                0 != parcel.readInt(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<StickerList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerList> = Creator()
    }
}
