/*
 * Selects the playback state from an audio player state, with the same body as
 * PlaybackStateMapper.
 */
package app.lesson2

import app.audio.slowplayback.AudioPlayerState
import app.injection.PlaybackState

object PlaybackStateSelector : kotlin.Function1<AudioPlayerState, PlaybackState> {
    override operator fun invoke(it: AudioPlayerState): PlaybackState {
        return it.playbackState
    }
}
