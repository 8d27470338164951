/*
 * Holds the remote location of the tape category JSON as a constant.
 */
package com.tech.moodnote.model

const val TapeCategoryJson = "https://cdn.example/moodnote/square/pencil/category.json"
