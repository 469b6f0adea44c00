/*
 * Supplies the android.hardware.SensorManager that AppModule.provideSensorManager obtains from the
 * Application. get() resolves the Application on every call and forwards it. The static method
 * turns a null from the module into a NullPointerException, which matters because system service
 * lookups can return null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideSensorManager.
 */
class SensorManagerProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<android.hardware.SensorManager> {
    override fun get(): android.hardware.SensorManager = provideSensorManager(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): SensorManagerProvider_Factory =
            SensorManagerProvider_Factory(module, applicationProvider)

        // Static path for callers holding an Application already.
        @JvmStatic
        fun provideSensorManager(module: modules.AppModule, applicationProvider: android.app.Application): android.hardware.SensorManager =
            Preconditions.checkNotNullFromProvides(module.provideSensorManager(applicationProvider))
    }
}
