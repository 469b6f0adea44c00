/*
 * Switches an audio clip between normal and slow speed when it is loaded, based on a user setting
 * and the player's state. Call attach first: it stores the scope and controller, then copies the
 * slow-playback setting (default true) into a state flow. loadAudio asks shouldChangePlaybackSpeed
 * whether to flip the remembered speed. If so, it queues a copy of the audio at the new speed,
 * then always resumes.
 */
package app.audio.slowplayback

import app.injection.PlaybackState
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SlowAudioPlaybackStrategyImpl(private val userSettingsRepository: UserSettingsRepository) :
    AudioPlayerHost {
    private lateinit var audioPlayerViewModel: AudioPlayerController
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Stays false until the setting flow emits its first value.
     */
    private val isSlowAudioPlaybackEnabled = MutableStateFlow(false)
    /**
     * Belongs to this instance, so the speed carries over from one loaded clip to the next.
     */
    private val playbackSpeedForAudio = MutableStateFlow(PlaybackSpeed.NORMAL)

    override fun attach(
        coroutineScope: CoroutineScope,
        audioPlayerViewModel: AudioPlayerController
    ) {
        this.coroutineScope = coroutineScope
        this.audioPlayerViewModel = audioPlayerViewModel
        // Runs in the attached scope for as long as that scope lives; collectLatest keeps only the
        // newest setting value.
        coroutineScope.launch {
            userSettingsRepository.getSetting(
                SettingKey.SLOW_AUDIO_PLAYBACK,
                true
            ).collectLatest { isSlowAudioPlaybackEnabled.value = it }
        }
    }

    override fun loadAudio(audio: Audio) {
        coroutineScope.launch {
            if (shouldChangePlaybackSpeed(audioPlayerViewModel)) {
                // Flips the speed, so NORMAL becomes SLOW and SLOW becomes NORMAL.
                playbackSpeedForAudio.value =
                    if (playbackSpeedForAudio.value == PlaybackSpeed.NORMAL) PlaybackSpeed.SLOW else PlaybackSpeed.NORMAL
                audioPlayerViewModel.queueAudio(audio.copy(playbackSpeed = playbackSpeedForAudio.value), false)
            }
            // Runs whether or not the speed changed, so an unchanged clip still plays.
            audioPlayerViewModel.resume()
        }
    }

    // With the setting on, only a paused audio that has not started yet switches speed;
    // with the setting off, a slow audio is switched back.
    private suspend fun shouldChangePlaybackSpeed(audioPlayerViewModel: AudioPlayerController): Boolean {
        val audioPlayerState = audioPlayerViewModel.playerState.first()
        val isSlowAudioPlaybackSettingEnabled = isSlowAudioPlaybackEnabled.first()
        if (isSlowAudioPlaybackSettingEnabled
            && audioPlayerState.currentProgress == 0
            && audioPlayerState.playbackState == PlaybackState.PAUSED
        ) {
            return true
        }
        // With the setting on, a clip that has started or is not paused keeps its current speed.
        if (isSlowAudioPlaybackSettingEnabled) {
            return false
        }

        // With the setting off, only a leftover SLOW is switched back; NORMAL stays as it is.
        val playbackSpeedForAudio = playbackSpeedForAudio.first()
        return playbackSpeedForAudio == PlaybackSpeed.SLOW
    }
}
