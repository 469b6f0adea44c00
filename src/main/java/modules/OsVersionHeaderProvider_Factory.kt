/*
 * Supplies the OS version header string from AppModule.provideOsVersionHeader, which takes no
 * inputs, so get() only forwards to the module through the null check.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideOsVersionHeader.
 */
class OsVersionHeaderProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideOsVersionHeader(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): OsVersionHeaderProvider_Factory =
            OsVersionHeaderProvider_Factory(module)

        // Throws a NullPointerException if the module returns null instead of passing the null on.
        @JvmStatic
        fun provideOsVersionHeader(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideOsVersionHeader())
    }
}
