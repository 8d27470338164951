/*
 * Describes a sticker category with an optional id and image list, and makes it Parcelable. Fields
 * are written in declaration order and read back through the nested Creator in that same order.
 * Only id uses a presence flag, while the image list relies on the Parcel string-list encoding to
 * carry null.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class StickerCategory(
    val id: Int? = null,
    val name: String = "",
    @SerializedName("created_at")
    val createdAt: String = Date().toString(),
    val cover: String,
    @SerializedName("image_url")
    val imageUrl: ArrayList<String>?,
    val count: Int,
    var checked: Boolean = false,
    var is_vip: Boolean = false,
    var parent_id: Int = 0,
    var is_allow_reward: Boolean = false
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.apply {
            // A nullable id is written as a presence flag followed by the value
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(name)
            writeString(createdAt)
            writeString(cover)
            // A null list is written as length -1, which createStringArrayList reads back as null.
            writeStringList(imageUrl)
            writeInt(count)
            writeInt(if (checked) 1 else 0)
            writeInt(if (is_vip) 1 else 0)
            writeInt(parent_id)
            writeInt(if (is_allow_reward) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<StickerCategory> {
        override fun createFromParcel(source: Parcel) = StickerCategory(
            if (source.readInt() != 0) source.readInt() else null,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.createStringArrayList(),
            source.readInt(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt(),
            source.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<StickerCategory>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerCategory> = Creator()
    }
}
