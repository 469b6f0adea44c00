/*
 * Extends Robolectric's runner so that all tests share one in-process server and start up the way
 * a device does. Constructing any runner touches the lazy server, which starts it and sets system
 * properties before a sandbox loads the app. createClassLoaderConfig keeps that server the same
 * object inside and outside the sandbox. beforeTest turns on content-provider installation for
 * each test.
 */
package start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import stubserver.StandInServer
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * Robolectric's runner with the stand-in server started in this process first, and the app
 * pointed at it (system property app.server.url, read by modules.ServerSettings) before the
 * Application boots. Like a device, it installs the manifest's content providers before the
 * Application's onCreate (Robolectric leaves them out unless asked): FirebaseInitProvider starts
 * FirebaseApp, androidx.startup's provider the process lifecycle.
 */
class StandInServerRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Reading the property forces the lazy initialiser. Later runner instances reuse the
        // already started server.
        server
    }

    /** One server for the JVM: the tests' code in the sandbox reaches the same server the app was pointed at. */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass(StandInServerRunner::class.java)
            .doNotAcquireClass(Companion::class.java).doNotAcquirePackage("stubserver.").doNotAcquirePackage("com.google.gson.").build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Reached by reflection on the environment's runtime class. It must come before
        // super.beforeTest, which sets up the Application.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        val server: StandInServer by lazy {
            // Port 0 lets the OS choose a free port, and baseUrl() reports the port actually
            // bound.
            StandInServer().start("127.0.0.1", 0).also {
                System.setProperty("app.server.url", it.baseUrl())
                // The identity provider's https port: its certificate made here, trusted as a device trusts a CA.
                val cert = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
                System.setProperty("app.server.dktIssuerUrl", it.startIdentityProvider(HandshakeCertificates.Builder().heldCertificate(cert).build().sslContext()))
                HttpsURLConnection.setDefaultSSLSocketFactory(HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate)
                    .addPlatformTrustedCertificates().build().sslSocketFactory())
                // One call to it here, before Robolectric puts Conscrypt first among the security providers: the JVM's
                // TLS classes, first initialised under it, fail (NamedGroup: Conscrypt's EC parameters refuse the
                // binary-field curves), and no https call of the JVM works after.
                URL(System.getProperty("app.server.dktIssuerUrl") + ".well-known/openid-configuration").openStream().close()
                // The hook closes the shared server at JVM exit, since no test closes it.
                Runtime.getRuntime().addShutdownHook(Thread { it.close() })
            }
        }
    }
}
