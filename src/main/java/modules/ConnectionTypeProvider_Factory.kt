/*
 * Produces the connection-type String from the app module, given the Application. Because get()
 * reruns the module method each time, an injected String is a snapshot taken at injection, and
 * calling get() again computes a new one.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideConnectionType.
 */
class ConnectionTypeProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<String> {
    override fun get(): String = provideConnectionType(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): ConnectionTypeProvider_Factory =
            ConnectionTypeProvider_Factory(module, applicationProvider)

        // A null result throws here instead of being injected.
        @JvmStatic
        fun provideConnectionType(module: modules.AppModule, applicationProvider: android.app.Application): String =
            Preconditions.checkNotNullFromProvides(module.provideConnectionType(applicationProvider))
    }
}
