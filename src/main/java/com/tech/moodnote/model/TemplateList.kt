/*
 * Holds one template entry, with Gson mapping snake_case keys such as category_id and image_url,
 * and lets it travel as a Parcelable. Nullable Int and Boolean fields are written as a presence
 * flag followed by the value, so a null survives the round trip instead of turning into 0 or
 * false. The parcel constructor and writeToParcel share one field order that must stay aligned.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateList(
    val id: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("image_url")
    val imageUrl: String? = "",
    val body: String? = "",
    @SerializedName("is_vip")
    var isVip: Boolean? = false,
    val isReward: Boolean? = false,
    var checked: Boolean,
    var squareKind: Int = 0,
    var isGain: Boolean = false,
    @SerializedName("thumbnail")
    val thumbnail:String? = "",
    val public:Boolean?=false,
    var name:String? = "",
    var like:Int = 0,
    var isLike:Boolean = false,
) : Parcelable {
    /**
     * Each nullable field takes two reads. For example, a null isVip reads only the 0 flag, while
     * isVip = true reads 1 and then 1 and yields true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0)null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0)null else parcel.readInt() != 0,
        if(parcel.readInt() == 0)null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        if(parcel.readInt() == 0)null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(createdAt)
        if(categoryId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(body)
        if(isVip == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // isVip is non-null at this point, so comparing it with true writes 1 or 0.
            parcel.writeInt(if (isVip == true){1}else{0})
        }
        if(isReward == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isReward == true){1}else{0})
        }
        parcel.writeInt(if (checked){1}else{0})
        parcel.writeInt(squareKind)
        parcel.writeInt(if (isGain){1}else{0})
        parcel.writeString(thumbnail)
        // public uses the same flag-then-value layout as isVip and isReward.
        if(public == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (public == true){1}else{0})
        }
        parcel.writeString(name)
        parcel.writeInt(like)
        parcel.writeInt(if (isLike){1}else{0})
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this companion to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TemplateList> {
        override fun createFromParcel(parcel: Parcel): TemplateList {
            return TemplateList(parcel)
        }

        override fun newArray(size: Int): Array<TemplateList?> {
            return arrayOfNulls(size)
        }
    }
}
