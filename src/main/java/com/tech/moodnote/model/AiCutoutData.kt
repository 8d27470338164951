package com.tech.moodnote.model

/**
 * The server's cut-out of one photo. bounds: one [top, left, bottom, right] per piece, as
 * fractions of the photo's height and width ("0.25"); images: the pieces' cut-out PNG URLs
 * (transparent outside the piece), in the same order.
 */
data class AiCutoutData(
    val bounds: ArrayList<List<String>>? = null,
    val images: ArrayList<String>? = null
)
