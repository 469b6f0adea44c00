/*
 * A Dagger factory for the volume monitor. Its only dependency, the system AudioManager, is taken
 * from the provider on each get.
 */
package app.audio.slowplayback

import android.media.AudioManager

/**
 * Dagger's factory of [AudioVolumeMonitor] (the form dagger-compiler generates).
 */
class AudioVolumeMonitor_Factory(
    private val audioManagerProvider: javax.inject.Provider<out AudioManager>
) : dagger.internal.Factory<AudioVolumeMonitor> {
    /**
     * Builds a new monitor per call over whatever AudioManager the provider returns.
     */
    override fun get(): AudioVolumeMonitor = newInstance(audioManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(audioManagerProvider: javax.inject.Provider<out AudioManager>): AudioVolumeMonitor_Factory =
            AudioVolumeMonitor_Factory(audioManagerProvider)

        @JvmStatic
        fun newInstance(audioManager: AudioManager): AudioVolumeMonitor =
            AudioVolumeMonitor(audioManager)
    }
}
