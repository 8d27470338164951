/*
 * Holds one book-or-note record that Gson parses from JSON, with SerializedName mapping snake_case
 * keys, and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree field by field in the same order. Each of the three nullable ints goes as
 * a 0/1 presence flag followed by the value, strings are written directly, and choise is stored as
 * 1 or 0. CREATOR rebuilds instances through that constructor.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateBooksOrNotes(

    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("book_id")
    val bookId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    val title: String? = "",
    val date: String? = "",
    @SerializedName("weather_icon")
    val weatherIcon: String? = null,
    val body: String? = null,
    var choise:Boolean

) :Parcelable{
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,


        ) {
    }

    /**
     * Example: with id = null and bookId = 7, this writes 0, then createdAt, then 1 and 7, and
     * reading turns the first 0 into a null id; reordering fields or dropping a flag would shift
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        if (bookId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookId)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(weatherIcon)
        parcel.writeString(body)
        parcel.writeInt(if (choise) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateBooksOrNotes> {
        override fun createFromParcel(parcel: Parcel): CreateBooksOrNotes {
            return CreateBooksOrNotes(parcel)
        }

        override fun newArray(size: Int): Array<CreateBooksOrNotes?> {
            return arrayOfNulls(size)
        }
    }

}
