package start

import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

/**
 * Robolectric's runner with the stand-in server started in this process first, and the app
 * pointed at it (system property app.server.url, read by modules.ServerSettings) before the
 * Application boots.
 */
class StandInServerRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        server
    }

    companion object {
        val server: StandInServer by lazy {
            StandInServer().start("127.0.0.1", 0).also {
                System.setProperty("app.server.url", it.baseUrl())
                Runtime.getRuntime().addShutdownHook(Thread { it.close() })
            }
        }
    }
}
