/*
 * Supplies the OS version Int from AppModule.provideOsVersion; get() forwards to the static
 * method, which routes the module's value through checkNotNullFromProvides.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideOsVersion.
 */
class OsVersionProvider_Factory(
    private val module: modules.AppModule
) : Factory<Int> {
    override fun get(): Int = provideOsVersion(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): OsVersionProvider_Factory =
            OsVersionProvider_Factory(module)

        // The generic null check boxes the Int, and it is unboxed again on return.
        @JvmStatic
        fun provideOsVersion(module: modules.AppModule): Int =
            Preconditions.checkNotNullFromProvides(module.provideOsVersion())
    }
}
