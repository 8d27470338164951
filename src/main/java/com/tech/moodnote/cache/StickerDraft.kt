/*
 * Carries one sticker draft (an id string, a data string, the owning book's id and name, an update
 * time and a note id) and flattens it into an Android Parcel so it can move between components.
 * The secondary constructor reads fields back in the same order writeToParcel writes them.
 */
package com.tech.moodnote.cache

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StickerDraft(
    var uuid: String="",
    var data: String="",
    var bookID: Int=0,
    var bookName: String="",
    var updatedAt: Date=Date(),
    var noteID: Int=0,
) : Parcelable {
    /**
     * Throws if any string slot was written as null, because each read is forced non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(data)
        parcel.writeInt(bookID)
        parcel.writeString(bookName)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(noteID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerDraft> {
        override fun createFromParcel(parcel: Parcel): StickerDraft {
            return StickerDraft(parcel)
        }

        override fun newArray(size: Int): Array<StickerDraft?> {
            return arrayOfNulls(size)
        }
    }
}
