/*
 * Holds shared lookup data for notes, namely a palette of hex colour strings and three parallel
 * weather arrays of twelve entries each. getWeatherIcon joins the weather arrays index by index
 * into selectable list items.
 */
package com.tech.moodnote.ktx

import com.tech.moodnote.R
import com.tech.moodnote.model.BooksColorList
import com.tech.moodnote.model.WeatherList

val mColorList = mutableListOf(
    BooksColorList("#00000000"),
    BooksColorList("#DBDBDB"),
    BooksColorList("#F2CBAA"),
    BooksColorList("#EDB8CC"),
    BooksColorList("#CAAFCF"),
    BooksColorList("#AAA5CD"),
    BooksColorList("#A9D6DB"),
    BooksColorList("#AED1B9"),
    BooksColorList("#C2C5E6"),
    BooksColorList("#A6BDDD"),
    BooksColorList("#DAACD2"),
    BooksColorList("#FFF19B"),
    BooksColorList("#FFD5CC"),
    BooksColorList("#9BE2FF")
)

val mWeatherTitle = arrayOf(
    "晴天", "多云", "阴天", "彩虹", "风",
    "台风", "打雷", "阴雨", "夜晚", "雪", "大雨", "雷阵雨"
)
val mWeatherIconNames = arrayOf(
    "clear", "overcast", "cloudy", "rain", "wind", "tornado",
    "lightning", "weather", "night", "snow", "downpour", "thunderstorm"
)
/**
 * Index i here matches index i in mWeatherIconNames and mWeatherTitle, so all three arrays have to
 * keep the same length and order.
 */
val mWeatherImg = arrayOf(
    R.drawable.weather_clear, R.drawable.weather_overcast,
    R.drawable.weather_cloudy, R.drawable.weather_rain,
    R.drawable.weather_wind, R.drawable.weather_tornado,
    R.drawable.weather_lightning, R.drawable.weather_weather,
    R.drawable.weather_night, R.drawable.weather_snow,
    R.drawable.weather_downpour, R.drawable.weather_thunderstorm
)

/**
 * Returns a new list on each call, so a caller can change the selected flags without touching any
 * other caller's list.
 */
fun getWeatherIcon(): MutableList<WeatherList> {
    val list = mutableListOf<WeatherList>()
    mWeatherImg.forEachIndexed { index, _ ->
        list.add(WeatherList(index, mWeatherImg[index], mWeatherIconNames[index], mWeatherTitle[index], false))
    }
    return list
}
