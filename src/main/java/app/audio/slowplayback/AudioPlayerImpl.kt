package app.audio.slowplayback

import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.MediaMetadata
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlaybackException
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

@OptIn(ExperimentalCoroutinesApi::class)
class AudioPlayerImpl(val exoPlayer: ExoPlayer) : AudioPlayer {
    private val isPlaybackInProgress = MutableStateFlow(false)
    private val exoPlayerPlaybackState = MutableStateFlow(Player.STATE_IDLE)
    private var audio = MutableStateFlow<Audio?>(null)

    override val state = combine(
        isPlaybackInProgress,
        exoPlayerPlaybackState,
        audio
    ) { isPlaybackInProgress, exoPlayerPlaybackState, audio ->
        val playbackState = when {
            // Playing takes priority over the raw player state, so a buffering player that still
            // counts as playing reports PLAYING.
            isPlaybackInProgress -> PlaybackState.PLAYING

            exoPlayerPlaybackState == Player.STATE_IDLE -> PlaybackState.IDLE

            exoPlayerPlaybackState == Player.STATE_ENDED -> PlaybackState.ENDED

            else -> PlaybackState.PAUSED
        }
        // Emits once, or keeps polling the position every 20 ms while playing
        flow {
            // Loop runs once for non-playing states; flatMapLatest cancels it when any input
            // changes.
            while (true) {
                val currentProgress = exoPlayer.B().toInt()
                val currentAudioDuration = exoPlayer.z().toInt()

                emit(
                    AudioPlayerState(
                        currentProgress = currentProgress,
                        playbackState = playbackState,
                        audio = audio,
                        currentAudioDuration = currentAudioDuration
                    )
                )

                // Emit comes before the delay, so even a single-shot state is delivered at once,
                // before the loop breaks.
                delay(20)

                if (playbackState != PlaybackState.PLAYING) {
                    break
                }
            }
        }
    }.flatMapLatest { it }

    private val playbackListener = object : Player.Listener {

        override fun J(playbackState: Int) {
            exoPlayerPlaybackState.value = playbackState

            // On end, rewinding to 0 and pausing leaves the clip ready to replay from the start
            // without reloading.
            if (playbackState == Player.STATE_ENDED) {
                seekTo(0)
                exoPlayer.c()
            }
        }

        override fun l0(isPlaying: Boolean) {
            isPlaybackInProgress.value = isPlaying
        }

        override fun A(reason: Int, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo) {
        }

        override fun a(metadata: Metadata) {
        }

        override fun S() {
        }

        override fun k(cueGroup: CueGroup) {
        }

        override fun E(isLoading: Boolean) {
        }

        override fun F(error: ExoPlaybackException) {
        }

        override fun N(error: ExoPlaybackException) {
        }

        override fun Y(tracks: Tracks) {
        }

        override fun a0(reason: Int, shuffleModeEnabled: Boolean) {
        }

        override fun O(reason: Int, isPlaying: Boolean) {
        }

        override fun Z(mediaItem: MediaItem?, reason: Int) {
        }

        override fun W(cues: List<*>) {
        }

        override fun r() {
        }

        override fun s(canAdvertiseSession: Boolean) {
        }

        override fun z(repeatMode: Int) {
        }

        override fun G(playbackState: Int, playWhenReady: Boolean) {
        }

        override fun M(mediaMetadata: MediaMetadata) {
        }

        override fun P(reason: Int) {
        }

        override fun g0(error: Int, newError: Int) {
        }

        override fun R(trackSelectionParameters: TrackSelectionParameters) {
        }

        override fun v() {
        }

        override fun V(videoSize: VideoSize) {
        }

        override fun n() {
        }

        override fun q(metadata: Metadata) {
        }

        override fun i0(playbackParameters: Player.Commands) {
        }
    }

    /**
     * Listener is registered once here and never removed by this class.
     */
    init {
        exoPlayer.x(playbackListener)
    }

    override fun stop() {
        exoPlayer.stop()
        // Audio is cleared so the next load of the same url counts as a change and builds a fresh
        // media item.
        exoPlayer.k()
        audio.value = null
    }

    override fun seekTo(position: Int) {
        exoPlayer.h(position)
    }

    override fun pause() {
        exoPlayer.c()
    }

    override fun load(audioItem: Audio) {
        // Same url skips re-preparing, so the clip continues from its current position instead of
        // restarting.
        if (audioItem.url != this.audio.value?.url) {
            this.audio.value = audioItem
            exoPlayer.r(MediaItem.Builder().apply { j(audioItem.url) }.a())
            exoPlayer.f()
        }
        // Speed and play are applied on every call, including repeats of the same url, so a speed
        // change takes effect without reloading.
        exoPlayer.b(audioItem.playbackSpeed.speedRate)
        exoPlayer.e()
    }
}
