package com.tech.moodnote.feature.oss

import android.graphics.Bitmap
import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Failure
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Uploads files to the backend's file store. The callback gets (true, url) on success and
 * (false, error text) on failure, on the caller's dispatcher.
 */
object OssUtil {

    /** Uploads a bitmap as fileName (PNG for ".png", JPEG otherwise) under the folder path. */
    suspend fun syncData(bitmap: Bitmap, path: String, fileName: String, callback: (Boolean, String) -> Unit) {
        val bytes = withContext(Dispatchers.IO) {
            val png = fileName.endsWith(".png", ignoreCase = true)
            ByteArrayOutputStream().use {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
                it.toByteArray()
            }
        }
        upload(bytes, path, fileName, callback)
    }

    /** Uploads the local file at filePath as fileName under the folder path. */
    suspend fun syncData(filePath: String, path: String, fileName: String, callback: (Boolean, String) -> Unit) {
        val bytes = withContext(Dispatchers.IO) {
            try {
                File(filePath).readBytes()
            } catch (e: Exception) {
                null
            }
        }
        if (bytes == null) {
            callback(false, "file not found: $filePath")
            return
        }
        upload(bytes, path, fileName, callback)
    }

    private suspend fun upload(bytes: ByteArray, path: String, fileName: String, callback: (Boolean, String) -> Unit) {
        val result = withContext(Dispatchers.IO) {
            ApiLauncher.launch {
                val type = if (fileName.endsWith(".png", ignoreCase = true)) "image/png" else "image/jpeg"
                val part = MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody(type.toMediaType()))
                RetrofitClient.service.upload(path.toRequestBody("text/plain".toMediaType()), part)
            }
        }
        when (result) {
            is Success -> {
                val url = result.data
                if (url.isNullOrEmpty()) callback(false, "upload failed") else callback(true, url)
            }
            is Failure -> callback(false, result.exception.message)
        }
    }
}
