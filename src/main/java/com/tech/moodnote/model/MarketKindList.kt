/*
 * Maps a market item from Gson-keyed JSON and converts it to a chartlet BrushData; @Parcelize
 * supplies the Parcelable code.
 */
package com.tech.moodnote.model

import android.os.Parcelable
import android.util.Log

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketKindList(
    val id:Int? = null,
    @SerializedName("oss_id")
    val ossId:Int? = 0,
    @SerializedName("square_kind")
    val squareKind:Int = 0,
    @SerializedName("kind")
    val kind:String = "",
    @SerializedName("count")
    val count:Int = 0,
    @SerializedName("is_reward")
    val is_reward:Int = -1
) : Parcelable{
    /**
     * Builds the id from kind and ossId, so "pen" and 7 give "pen-7", and both image URLs from the
     * same pair; is_reward is taken from the argument, not from this object's field.
     */
    fun toBrushData(isReward: Int): BrushData {
        Log.v("deeee", "isreward = ${isReward}")
        return BrushData(
            "$kind-$ossId",
            BrushType.chartlet,
            chartletUrl = "https://cdn.example/moodnote/square/pencil/" + kind + "/" + ossId + "/1.png",
            previewImageUrl = "https://cdn.example/moodnote/square/pencil/" + kind + "/" + ossId + "/default.png",
            kind = kind,
            isVip = false,
            is_reward = isReward
        )
    }
}
