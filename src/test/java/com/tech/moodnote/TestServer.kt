package com.tech.moodnote

import com.tech.moodnote.api.Constants
import stubserver.StubServer

/** The backend replacement, started once per test class loader; the app's setting points at it. */
object TestServer {
    private val server: StubServer by lazy { StubServer.start(0) }

    fun use(): StubServer = server.also { System.setProperty(Constants.SERVER_PROPERTY, it.url()) }
}
