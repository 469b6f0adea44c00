/*
 * Dagger factory for the native speech recognizer's package name. get() reads the OS version Int
 * and passes it to AppModule.provideNativeSrPackage.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideNativeSrPackage.
 */
class NativeSrPackageProvider_Factory(
    private val module: modules.AppModule,
    private val osVersionProvider: Provider<Int>
) : Factory<String> {
    /**
     * The result follows from the OS version alone. A null result throws NullPointerException
     * through checkNotNullFromProvides.
     */
    override fun get(): String = provideNativeSrPackage(module, osVersionProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, osVersionProvider: Provider<Int>): NativeSrPackageProvider_Factory =
            NativeSrPackageProvider_Factory(module, osVersionProvider)

        @JvmStatic
        fun provideNativeSrPackage(module: modules.AppModule, osVersionProvider: Int): String =
            Preconditions.checkNotNullFromProvides(module.provideNativeSrPackage(osVersionProvider))
    }
}
