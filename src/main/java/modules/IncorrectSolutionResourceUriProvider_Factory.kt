/*
 * Returns the incorrect-solution resource URI String from the app module, the counterpart of the
 * correct-solution factory; both take only the module. Each get() delegates again, and a null
 * result throws.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideIncorrectSolutionResourceUri.
 */
class IncorrectSolutionResourceUriProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideIncorrectSolutionResourceUri(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): IncorrectSolutionResourceUriProvider_Factory =
            IncorrectSolutionResourceUriProvider_Factory(module)

        @JvmStatic
        fun provideIncorrectSolutionResourceUri(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideIncorrectSolutionResourceUri())
    }
}
