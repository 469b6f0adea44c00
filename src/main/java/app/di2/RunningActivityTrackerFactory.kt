/*
 * Builds a new ResourceProvider on every get() call, pairing the injected Context with the
 * RunningActivityProvider, both resolved from their providers at call time.
 */
package app.di2

import modules.AppModule
import android.content.Context
import app.locale.RunningActivityProvider
import app.localization.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

class RunningActivityTrackerFactory(
    private val module: AppModule,
    private val contextProvider: Provider<Context>,
    private val runningActivityProvider: Provider<RunningActivityProvider>
) : Factory<ResourceProvider> {

    override fun get(): ResourceProvider {
        return ResourceProvider(contextProvider.get(), runningActivityProvider.get())
    }

}
