/*
 * Builds an ExoPlayer from the Application through the app module. get() reruns the module with a
 * freshly resolved Application each time, so nothing in this class makes two injections share one
 * player.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideExoPlayer.
 */
class ExoPlayerProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<androidx.media3.exoplayer.ExoPlayer> {
    override fun get(): androidx.media3.exoplayer.ExoPlayer = provideExoPlayer(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): ExoPlayerProvider_Factory =
            ExoPlayerProvider_Factory(module, applicationProvider)

        // A null player throws here instead of being injected.
        @JvmStatic
        fun provideExoPlayer(module: modules.AppModule, applicationProvider: android.app.Application): androidx.media3.exoplayer.ExoPlayer =
            Preconditions.checkNotNullFromProvides(module.provideExoPlayer(applicationProvider))
    }
}
