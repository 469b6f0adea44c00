package start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import stubserver.StandInServer

/**
 * Robolectric's runner with the stand-in server started in this process first, and the app
 * pointed at it (system property app.server.url, read by modules.ServerSettings) before the
 * Application boots. Like a device, it installs the manifest's content providers before the
 * Application's onCreate (Robolectric leaves them out unless asked): FirebaseInitProvider starts
 * FirebaseApp, androidx.startup's provider the process lifecycle.
 */
class StandInServerRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Tests read this class as the sandbox loads it, so the server is that copy's: it starts (and the
        // app is pointed at it) before the Application boots.
        val server = sandbox.bootstrappedClass<Any>(StandInServerRunner::class.java).getMethod("getServer").invoke(null)
        System.setProperty("app.server.url", server.javaClass.getMethod("baseUrl").invoke(server) as String)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        @JvmStatic
        val server: StandInServer by lazy {
            StandInServer().start("127.0.0.1", 0).also {
                System.setProperty("app.server.url", it.baseUrl())
                Runtime.getRuntime().addShutdownHook(Thread { it.close() })
            }
        }
    }
}
