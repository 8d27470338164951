/*
 * Bundles the state a note editor passes along (an existing note, a sticker draft, a book, a
 * template, text fields and a JSON string) and moves it through an Android Parcel. Every nullable
 * object, Int or Boolean is preceded by a 0/1 presence flag, while strings rely on the Parcel's
 * own null handling. Because of this, writeToParcel and the Parcel constructor must keep the same
 * field order and flag layout.
 */
package com.tech.moodnote.cache

import android.os.Parcel
import android.os.Parcelable
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.model.TemplateList
import kotlinx.parcelize.parcelableCreator

/**
 * handle temp data
 */
data class TempNoteData(
    var note: BooksList?=null,
    var draft: StickerDraft?=null,
    var book: CreateBooks?=null,
    var bookId: Int?=0,
    var background: String?=null,
    var body: String?=null,
    var image: String?=null,
    var selectedTemplate: TemplateList?=null,
    var isEditTemplate: Boolean?=false,
    var jsonData: String?=null,
) : Parcelable {
    /**
     * Each if reads the flag int first and reads the value only when the flag is non-zero. A
     * bookId of 5 arrives as 1 then 5, while a null bookId is a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BooksList.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StickerDraft.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<CreateBooks>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)  null else TemplateList.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()!=0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (note==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            note?.writeToParcel(parcel, flags)
        }
        if (draft==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            draft?.writeToParcel(parcel, flags)
        }
        if (book==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            book?.writeToParcel(parcel, flags)
        }
        // Writes the flag before the value so the reader knows whether a second int follows.
        if (bookId==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookId!!)
        }
        parcel.writeString(background)
        parcel.writeString(body)
        parcel.writeString(image)
        if (selectedTemplate==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedTemplate?.writeToParcel(parcel, flags)
        }
        if (isEditTemplate==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditTemplate!!) 1 else 0)
        }
        parcel.writeString(jsonData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempNoteData> {
        override fun createFromParcel(parcel: Parcel): TempNoteData {
            return TempNoteData(parcel)
        }

        override fun newArray(size: Int): Array<TempNoteData?> {
            return arrayOfNulls(size)
        }
    }
}
