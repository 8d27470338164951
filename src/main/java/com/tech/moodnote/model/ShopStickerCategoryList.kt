/*
 * Holds one shop sticker category, filled from JSON through Gson field names, and flattens it into
 * an Android Parcel. writeToParcel emits the fields in declaration order. The nested Creator reads
 * them back in that same order and passes them positionally to the constructor. Nullable numbers
 * and flags take one int when null and two when present. The reader must consume exactly what the
 * writer produced, or every later field shifts.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopStickerCategoryList(
    val id: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("sort")
    val sort: Int? = 0,
    @SerializedName("is_allow_reward")
    val is_allow_reward: Boolean? = false,
    @SerializedName("count")
    val count: Int? = 0,
    @SerializedName("parent_id")
    val parentId: Int? = 0,
    @SerializedName("like")
    val like: Int? = 0,
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("image_urls")
    val imageUrls: ArrayList<String>,
    @SerializedName("is_vip")
    val isVip: Boolean = false,
    var checked: Boolean? = false,

    var isGain: Boolean = false,
    var isLike: Boolean = false,


) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(createdAt)
        writeString(name)
        // For example, sort = 5 writes 1 then 5, while a null sort writes only 0.
        if (sort == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sort)
        }
        if (is_allow_reward == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (is_allow_reward) 1 else 0))
        }
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count)
        }
        if (parentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(parentId)
        }
        if (like == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(like)
        }

        writeString(cover)
        writeStringList(imageUrls)
        writeInt(if (isVip) 1 else 0)
        if (checked == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (checked as Boolean) 1 else 0))
        }
        writeInt(if (isGain) 1 else 0)
        writeInt(if (isLike) 1 else 0)
    }

    class Creator : Parcelable.Creator<ShopStickerCategoryList> {
        /**
         * Arguments follow the constructor's parameter order. For each nullable field, a 0 flag
         * makes takeIf yield null, so the value read is skipped and the cursor stays aligned with
         * the writer. name and imageUrls are asserted non-null with !!, so a parcel not produced
         * by writeToParcel can throw here.
         */
        override fun createFromParcel(source: Parcel): ShopStickerCategoryList = ShopStickerCategoryList(
            source.readInt(),
            source.readString(),
            source.readString()!!,
            source.readInt().takeIf { it != 0 }?.let { source.readInt() },
            source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
            source.readInt().takeIf { it != 0 }?.let { source.readInt() },
            source.readInt().takeIf { it != 0 }?.let { source.readInt() },
            source.readInt().takeIf { it != 0 }?.let { source.readInt() },
            source.readString(),
            source.createStringArrayList()!!,
            source.readInt() != 0,
            source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
            source.readInt() != 0,
            source.readInt() != 0,
        )

        /**
         * Returns an array of nulls that the framework fills when unparcelling a list or array.
         */
        override fun newArray(size: Int): Array<ShopStickerCategoryList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopStickerCategoryList> = Creator()
    }
}
