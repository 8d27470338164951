/*
 * Holds the remote location of the brush category JSON as a shared constant.
 */
package com.tech.moodnote.model

const val BrushCategoryJson =
    "https://cdn.example/app/square/pencil/category.json"
