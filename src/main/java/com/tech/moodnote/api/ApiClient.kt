/*
 * Routes image loading for both Glide and Fresco through the app's shared OkHttp client, so image
 * requests pass through the same interceptor as API calls. registerImageLoaders swaps Glide's
 * loader once. frescoConfig builds a Fresco pipeline whose fetcher runs each request
 * asynchronously and cancels the HTTP call when Fresco cancels. The fetcher reports the bytes, a
 * failure or a cancellation back through Fresco's callback.
 */
package com.tech.moodnote.api

import android.content.Context
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.BaseNetworkFetcher
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.FetchState
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.ProducerContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

object ApiClient {

    /** The same service as RetrofitClient.service. */
    val apiService: ApiService
        get() = RetrofitClient.service

    /**
     * Makes Glide load http(s) images through the app's client (so content hosts reach the
     * server). Call once at start, e.g. from MyApp.onCreate.
     */
    fun registerImageLoaders(context: Context) {
        // replace drops Glide's registered GlideUrl-to-InputStream loaders, so every http(s) load
        // takes this client.
        Glide.get(context).registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(RetrofitClient.okHttpClient)
        )
    }

    /**
     * Fresco configuration whose network fetches go through the app's client; Java memory and
     * transcoding, as Fresco's native library does not load on the JVM, and plain BitmapFactory
     * decoding (the pooled decoder needs BitmapFactory to reuse its bitmap, which the JVM host's
     * does not).
     */
    fun frescoConfig(context: Context): ImagePipelineConfig =
        ImagePipelineConfig.newBuilder(context)
            .setNetworkFetcher(OkHttpNetworkFetcher())
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .setImageDecoder { image, _, quality, _ ->
                CloseableStaticBitmap(BitmapFactory.decodeStream(image.inputStream), SimpleBitmapReleaser.getInstance(), quality, 0)
            }
            .experiment().setNativeCodeDisabled(true)
            .build()

    private class OkHttpNetworkFetcher : BaseNetworkFetcher<FetchState>() {
        override fun createFetchState(consumer: Consumer<EncodedImage>, context: ProducerContext) =
            FetchState(consumer, context)

        override fun fetch(fetchState: FetchState, callback: NetworkFetcher.Callback) {
            val call = RetrofitClient.okHttpClient.newCall(
                Request.Builder().url(fetchState.uri.toString()).build()
            )
            // Ties Fresco's cancellation to the HTTP call: cancelling makes OkHttp fail the call,
            // and onFailure below then reports it as a cancellation.
            fetchState.context.addCallbacks(object : BaseProducerContextCallbacks() {
                override fun onCancellationRequested() {
                    call.cancel()
                }
            })
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // use closes the response, and with it the body stream, once this block ends,
                    // whether the callback succeeded or failed.
                    response.use {
                        val body = it.body
                        // A non-2xx status and a missing body both become an IOException that
                        // names the code and the URI.
                        if (!it.isSuccessful || body == null) {
                            callback.onFailure(IOException("HTTP ${it.code} for ${fetchState.uri}"))
                            return
                        }
                        try {
                            // contentLength is -1 when the server sends no length, and that value
                            // is passed on unchanged.
                            callback.onResponse(body.byteStream(), body.contentLength().toInt())
                        } catch (e: Exception) {
                            callback.onFailure(e)
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // A call cancelled through the callbacks above also ends here, so cancellation
                    // is told apart from a real network error.
                    if (call.isCanceled()) callback.onCancellation() else callback.onFailure(e)
                }
            })
        }
    }
}
