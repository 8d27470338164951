package com.tech.moodnote

import com.tech.moodnote.api.Constants
import org.greenrobot.eventbus.EventBus
import stubserver.StubServer

/** The backend replacement, started once per test class loader; the app's setting points at it. */
object TestServer {
    private val server: StubServer by lazy { StubServer.start(0) }

    /**
     * Called before each test. The class loader (and so EventBus's default bus) outlives a test, and
     * the activities of earlier tests stay registered on it: each test gets a fresh bus.
     */
    fun use(): StubServer {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        return server.also { System.setProperty(Constants.SERVER_PROPERTY, it.url()) }
    }
}
