/*
 * Top-level URL of the backgrounds JSON file; declared var, so any code may reassign it.
 */
package com.tech.moodnote.model

var templateCategoryJson="https://assets.example/moodnote/backgrounds/backgrounds.json"
