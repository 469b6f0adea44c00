/*
 * Gives true whenever the state is anything but PLAYING or the player holds different audio, so
 * only the given audio playing gives false.
 */
package app.lesson2

import app.audio.slowplayback.AudioPlayerState
import app.injection.PlaybackState
import com.belriria.student.model.learning.exercise.Audio

class WaitUntilAudioStartedPredicate(private val audio: Audio) {
    suspend operator fun invoke(playerState: AudioPlayerState): Boolean {
        return playerState.playbackState != PlaybackState.PLAYING
                || playerState.audio != audio
    }
}
