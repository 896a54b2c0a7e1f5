package com.lanrerio.forbes

import app.config.EnvironmentConfig
import org.junit.rules.ExternalResource
import stubserver.StubServer

/** Starts the stand-in server on a free loopback port and points the app at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        EnvironmentConfig.setAppDomain(server.base)
    }

    override fun after() = server.stop()
}
