/*
 * Gson model that wraps one Data object under the JSON key "data".
 */
package com.tech.moodnote.util

import com.google.gson.annotations.SerializedName

data class uploadJsonData(
    @SerializedName("data")
    var `data`: Data?= Data()

)
