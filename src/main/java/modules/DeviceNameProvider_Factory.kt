/*
 * Gets the device-name String from the app module with no inputs. get() recomputes it on every
 * call and throws if the module returns null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideDeviceName.
 */
class DeviceNameProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideDeviceName(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): DeviceNameProvider_Factory =
            DeviceNameProvider_Factory(module)

        @JvmStatic
        fun provideDeviceName(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideDeviceName())
    }
}
