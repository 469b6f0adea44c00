/*
 * Dagger factory for the build timestamp as a Long. get delegates to provideBuildTimestamp with
 * the stored module.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideBuildTimestamp.
 */
class BuildTimestampProvider_Factory(
    private val module: modules.AppModule
) : Factory<Long> {
    override fun get(): Long = provideBuildTimestamp(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): BuildTimestampProvider_Factory =
            BuildTimestampProvider_Factory(module)

        // The Long is boxed for the null check, which throws NullPointerException on null.
        @JvmStatic
        fun provideBuildTimestamp(module: modules.AppModule): Long =
            Preconditions.checkNotNullFromProvides(module.provideBuildTimestamp())
    }
}
