/*
 * Gives true when the player holds the given audio and is paused or playing; any other state, or
 * different audio, gives false.
 */
package app.lesson2

import app.audio.slowplayback.AudioPlayerState
import app.injection.PlaybackState
import com.belriria.student.model.learning.exercise.Audio

class WaitUntilAudioFinishedPredicate(private val audio: Audio) {
    suspend operator fun invoke(playerState: AudioPlayerState): Boolean {
        return (playerState.playbackState == PlaybackState.PAUSED
                || playerState.playbackState == PlaybackState.PLAYING)
                && playerState.audio == audio
    }
}
