/*
 * Dagger factory that supplies the device's IP address string by calling
 * NetworkModule.provideIpAddress through its static provide method.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideIpAddress.
 */
class IpAddressProvider_Factory(
    private val module: app.di2.NetworkModule
) : Factory<String> {
    override fun get(): String = provideIpAddress(module)

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule): IpAddressProvider_Factory =
            IpAddressProvider_Factory(module)

        @JvmStatic
        fun provideIpAddress(module: app.di2.NetworkModule): String =
            Preconditions.checkNotNullFromProvides(module.provideIpAddress())
    }
}
