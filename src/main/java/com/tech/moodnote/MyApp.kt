package com.tech.moodnote

import android.app.Application
import android.content.Context
import com.tech.moodnote.api.ApiClient
import com.tencent.mmkv.MMKV

class MyApp : Application() {

    companion object {
        lateinit var mContext: Context

        /** Where the WeChat login was started from; the login dialog resets it to 0. */
        var wxIsLogin = 0

        /** Finishes every activity of the app (the process itself stays). */
        fun exit() {
            AppLifecycle.finishAll()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        ApiClient.registerImageLoaders(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(AppLifecycle)
    }
}
