package com.tech.moodnote.cache

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * The editor's autosaved draft and the first-use flag of AI stickers, kept in MMKV.
 */
object NoteCache {

    private const val KEY_TEMP_NOTE = "tempNoteData"
    private const val KEY_FIRST_USE_AI = "noteUseAi"

    /** The autosaved draft, or null when there is none or it can't be read. */
    fun getTempNoteData(): TempNoteData? {
        val s = MMKV.defaultMMKV().decodeString(KEY_TEMP_NOTE) ?: return null
        return try {
            Gson().fromJson(s, TempNoteData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    val tempNoteData: TempNoteData?
        @JvmName("tempNoteDataValue") get() = getTempNoteData()

    fun saveTempNoteData(data: TempNoteData) {
        MMKV.defaultMMKV().encode(KEY_TEMP_NOTE, Gson().toJson(data))
    }

    fun clearTempNoteData() {
        MMKV.defaultMMKV().remove(KEY_TEMP_NOTE)
    }

    /** True until AI stickers were used once (setFirstUseAi(true)). */
    fun isFirstUseAi(): Boolean = !MMKV.defaultMMKV().decodeBool(KEY_FIRST_USE_AI)

    fun setFirstUseAi(used: Boolean) {
        MMKV.defaultMMKV().encode(KEY_FIRST_USE_AI, used)
    }
}
