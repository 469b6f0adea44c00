/*
 * Wraps a Media3 ExoPlayer behind the AudioPlayer interface and turns its callbacks into one state
 * flow. The player listener copies is-playing and playback-state changes into two
 * MutableStateFlows, and load and stop set the current Audio in a third. state combines all three
 * into a PlaybackState and, while playing, re-reads position and duration from the player every 20
 * ms. Within this class only load starts playback, and the listener is attached in init, so state
 * tracks the player from construction on.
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

@OptIn(ExperimentalCoroutinesApi::class)
class AudioPlayerImpl(val exoPlayer: ExoPlayer) : AudioPlayer {
    /**
     * Mirrors the player's isPlaying callback; when true it outranks the raw playback state below.
     */
    private val isPlaybackInProgress = MutableStateFlow(false)
    /**
     * Holds STATE_IDLE until the listener reports the first change.
     */
    private val exoPlayerPlaybackState = MutableStateFlow(Player.STATE_IDLE)
    /**
     * Null before the first load and after stop, so the next load then re-prepares even a URL that
     * was played before.
     */
    private var audio = MutableStateFlow<Audio?>(null)

    /**
     * Each emission of the three sources is mapped to a PlaybackState and a new inner flow;
     * flatMapLatest cancels the previous inner flow, so only one polling loop runs at a time.
     */
    override val state = combine(
        isPlaybackInProgress,
        exoPlayerPlaybackState,
        audio
    ) { isPlaybackInProgress, exoPlayerPlaybackState, audio ->
        val playbackState = when {
            // Checked first, so a playing player reports PLAYING whatever its raw state is, e.g.
            // STATE_READY or STATE_BUFFERING.
            isPlaybackInProgress -> PlaybackState.PLAYING

            exoPlayerPlaybackState == Player.STATE_IDLE -> PlaybackState.IDLE

            exoPlayerPlaybackState == Player.STATE_ENDED -> PlaybackState.ENDED

            else -> PlaybackState.PAUSED
        }
        // Emits once, or keeps polling the position every 20 ms while playing
        flow {
            while (true) {
                val currentProgress = exoPlayer.currentPosition.toInt()
                val currentAudioDuration = exoPlayer.duration.toInt()

                emit(
                    AudioPlayerState(
                        currentProgress = currentProgress,
                        playbackState = playbackState,
                        audio = audio,
                        currentAudioDuration = currentAudioDuration
                    )
                )

                delay(20)

                // The check comes after the delay, so a non-playing state is emitted once and the
                // flow completes about 20 ms later, while a PLAYING state keeps looping until
                // flatMapLatest cancels it.
                if (playbackState != PlaybackState.PLAYING) {
                    break
                }
            }
        }
    }.flatMapLatest { it }

    private val playbackListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            exoPlayerPlaybackState.value = playbackState

            // Rewinds to the start and pauses when the end is reached, so the next load of the
            // same clip plays from the beginning.
            if (playbackState == Player.STATE_ENDED) {
                seekTo(0)
                exoPlayer.pause()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            isPlaybackInProgress.value = isPlaying
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        }

        override fun onMetadata(metadata: Metadata) {
        }

        override fun onCues(cueGroup: CueGroup) {
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
        }

        override fun onPlayerError(error: PlaybackException) {
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }

        override fun onTracksChanged(tracks: Tracks) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onPlayWhenReadyChanged(isPlaying: Boolean, reason: Int) {
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }

        override fun onCues(cues: List<Cue>) {
        }

        override fun onRenderedFirstFrame() {
        }

        override fun onSkipSilenceEnabledChanged(canAdvertiseSession: Boolean) {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onPlaybackSuppressionReasonChanged(reason: Int) {
        }

        override fun onSurfaceSizeChanged(error: Int, newError: Int) {
        }

        override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters) {
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
        }

        override fun onAvailableCommandsChanged(playbackParameters: Player.Commands) {
        }
    }

    init {
        exoPlayer.addListener(playbackListener)
    }

    /**
     * Clearing audio as well as the media items keeps state's audio null after stop and makes the
     * next load set a fresh media item.
     */
    override fun stop() {
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        audio.value = null
    }

    /**
     * Position is in milliseconds, widened to the Long the player takes.
     */
    override fun seekTo(position: Int) {
        exoPlayer.seekTo(position.toLong())
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun load(audioItem: Audio) {
        // Only a new URL replaces the media item and prepares it; the same URL keeps the prepared
        // item and its current position and does not replace the stored Audio, so state keeps
        // reporting the earlier object.
        if (audioItem.url != this.audio.value?.url) {
            this.audio.value = audioItem
            exoPlayer.setMediaItem(MediaItem.Builder().apply { setUri(audioItem.url) }.build())
            exoPlayer.prepare()
        }
        // Speed is applied on every load, even for the same URL, e.g. SLOW sets 0.7 before play.
        exoPlayer.setPlaybackSpeed(audioItem.playbackSpeed.speedRate)
        exoPlayer.play()
    }
}
