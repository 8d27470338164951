/*
 * Enumerates eight brush kinds; the lowercase names are returned unchanged by name().
 */
package com.tech.moodnote.model

enum class BrushType {
    pen,
    penLine,
    pencil,
    brush,
    glow,
    claw,
    chartlet,
    tape,
}
