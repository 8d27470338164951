/*
 * Holds one brush entry that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package com.tech.moodnote.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrushList(
 val id: Int? = null,
 @SerializedName("name")
 val name: String? = "",
 @SerializedName("image")
 val imageUrl: String? = "",
 @SerializedName("count")
 val count: Int = 1,
 @SerializedName("reward")
 val isReward: Boolean,

 @SerializedName("is_vip")
 val isVip: Boolean,
 var checked: Boolean,
 var isGain: Boolean = false,
): Parcelable{
    /**
     * Every property is compared, including the mutable checked and isGain flags, so two entries
     * with the same id but a different checked state are unequal.
     */
    override fun equals(other: Any?): Boolean {
        // 檢查是否為同一引用
        if (this === other) return true

        // 檢查 other 是否是 BrushList 類型
        other as? BrushList ?: return false

        // 逐一比較所有屬性
        return  id == other.id &&
                name == other.name &&
                imageUrl == other.imageUrl &&
                count == other.count &&
                isReward == other.isReward &&
                isVip == other.isVip &&
                checked == other.checked &&
                isGain == other.isGain
    }
}
