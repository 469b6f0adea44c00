/*
 * Returns the correct-solution resource URI String from the app module. It takes no dependencies,
 * so get() only calls the module and checks the result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideCorrectSolutionResourceUri.
 */
class CorrectSolutionResourceUriProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideCorrectSolutionResourceUri(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): CorrectSolutionResourceUriProvider_Factory =
            CorrectSolutionResourceUriProvider_Factory(module)

        // A module that returns null makes this throw rather than inject a null String.
        @JvmStatic
        fun provideCorrectSolutionResourceUri(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideCorrectSolutionResourceUri())
    }
}
