/*
 * Sends text to other apps through the system share chooser.
 */
package com.tech.moodnote.util

import android.content.Context
import android.content.Intent

object ShareFileUtils {

    /**
     * Shares [text] as plain text through the system chooser.
     */
    fun shareUrl(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val chooser = Intent.createChooser(intent, "分享到")
        // NEW_TASK lets the chooser start from a context that is not an Activity, such as the
        // application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
