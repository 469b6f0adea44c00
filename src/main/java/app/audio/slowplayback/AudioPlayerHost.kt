/*
 * Declares the two calls a host makes to wire and feed audio playback.
 */
package app.audio.slowplayback

import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.CoroutineScope

interface AudioPlayerHost {
    fun attach(scope: CoroutineScope, viewModel: AudioPlayerController)
    fun loadAudio(audio: Audio)
}
