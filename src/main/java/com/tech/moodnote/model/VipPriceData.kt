package com.tech.moodnote.model

/**
 * One VIP plan. [days] is what the purchase adds (10000 means lifetime); prices are in fen.
 */
data class VipPriceData(
    val id: Int,
    val name: String,
    val days: Int,
    val price: Int,
    val oldPrice: Int,
    val tip: String,
    var select: Boolean = false,
)
