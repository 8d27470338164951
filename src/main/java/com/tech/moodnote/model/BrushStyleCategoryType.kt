/*
 * Enumerates brush style categories, each carrying a mutable display label.
 */
package com.tech.moodnote.model

enum class BrushStyleCategoryType(var value:String) {
    history("最近"),
    basics("基础"),
    glow("荧光"),
    user("user")
}
