package audio

import app.audio.slowplayback.AudioPlayerController
import app.ui.binding.AudioPlayerViewBinding
import audioplayer.bindAudioPlayer

/** Connects the audio player bar of a text exercise to the exercise's audio controller. */
fun AudioPlayerViewBinding.playTextExercise(controller: AudioPlayerController) =
    bindAudioPlayer(this, controller)
