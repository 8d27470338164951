/*
 * Holds the location of the JSON list of mood previews.
 */
package com.tech.moodnote.model

const val MoodPreViewListJson = "http://oss.vendor.example/moodnote/moods/moods.json"
