/*
 * Declares the basic player contract: load, pause, seek, stop and an observable state flow.
 */
package app.audio.slowplayback

import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.Flow

interface AudioPlayer {
    fun stop()
    fun seekTo(position: Int)
    fun pause()
    fun load(audioItem: Audio)
    val state: Flow<AudioPlayerState>
}
