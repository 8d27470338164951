/*
 * Pairs a display string with its BrushStyleCategoryType; both fields are mutable.
 */
package com.tech.moodnote.model

data class BrushStyleCategory(
    var value:String,
    var type: BrushStyleCategoryType
)
