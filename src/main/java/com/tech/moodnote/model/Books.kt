/*
 * Holds the address of the JSON file that lists the available book covers.
 */
package com.tech.moodnote.model

const val BooksCoverListJson = "https://storage.example/moodnote/cover/covers.json"
