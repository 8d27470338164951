/*
 * Top-level read-only URL of the stickers JSON file.
 */
package com.tech.moodnote.model

val stickerCategoryJson = "https://assets.example/moodnote/stickers/stickers.json"
