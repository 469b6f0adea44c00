package audioplayer

import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.audio.slowplayback.AudioPlayerController
import app.ui.binding.AudioPlayerViewBinding

/**
 * Hands [controller] to the included audio player and lets the user seek with its slider: the
 * slider runs 0..1000 over the current audio's duration.
 */
fun Fragment.bindAudioPlayer(binding: AudioPlayerViewBinding, controller: AudioPlayerController) {
    binding.setPlayerState(controller)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val duration = controller.playerState.value.currentAudioDuration
                controller.seekToPosition((progress.toLong() * duration / 1000).toInt())
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    })
}
