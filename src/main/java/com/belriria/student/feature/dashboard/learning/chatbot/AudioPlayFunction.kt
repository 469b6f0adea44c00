/*
 * Loads each Audio value that a flow emits into the audio player, one value after another.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.audio.slowplayback.AudioPlayer
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.FlowCollector

class AudioPlayFunction(private val audioPlayer: AudioPlayer) : FlowCollector<Audio> {

    override suspend fun emit(value: Audio) {
        audioPlayer.load(value)
    }

}
