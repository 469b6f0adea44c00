/*
 * A Dagger factory that builds the audio player around an ExoPlayer. get asks the provider for the
 * player and then constructs AudioPlayerImpl with it. create only stores a provider, and
 * newInstance takes a ready player without any provider.
 */
package app.audio.slowplayback

import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.MediaMetadata
import androidx.media3.common.VideoSize
import androidx.media3.common.PlaybackException
import androidx.media3.common.text.Cue
import app.injection.PlaybackState
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer

/**
 * Dagger's factory of [AudioPlayerImpl] (the form dagger-compiler generates).
 */
class AudioPlayerImpl_Factory(
    private val exoPlayerProvider: javax.inject.Provider<out ExoPlayer>
) : dagger.internal.Factory<AudioPlayerImpl> {
    /**
     * Builds a new AudioPlayerImpl on each call. Whether the ExoPlayer is shared with other
     * players depends on how its provider is scoped.
     */
    override fun get(): AudioPlayerImpl = newInstance(exoPlayerProvider.get())

    companion object {
        // Keeps the provider unresolved, so no ExoPlayer is created here.
        @JvmStatic
        fun create(exoPlayerProvider: javax.inject.Provider<out ExoPlayer>): AudioPlayerImpl_Factory =
            AudioPlayerImpl_Factory(exoPlayerProvider)

        // The caller owns the ExoPlayer it passes in.
        @JvmStatic
        fun newInstance(exoPlayer: ExoPlayer): AudioPlayerImpl =
            AudioPlayerImpl(exoPlayer)
    }
}
