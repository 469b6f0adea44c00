/*
 * Makes the exercise player's slider seek while it is being dragged.
 */
package audio

import android.widget.SeekBar
import app.audio.slowplayback.AudioPlayerController
import app.ui.binding.AudioPlayerViewBinding

/**
 * Lets the user seek in the exercise's audio with the player's slider; the slider runs 0..1000
 * of the current audio's duration, as the binding sets it.
 */
fun AudioPlayerViewBinding.configureForExercise(controller: AudioPlayerController) {
    slider.max = 1000
    slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress set in code is ignored, so only moves by the user seek.
            if (!fromUser) return
            val duration = controller.playerState.value.currentAudioDuration
            // Computed in Long before narrowing: progress 500 on an audio lasting 90000 gives
            // 45000. Without a positive duration, nothing is sought.
            if (duration > 0) controller.seekToPosition((progress.toLong() * duration / 1000).toInt())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    })
}
