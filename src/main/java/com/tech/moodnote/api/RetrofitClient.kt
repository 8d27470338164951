package com.tech.moodnote.api

import com.tech.moodnote.cache.UserCache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's single HTTP client and Retrofit service.
 */
object RetrofitClient {

    /**
     * Sends every request, those to content hosts (cdn.example, oss.example, ...) included, to the
     * server that Constants names, keeping the path and query; adds the user's token.
     */
    private val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        val server = Constants.serverUrl.toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        val builder = request.newBuilder().url(url)
        val token = try {
            UserCache.currentUser?.accessToken
        } catch (e: Exception) {
            null
        }
        if (!token.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        chain.proceed(builder.build())
    }

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(serverInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(Constants.serverUrl.trimEnd('/') + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
