/*
 * Connects a player bar to its controller and seeks when the slider is released.
 */
package audioplayer

import android.widget.SeekBar
import app.audio.slowplayback.AudioPlayerController
import app.ui.binding.AudioPlayerViewBinding

/**
 * Hands [controller] to the audio player bar and lets the user seek: the bar runs from 0 to 1000,
 * the same scale the binding uses to show progress, and a released thumb seeks to that share of
 * the current audio.
 */
fun bindAudioPlayer(binding: AudioPlayerViewBinding, controller: AudioPlayerController) {
    binding.setPlayerState(controller)
    binding.slider.max = 1000
    binding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Dragging alone never seeks; only the release below does.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val duration = controller.playerState.value.currentAudioDuration
            // Uses the thumb's final position: 250 of 1000 on an audio lasting 8000 seeks to 2000,
            // and a zero duration seeks to 0.
            controller.seekToPosition(seekBar.progress * duration / 1000)
        }
    })
}
