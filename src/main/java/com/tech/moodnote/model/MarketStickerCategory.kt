/*
 * Models a sticker market category with its child ShopStickerCategoryList items and a checked
 * flag, and parcels it by hand: id, creation text, name, an optional list, then the flag.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class MarketStickerCategory(
    @SerializedName("id")
    var id:Int = 0,
    @SerializedName("created_at")
    var created_at :String? = Date().toString(),
    var name:String = "",
    var categories:ArrayList<ShopStickerCategoryList>? = null,
    var checked:Boolean
) : Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them; name is written from a non-null
     * String, so the !! holds for parcels written here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        // A leading 0 marks a null list; otherwise the size follows, then the items
        if (parcel.readInt() == 0) {
            null
        } else {
            // For a two-item list the parcel holds 1, 2, then both items in turn, each read back
            // with ShopStickerCategoryList.CREATOR.
            val size = parcel.readInt()
            val list = ArrayList<ShopStickerCategoryList>(size)
            for (i in 0 until size) {
                list.add(ShopStickerCategoryList.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(created_at)
        parcel.writeString(name)
        // Copying the mutable property into a local allows the null check to smart-cast it for the
        // loop below.
        val categories = this.categories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (item in categories) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketStickerCategory> {
        override fun createFromParcel(parcel: Parcel): MarketStickerCategory {
            return MarketStickerCategory(parcel)
        }

        override fun newArray(size: Int): Array<MarketStickerCategory?> {
            return arrayOfNulls(size)
        }
    }
}
