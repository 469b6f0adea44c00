/*
 * Declares the controller contract: playback commands, autoplay and mute settings, a replaceable
 * AudioPlayer, and StateFlows exposing the player state, whether playback is in progress, whether
 * it is playing, and whether it is muted.
 */
package app.audio.slowplayback

import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.StateFlow

interface AudioPlayerController {
    fun release()
    fun setAutoPlay(value: Boolean)
    fun setAudioPlayer(audioPlayer: AudioPlayer)
    fun queueAudio(audio: Audio, autoPlay: Boolean)
    fun playAudio(audio: Audio)
    fun play()
    fun pausePlayback()
    fun setMuted(value: Boolean)
    fun seekToPosition(position: Int)
    fun resume()
    val playerState: StateFlow<AudioPlayerState>
    val playbackInProgressFlow: StateFlow<Boolean>
    val isPlayingFlow: StateFlow<Boolean>
    val mutedFlow: StateFlow<Boolean>
}
