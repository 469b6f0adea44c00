/*
 * Supplies an android.os.Vibrator built by AppModule.provideVibrator from the Application, and
 * rejects a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideVibrator.
 */
class VibratorProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<android.os.Vibrator> {
    /**
     * The Application is fetched from its provider on each call before the module is asked.
     */
    override fun get(): android.os.Vibrator = provideVibrator(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): VibratorProvider_Factory =
            VibratorProvider_Factory(module, applicationProvider)

        // A null Vibrator from the module throws here rather than at the first vibration.
        @JvmStatic
        fun provideVibrator(module: modules.AppModule, applicationProvider: android.app.Application): android.os.Vibrator =
            Preconditions.checkNotNullFromProvides(module.provideVibrator(applicationProvider))
    }
}
