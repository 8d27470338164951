/*
 * Keeps the signed-in user, the user's message record and several app flags in the default MMKV
 * store, so they survive restarts. Every property reads or writes MMKV on each access and keeps no
 * in-memory copy. The two objects are stored as Gson JSON strings, and the flags are stored as
 * MMKV booleans or ints. Login and VIP checks are derived from the stored objects: isLogin depends
 * on currentUser decoding, and the VIP checks read userMessage only after isLogin passes.
 */
package com.tech.moodnote.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.moodnote.model.UserLogin
import com.tech.moodnote.model.UserMessage
import com.tencent.mmkv.MMKV

/**
 * handle user data from MMKV
 */
object UserCache {

    /**
     * These strings are the names under which values live in MMKV, so renaming one leaves data
     * saved under the old name unread.
     */
    private const val KEY_NOTE_NUMBER = "handAccountNumber"
    private const val KEY_AD_CLOSE = "advclose"
    private const val KEY_AGREE_PRIVACY_AGREEMENT = "agreePrivacyAgreement"
    private const val KEY_BG_SONG = "bgSong"
    private const val KEY_CLICK_SONG = "clickSong"
    private const val KEY_SONG_NAME = "songName"
    private const val KEY_VIP_DIALOG = "showVipDialog"
    private const val KEY_IS_EXPAND_TICKER_LIST = "isExpandTickerList"


    private const val KEY_USER = "user"
    private const val KEY_USER_MSG = "userMsg"

    /**
     * save current user data
     */
    var currentUser: UserLogin?
        set(value) {
            MMKV.defaultMMKV().encode(KEY_USER,
                Gson().toJson(value)
                    .toString()
            )
        }
        get() {
            // An absent key becomes an empty string. Both that and JSON that Gson cannot parse
            // read as null, so callers treat a corrupt entry the same as no user.
            val s = MMKV.defaultMMKV().decodeString(KEY_USER) ?: ""
            return if (s.isEmpty()) {
                null
            } else {
                try {
                    Gson().fromJson<UserLogin>(s, object : TypeToken<UserLogin>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        }

    /**
     * save user message
     */
    var userMessage: UserMessage?
        set(value) {
            MMKV.defaultMMKV().encode(KEY_USER_MSG,
                Gson().toJson(value)
                    .toString()
            )
        }
        get() {
            // Decodes the same way as currentUser: a missing key or unparseable JSON yields null.
            val s = MMKV.defaultMMKV().decodeString(KEY_USER_MSG) ?: ""
            return if (s.isEmpty()) {
                null
            } else {
                try {
                    Gson().fromJson<UserMessage>(s, object : TypeToken<UserMessage>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        }

    /**
     * is agree privacy agreement
     */
    var isAgreePrivacyAgreement: Boolean
        set(value) {
            MMKV.defaultMMKV().encode(KEY_AGREE_PRIVACY_AGREEMENT, value)
        }
        get() {
            // MMKV returns false when the key was never written, so the agreement defaults to not
            // accepted.
            return MMKV.defaultMMKV().decodeBool(KEY_AGREE_PRIVACY_AGREEMENT)
        }

    /**
     * is expand the ticker list
     */
    var isExpandTickerList: Boolean
        set(value) {
            MMKV.defaultMMKV().encode(KEY_IS_EXPAND_TICKER_LIST, value)
        }
        get() {
            return MMKV.defaultMMKV().decodeBool(KEY_IS_EXPAND_TICKER_LIST)
        }

    /**
     * number of notes
     */
    var haNumber: Int
        set(value) {
            MMKV.defaultMMKV().encode(KEY_NOTE_NUMBER, value)
        }
        get() {
            // Reads 0 until a count has been stored.
            return MMKV.defaultMMKV().decodeInt(KEY_NOTE_NUMBER, 0)
        }

    /**
     * is user login
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = currentUser != null

    /**
     * On the JVM the property getter is named isLoginValue, which lets this function keep the name
     * isLogin without a signature clash.
     */
    fun isLogin(): Boolean = isLogin

    /**
     * is vip, vipDays of 10000 or 1000
     */
    fun isVip(): Boolean {
        val isVip: Boolean
        try {
            // Only vipDays of exactly 10000 or 1000 count. For example, 30 gives false here while
            // isMonthVip gives true.
            isVip = if (isLogin) {
                val message = userMessage
                (message != null && message.vipDays == 10000) || message != null && message.vipDays == 1000
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
        return isVip
    }

    val isVip: Boolean
        /**
         * Renamed for the same reason as isLoginValue, so the property and the isVip() function
         * can coexist on the JVM.
         */
        @JvmName("isVipValue") get() = isVip()

    val isMonthVip: Boolean
        @JvmName("isMonthVipValue") get() = isMonthVip()

    /**
     * is month vip
     */
    fun isMonthVip(): Boolean {
        val isVip: Boolean
        try {
            isVip = if (isLogin) {
                // A null userMessage makes !! throw, and the catch turns that into false.
                userMessage!!.vipDays > 0
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
        return isVip
    }

    /**
     * logout
     */
    fun logout() {
        // Removing the user makes isLogin false, and with it both VIP checks, even though
        // userMessage stays stored.
        MMKV.defaultMMKV().remove(KEY_USER)
        MMKV.defaultMMKV().remove("noteUseAi")

    }

    /**
     * ad close status
     */
    var advClose: Boolean
        set(value) {
            MMKV.defaultMMKV().encode(KEY_AD_CLOSE, value)
        }
        get() {
            return MMKV.defaultMMKV().decodeBool(KEY_AD_CLOSE)
        }
}
