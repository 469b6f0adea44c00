/*
 * Dagger factory for the build number string; get delegates to provideBuildNumber with the stored
 * module.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideBuildNumber.
 */
class BuildNumberProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideBuildNumber(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): BuildNumberProvider_Factory =
            BuildNumberProvider_Factory(module)

        // The module's value passes a null check, which throws NullPointerException on null.
        @JvmStatic
        fun provideBuildNumber(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideBuildNumber())
    }
}
