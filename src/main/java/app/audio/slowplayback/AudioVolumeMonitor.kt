/*
 * Reports the music stream volume as a fraction of its maximum, using AudioManager, and keeps a
 * per-instance flag for whether the low-volume notice was shown.
 */
package app.audio.slowplayback

import android.media.AudioManager

class AudioVolumeMonitor(private val audioManager: AudioManager) : VolumeMonitor {
    private var isLowVolumeNotificationShown = false

    override fun markLowVolumeNotificationShown() {
        isLowVolumeNotificationShown = true
    }

    override fun isLowVolumeNotificationShown(): Boolean {
        return isLowVolumeNotificationShown
    }

    override fun getVolumeLevel(): Float {
        val volumeLevel =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            )
        // A maximum of 0 gives 0/0, which is NaN and is returned as 0; 5 of 15 gives about 0.33.
        return if (volumeLevel.isNaN()) 0F else volumeLevel
    }

}
