/*
 * Enumerates sticker kinds, each carrying the string compared against sticker data types.
 */
package com.tech.moodnote.views.sticker

enum class StickerType(var type: String) {
    text("text"),
    image("image"),

    //整张背景
    background("background"),

    //长图切分
    split("split"),

    //未知
    unknown("unknown");
}
