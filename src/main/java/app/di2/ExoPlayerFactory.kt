/*
 * Builds a new ExoPlayer from the injected Context on every get() call; each caller owns its
 * player and should release it when finished.
 */
package app.di2

import modules.AppModule
import android.content.Context
import dagger.internal.Factory
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Provider

class ExoPlayerFactory(
    private val module: AppModule,
    private val contextProvider: Provider<Context>
) : Factory<ExoPlayer> {

    override fun get(): ExoPlayer {
        val context = contextProvider.get()
        return ExoPlayer.Builder(context).build()
    }

}
