/*
 * Holds a template category that Gson fills from JSON, with snake_case keys for the creation time
 * and the fill flag, and that can be passed between Android components as a Parcelable.
 * writeToParcel and the parcel constructor must handle the eleven fields in one fixed order,
 * because a Parcel stores no field names.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class TemplateCategory(
    val id: Int? = null,
    val name: String? = "",
    @SerializedName("created_at")
    val createdAt: String = Date().toString(),
    @SerializedName("is_fill")
    var isFill:Boolean = false,
    var count: Int,
    var squareKind: Int = 0,
    var parent_id: Int = 0,
    var is_vip: Boolean = false,
    var checked: Boolean,
    var is_rich_template: Boolean = false,
    var is_allow_reward: Boolean = false,
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so adding or moving a
     * field on only one side shifts every later read. The first int is a presence flag: 0 means id
     * was null, and any other value means the id follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0,
        parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(createdAt)
        // Booleans are stored as 1 or 0 ints and are restored by checking whether the int is
        // non-zero.
        parcel.writeInt(if (isFill){1}else{0})
        parcel.writeInt(count)
        parcel.writeInt(squareKind)
        parcel.writeInt(parent_id)
        parcel.writeInt(if (is_vip){1}else{0})
        parcel.writeInt(if (checked){1}else{0})
        parcel.writeInt(if (is_rich_template){1}else{0})
        parcel.writeInt(if (is_allow_reward){1}else{0})

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateCategory> {
        override fun createFromParcel(parcel: Parcel): TemplateCategory {
            return TemplateCategory(parcel)
        }

        override fun newArray(size: Int): Array<TemplateCategory?> {
            return arrayOfNulls(size)
        }
    }
}
