// Stand-in for the MXImagePicker library (not served by Maven): one image on the device.
package com.mx.imgpicker.models

/** [path] is a file path, or a content Uri string when the media store gives no file path. */
data class MXItem(val path: String, val time: Long)
