package com.tech.moodnote.util

import java.math.BigDecimal

/**
 * Exact decimal arithmetic on number strings, so fractions like "0.1" are not bent by binary
 * floating point before the result is taken.
 */
object Decimal {

    /** v1 * v2, e.g. mul("400", "0.25") = 100.0. */
    fun mul(v1: String, v2: String): Double {
        return BigDecimal(v1).multiply(BigDecimal(v2)).toDouble()
    }
}
