/*
 * Describes one entry with ids, title, date, weather icon and body, plus isManagers and checked,
 * two flags that default to false when absent from the data. Gson matches the annotated fields to
 * snake_case keys. writeToParcel and the secondary constructor must stay in step, field for field,
 * because a Parcel is read strictly in the order it was written.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BooksList(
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
    val weatherIcon: String? = "",
    val body: String? = "",
    var isManagers: Boolean=false,
    var checked: Boolean=false
) : Parcelable {
    // nullable ints are stored as a presence flag followed by the value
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
        parcel.readInt() != 0) {
    }

    /**
     * Any reordering or missing marker shifts every later read. For example, a null id writes only
     * 0, so the constructor's next read must be the createdAt string and not a second int.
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
        // Both flags go last as 1 or 0, matching the two final reads in the constructor.
        parcel.writeInt(if (isManagers) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BooksList> {
        override fun createFromParcel(parcel: Parcel): BooksList {
            return BooksList(parcel)
        }

        override fun newArray(size: Int): Array<BooksList?> {
            return arrayOfNulls(size)
        }
    }

}
