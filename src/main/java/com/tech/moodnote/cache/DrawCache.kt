package com.tech.moodnote.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.moodnote.model.BrushData
import com.tech.moodnote.model.BrushData.Companion.defaultBitmapSize
import com.tech.moodnote.model.BrushData.Companion.minPointSize
import com.tencent.mmkv.MMKV

/**
 * handle brush and tape settings from MMKV: paint colour and alpha, the sizes (in dp) and the
 * recently used brushes and tapes
 */
object DrawCache {

    /**
     * These strings are the persisted MMKV keys. Sizes are stored as text, since the store keeps
     * strings, booleans and ints.
     */
    private const val KEY_PAINT_COLOR = "drawPaintColor"
    private const val KEY_PAINT_ALPHA = "drawPaintAlpha"
    private const val KEY_DEGREE_SIZE = "drawDegreeSize"
    private const val KEY_ERASER_SIZE = "drawEraserSize"
    private const val KEY_TAPE_DEGREE_SIZE = "drawTapeDegreeSize"
    private const val KEY_TAPE_ERASER_SIZE = "drawTapeEraserSize"
    private const val KEY_LAST_USE_BRUSH = "lastUseBrush"
    private const val KEY_LAST_USE_TAPE = "lastUseTape"

    private const val DEFAULT_PAINT_COLOR = "#A6A6A6"
    private const val DEFAULT_ERASER_SIZE = 10f

    /**
     * At most this many brushes (and as many tapes) are kept, the most recent first.
     */
    const val MAX_LAST_USE = 10

    /**
     * paint colour as "#RRGGBB" (or "#AARRGGBB")
     */
    var paintColor: String
        set(value) {
            MMKV.defaultMMKV().encode(KEY_PAINT_COLOR, value)
        }
        get() {
            return MMKV.defaultMMKV().decodeString(KEY_PAINT_COLOR) ?: DEFAULT_PAINT_COLOR
        }

    /**
     * paint alpha, 0 to 255
     */
    var paintAlpha: Int
        set(value) {
            MMKV.defaultMMKV().encode(KEY_PAINT_ALPHA, value.coerceIn(0, 255))
        }
        get() {
            return MMKV.defaultMMKV().decodeInt(KEY_PAINT_ALPHA, 255)
        }

    /**
     * brush thickness in dp, 0 to 40
     */
    var degreeSize: Float
        set(value) = putFloat(KEY_DEGREE_SIZE, value)
        get() = getFloat(KEY_DEGREE_SIZE, minPointSize)

    /**
     * brush eraser size in dp, 0 to 40
     */
    var eraserSize: Float
        set(value) = putFloat(KEY_ERASER_SIZE, value)
        get() = getFloat(KEY_ERASER_SIZE, DEFAULT_ERASER_SIZE)

    /**
     * tape width in dp, 0 to 100
     */
    var tapeDegreeSize: Float
        set(value) = putFloat(KEY_TAPE_DEGREE_SIZE, value)
        get() = getFloat(KEY_TAPE_DEGREE_SIZE, defaultBitmapSize)

    /**
     * tape eraser size in dp, 0 to 40
     */
    var tapeEraserSize: Float
        set(value) = putFloat(KEY_TAPE_ERASER_SIZE, value)
        get() = getFloat(KEY_TAPE_ERASER_SIZE, DEFAULT_ERASER_SIZE)

    /**
     * recently used brushes, the most recent first; a new list on every call
     */
    fun lastUseBrushData(): MutableList<BrushData> = readList(KEY_LAST_USE_BRUSH)

    /**
     * Puts data first in the recent brushes. An entry of the same name moves up rather than
     * repeating, and the list keeps MAX_LAST_USE entries. Null does nothing.
     */
    fun saveLastUseBrushData(data: BrushData?) = saveLastUse(KEY_LAST_USE_BRUSH, data)

    /**
     * recently used tapes, the most recent first; a new list on every call
     */
    fun lastUseTapeBrushData(): MutableList<BrushData> = readList(KEY_LAST_USE_TAPE)

    /**
     * The same rules as saveLastUseBrushData, for the tapes.
     */
    fun saveLastUseTapeBrushData(data: BrushData?) = saveLastUse(KEY_LAST_USE_TAPE, data)

    private fun saveLastUse(key: String, data: BrushData?) {
        data ?: return
        val list = readList(key)
        list.removeAll { it.name == data.name }
        list.add(0, data)
        while (list.size > MAX_LAST_USE) {
            list.removeAt(list.size - 1)
        }
        MMKV.defaultMMKV().encode(key, Gson().toJson(list))
    }

    private fun readList(key: String): MutableList<BrushData> {
        val s = MMKV.defaultMMKV().decodeString(key) ?: ""
        if (s.isEmpty()) return ArrayList()
        return try {
            // Unreadable JSON reads as an empty list rather than crashing.
            Gson().fromJson<ArrayList<BrushData>>(s, object : TypeToken<ArrayList<BrushData>>() {}.type)
                ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    private fun putFloat(key: String, value: Float) {
        MMKV.defaultMMKV().encode(key, value.toString())
    }

    private fun getFloat(key: String, defaultValue: Float): Float {
        return MMKV.defaultMMKV().decodeString(key)?.toFloatOrNull() ?: defaultValue
    }
}
