package app.di2

import android.content.Context
import tm.Factory
import y1.ExoPlayer
import ym.Provider

/**
 * Builds a new ExoPlayer on every call; each instance is owned by the caller.
 */
class ExoPlayerFactory(
    private val module: AppModule,
    private val contextProvider: Provider<Context>
) : Factory<ExoPlayer> {

    override fun get(): ExoPlayer {
        val context = contextProvider.get()
        return ExoPlayer.Builder(context).build()
    }

}
