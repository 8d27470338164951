package com.tech.moodnote.util

import com.tech.moodnote.api.ApiException
import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.api.RetrofitClient
import com.tech.moodnote.model.AiCutoutData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/** The stages of cutting one photo, in order; failed ends it early. */
enum class AIStatus { spliting, moveBackgournding, done, failed }

/** What AIManager reports; every call comes from a background thread. */
interface HandleAIImageListener {
    fun updateStatus(status: AIStatus)
    fun loadImages(images: List<String>)
    fun loadImage(image: String)
    fun drawStickerDetectorLine(data: ProcessedData)
    fun handleNumber()
    fun handleFail(message: String)
    fun handleNoData()
}

/** The server's answer for one photo; response.data.bounds are the pieces' boxes. */
data class ProcessedData(val response: BaseResp<AiCutoutData>?)

/**
 * Cuts a photo into sticker pieces on the backend (api/ai/cutout): the server finds the regions
 * that differ from the background and answers each one's box and cut-out PNG. One photo at a time.
 */
object AIManager {

    /** How long (ms) the server may take over one photo before the work counts as failed. */
    var timeoutMillis = 60_000L

    private var listener: HandleAIImageListener? = null
    private var job: Job? = null

    fun setListener(listener: HandleAIImageListener) {
        this.listener = listener
    }

    /** Cuts the photo at the local [path]. */
    fun uploadImage(path: String) {
        start(File(path).name) { File(path).readBytes() }
    }

    /** Cuts a sample photo given by its [url]; the photo is fetched through the app's client. */
    fun uploadTutorialJson(url: String) {
        start(url.substringAfterLast('/')) { download(url) }
    }

    /** Stops the work under way and forgets the listener; nothing more is reported. */
    fun destroy() {
        job?.cancel()
        job = null
        listener = null
    }

    private fun start(fileName: String, read: () -> ByteArray) {
        job?.cancel()
        val l = listener ?: return
        job = CoroutineScope(Dispatchers.IO).launch {
            l.updateStatus(AIStatus.spliting)
            l.handleNumber()
            val response = try {
                withTimeout(timeoutMillis) {
                    val body = read().toRequestBody("image/*".toMediaType())
                    RetrofitClient.service.aiCutout(MultipartBody.Part.createFormData("file", fileName, body))
                }
            } catch (e: TimeoutCancellationException) {
                fail(l, "识别贴纸超时")
                return@launch
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fail(l, ApiException(e).message)
                return@launch
            }
            if (response.success != true) {
                fail(l, response.message ?: "")
                return@launch
            }
            val images = response.data?.images.orEmpty()
            if (images.isEmpty()) {
                l.handleNoData()
                return@launch
            }
            l.drawStickerDetectorLine(ProcessedData(response))
            l.updateStatus(AIStatus.moveBackgournding)
            l.loadImages(images)
            l.updateStatus(AIStatus.done)
        }
    }

    private fun fail(l: HandleAIImageListener, message: String) {
        l.handleFail(message)
        l.updateStatus(AIStatus.failed)
    }

    private fun download(url: String): ByteArray {
        val request = Request.Builder().url(url).build()
        return RetrofitClient.okHttpClient.newCall(request).execute().use {
            val body = it.body
            if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code} for $url")
            body.bytes()
        }
    }
}
