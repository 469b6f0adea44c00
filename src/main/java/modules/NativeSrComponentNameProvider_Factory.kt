/*
 * Dagger factory for the native speech recognizer's component name. get() reads the OS version Int
 * and passes it to AppModule.provideNativeSrComponentName through the static helper.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideNativeSrComponentName.
 */
class NativeSrComponentNameProvider_Factory(
    private val module: modules.AppModule,
    private val osVersionProvider: Provider<Int>
) : Factory<String> {
    /**
     * The name depends only on the Int that osVersionProvider returns. A null result makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    override fun get(): String = provideNativeSrComponentName(module, osVersionProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, osVersionProvider: Provider<Int>): NativeSrComponentNameProvider_Factory =
            NativeSrComponentNameProvider_Factory(module, osVersionProvider)

        @JvmStatic
        fun provideNativeSrComponentName(module: modules.AppModule, osVersionProvider: Int): String =
            Preconditions.checkNotNullFromProvides(module.provideNativeSrComponentName(osVersionProvider))
    }
}
