/*
 * Dagger factory for the app version string; create stores the module, and get delegates to
 * provideAppVersion.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideAppVersion.
 */
class AppVersionProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideAppVersion(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): AppVersionProvider_Factory =
            AppVersionProvider_Factory(module)

        // A null version from the module throws NullPointerException here.
        @JvmStatic
        fun provideAppVersion(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideAppVersion())
    }
}
