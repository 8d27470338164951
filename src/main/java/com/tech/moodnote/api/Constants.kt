package com.tech.moodnote.api

import com.tech.moodnote.MyApp

object Constants {

    /** System property that names the backend, e.g. -Dmoodnote.server=http://127.0.0.1:18080 */
    const val SERVER_PROPERTY = "moodnote.server"
    private const val DEFAULT_SERVER = "http://127.0.0.1:18080"

    /**
     * The backend every request goes to (content hosts included). Read on each request, so the
     * setting may change while the app runs.
     */
    val serverUrl: String
        get() = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_SERVER

    /**
     * Folder (ending in a slash) for cropped images. Callers may point it elsewhere.
     */
    var COVER_AFTER_SHEAR_DIR: String = ""
        get() = field.ifEmpty { MyApp.mContext.cacheDir.absolutePath + "/coverAfterShear/" }

    /** Sample photos offered by the AI sticker tutorial. */
    val aiTutorialImages: MutableList<String> = mutableListOf(
        "https://cdn.example/moodnote/ai/tutorial/1.png",
        "https://cdn.example/moodnote/ai/tutorial/2.png",
        "https://cdn.example/moodnote/ai/tutorial/3.png",
        "https://cdn.example/moodnote/ai/tutorial/4.png"
    )
}
