/*
 * Dagger factory for the system AudioManager. create stores the module and the application
 * provider, and get passes the application to the module.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideAudioManager.
 */
class AudioManagerProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<android.media.AudioManager> {
    /**
     * The application is pulled from its provider at each get, so the provider is never called
     * when the factory is only created.
     */
    override fun get(): android.media.AudioManager = provideAudioManager(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): AudioManagerProvider_Factory =
            AudioManagerProvider_Factory(module, applicationProvider)

        // A null AudioManager from the module throws NullPointerException instead of being
        // returned.
        @JvmStatic
        fun provideAudioManager(module: modules.AppModule, applicationProvider: android.app.Application): android.media.AudioManager =
            Preconditions.checkNotNullFromProvides(module.provideAudioManager(applicationProvider))
    }
}
