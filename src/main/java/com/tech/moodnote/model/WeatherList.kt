/*
 * Holds a weather choice entry with optional ids and icon name, a title and a choise flag, and
 * sends it through Android Parcels. Each of the two nullable ids writes a flag before its value.
 * Reader and writer must therefore agree field by field, or every later value shifts.
 */
package com.tech.moodnote.model

import android.os.Parcel
import android.os.Parcelable

data class WeatherList(

    var id: Int? = null,
    var weatherId: Int? = null,
    var weatherIconName: String? = null,
    var title: String?,
    var choise: Boolean

) : Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt() != 0
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, then the value when present
        val id = this.id
        // The local copy lets the mutable property smart-cast to Int for writeInt.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        val weatherId = this.weatherId
        if (weatherId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(weatherId)
        }
        dest.writeString(weatherIconName)
        dest.writeString(title)
        // choise is written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (choise) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherList> = object : Parcelable.Creator<WeatherList> {
            override fun createFromParcel(source: Parcel): WeatherList = WeatherList(source)
            override fun newArray(size: Int): Array<WeatherList?> = arrayOfNulls(size)
        }
    }
}
