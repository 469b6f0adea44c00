/*
 * Provides a CoroutineContext from the app module with no inputs, so code that injects it runs its
 * work in whatever context the module picks. get() delegates every time and throws on a null
 * result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideIoContext.
 */
class IoContextProvider_Factory(
    private val module: modules.AppModule
) : Factory<kotlin.coroutines.CoroutineContext> {
    override fun get(): kotlin.coroutines.CoroutineContext = provideIoContext(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): IoContextProvider_Factory =
            IoContextProvider_Factory(module)

        @JvmStatic
        fun provideIoContext(module: modules.AppModule): kotlin.coroutines.CoroutineContext =
            Preconditions.checkNotNullFromProvides(module.provideIoContext())
    }
}
