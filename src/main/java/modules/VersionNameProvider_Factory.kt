/*
 * Supplies the version name string from AppModule.provideVersionName and throws if it is null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideVersionName.
 */
class VersionNameProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    /**
     * The module is asked again on every call, with no caching.
     */
    override fun get(): String = provideVersionName(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): VersionNameProvider_Factory =
            VersionNameProvider_Factory(module)

        @JvmStatic
        fun provideVersionName(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideVersionName())
    }
}
