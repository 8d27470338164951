package com.tech.moodnote.ktx

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 音乐数据类
 */
@Parcelize
data class SongList(
    var songName: String,
    var songPath: String,
    var choise: Boolean = false//选中
) : Parcelable
