/*
 * Holds the font choices and turns a font name into a Typeface loaded from app assets, using the
 * matching entry's display name as the file name.
 */
package com.tech.moodnote.ktx

import android.graphics.Typeface
import com.tech.moodnote.MyApp
import com.tech.moodnote.model.FontData
import com.tech.moodnote.model.UIFont

/**
 * 字体数据
 */
val fontDatas = mutableListOf<FontData>().apply {
    add(FontData("系统默认", UIFont("系统默认", 14), true))
    add(FontData("优设标题", UIFont("优设标题", 13), false))
    add(FontData("元气满满", UIFont("元气满满", 13), false))
    add(FontData("可可奶茶", UIFont("可可奶茶", 13), false))
    add(FontData("可可童话", UIFont("可可童话", 13), false))
    // A lookup by 字制区喜 loads typeface/字制区喜脉.ttf.
    add(FontData("字制区喜脉", UIFont("字制区喜", 13), false))
    add(FontData("方正卡通", UIFont("方正卡通", 13), false))
    add(FontData("方正坦黑", UIFont("方正坦黑", 13), false))
    add(FontData("方正像素", UIFont("方正像素", 13), false))
    add(FontData("站酷文艺", UIFont("站酷文艺", 13), false))
    add(FontData("蒙纳简童稚", UIFont("蒙纳简童稚", 13), false))
    add(FontData("造字工房", UIFont("造字工房", 13), false))
}

/**
 * 获取当前的字体
 */
fun getCurrentFont(fontName: String): Typeface {
    // Matches on the UIFont name, not the FontData display name.
    val data = fontDatas.firstOrNull {
        it.font.name == fontName
    }
    // Unknown names and the default entry both fall back to 优设好身体.ttf.
    return if (data == null || data.name == "系统默认")
        Typeface.createFromAsset(MyApp.mContext.assets, "typeface/优设好身体.ttf")
    else
        Typeface.createFromAsset(MyApp.mContext.assets, "typeface/${data.name}.ttf")
}
