package com.tech.moodnote.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.tech.moodnote.MyApp
import java.io.File

object FileUtil {

    /** The app's own folder; the crop folders (Constants.COVER_AFTER_SHEAR_DIR) sit in it. */
    val YCHAT_DIR: String
        get() = MyApp.mContext.cacheDir.absolutePath

    /**
     * The file path behind [uri]: the path of a file Uri, or the data column of a content Uri
     * (null when the provider has none).
     */
    fun getPathAbove19(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) return uri.path
        if ("content".equals(uri.scheme, true)) {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) return it.getString(index)
            }
            return null
        }
        return uri.path
    }

    /** Deletes the files (and sub-folders) inside the folder [dirPath]; the folder stays. */
    fun deleteFiles(dirPath: String) {
        File(dirPath).listFiles()?.forEach { it.deleteRecursively() }
    }
}
