/*
 * Returns the number of days in a month, using the Gregorian leap-year rule.
 */
package com.tech.moodnote.ktx

fun getMonthOfDay(year: Int, month: Int): Int {
    // For example, 2000 counts as a leap year because it divides by 400, while 1900 does not, so
    // February 1900 has 28 days.
    val isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
    when (month) {
        1, 3, 5, 7, 8, 10, 12 -> return 31
        2 -> return if (isLeapYear) 29 else 28
        4, 6, 9, 11 -> return 30
        else -> return 0
    }
}
