/*
 * Creates a fresh ConnectivityMonitor from the injected Context on every get() call; nothing is
 * cached here, so two calls give two monitors.
 */
package app.di2

import modules.AppModule
import a7.ConnectivityMonitor
import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class ConnectivityMonitorFactory(
    private val module: AppModule,
    private val contextProvider: Provider<Context>
) : Factory<ConnectivityMonitor> {

    override fun get(): ConnectivityMonitor {
        val context = contextProvider.get()
        return ConnectivityMonitor(context)
    }

}
