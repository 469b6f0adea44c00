/*
 * Dagger factory for the application coroutine scope. It stores only the module and asks it for a
 * scope whenever get runs.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideApplicationCoroutineScope.
 */
class ApplicationCoroutineScopeProvider_Factory(
    private val module: modules.AppModule
) : Factory<kotlinx.coroutines.CoroutineScope> {
    /**
     * The module builds a new scope on every call, so each get returns a different CoroutineScope
     * with its own SupervisorJob.
     */
    override fun get(): kotlinx.coroutines.CoroutineScope = provideApplicationCoroutineScope(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): ApplicationCoroutineScopeProvider_Factory =
            ApplicationCoroutineScopeProvider_Factory(module)

        @JvmStatic
        fun provideApplicationCoroutineScope(module: modules.AppModule): kotlinx.coroutines.CoroutineScope =
            Preconditions.checkNotNullFromProvides(module.provideApplicationCoroutineScope())
    }
}
