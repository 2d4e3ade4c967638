package com.zalrevia.jp.memberapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.webapi.WebApiStub
import java.io.File

/**
 * The start (README: `mvn -B test -Dtest=AppStart`), not a test: runs the app in its host,
 * Robolectric, as a phone starts it, with the web API stand-in on 127.0.0.1. It prints which
 * screen shows and its texts, and saves a screenshot under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = WebApiStub()
        System.setProperty("org.openapitools.client.baseUrl", server.start())
        try {
            val host = AppHost()
            host.createProviders()
            host.launch(host.launcherIntent())
            host.settle(4000)
            val shot = File("target/start/screen.png")
            host.screenshot(shot)
            println("== screen: ${host.current!!.javaClass.simpleName}, destination ${host.destination()}")
            host.texts().forEach { println("   $it") }
            println("== screenshot: ${shot.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
