/*
 * Handles a playback button press by loading audio, playing it or ignoring it.
 */
package pronunciation

internal suspend fun PronunciationViewModelImpl.onPlaybackButtonClicked(action: PlaybackState) {
    when (action) {
        PlaybackState.IDLE -> {
            // If getAudio returns null, nothing is loaded.
            getAudio()?.let(slowAudioPlaybackStrategy::loadAudio)
        }
        PlaybackState.AUDIO_PLAYBACK -> {
            audioPlayerViewModel.play()
        }
        PlaybackState.RECORDING -> Unit
    }
}
