package com.tech.moodnote.views.draw

/**
 * How draw mode 10 strokes its path: Borderline draws a wide border in the border colour under a
 * core in the paint colour (the glow brushes); DottedLine draws a row of round dots.
 */
enum class DrawStylePathType {
    Borderline,
    DottedLine
}
