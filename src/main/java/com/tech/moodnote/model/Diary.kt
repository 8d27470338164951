/*
 * Builds mood image URLs from a name and keeps one shared DiaryMoodDatas that getJson serializes
 * through Gson.
 */
package com.tech.moodnote.model

import com.google.gson.Gson

var datas = DiaryMoodDatas()

fun getMoodImagePreviewData(name: String): String? {
    return "https://oss.vendor.example/moodnote/moods/${name}_preview.png"
}

fun getMoodImageData(name: String): String? {
    return "https://oss.vendor.example/moodnote/moods/${name}.png"
}

/**
 * Each call replaces the list, leaving only this one item in datas.datas.
 */
fun loadViews(data: MoodAttributesText) {
    val arr = ArrayList<MoodAttributesText>()
    arr.add(data)
    datas.datas = arr
}

fun getJson(): String {
    return Gson().toJson(scaleData(datas))
}

fun scaleData(data: DiaryMoodDatas): DiaryMoodDatas {
    val model = DiaryMoodDatas()
    model.os = data.os
    model.version = data.version
    model.datas = data.datas
    return model
}
