/*
 * Describes one book cover: an id, creation time, image address, title and selection flag. Gson
 * fills createdAt and imageUrl from the snake_case keys named in their annotations. The type also
 * flattens itself into a Parcel, so writeToParcel and the secondary constructor must keep the same
 * field order.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BooksCoverList(
    var id: Int?=null,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    var title: String? = "",
    var choise: Boolean //true, false
) : Parcelable {


    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null id
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property into a local lets the null check smart-cast it to Int for writeInt.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        // Booleans travel as 1 or 0, and the constructor turns any nonzero int back into true.
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BooksCoverList> {
        override fun createFromParcel(parcel: Parcel): BooksCoverList {
            return BooksCoverList(parcel)
        }

        override fun newArray(size: Int): Array<BooksCoverList?> {
            return arrayOfNulls(size)
        }
    }
}
