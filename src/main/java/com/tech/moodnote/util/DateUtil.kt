package com.tech.moodnote.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    private val WEEK_DAYS = arrayOf("日", "一", "二", "三", "四", "五", "六")

    /** "yyyy-MM-dd" (a longer text is cut there) to its day of the week, "一" … "日"; "" when unreadable. */
    fun getDayOfWeek(date: String): String {
        val parsed = parse(date) ?: return ""
        val calendar = Calendar.getInstance().apply { time = parsed }
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** The date "yyyy-MM-dd" stands for, or null when unreadable. */
    fun getBirthday(date: String): Date? = parse(date)

    private fun parse(date: String): Date? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { isLenient = false }.parse(date.trim().take(10))
    } catch (e: Exception) {
        null
    }
}
