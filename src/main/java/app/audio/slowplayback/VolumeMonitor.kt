/*
 * Declares a volume-level reading plus a flag for low-volume notices.
 */
package app.audio.slowplayback

interface VolumeMonitor {
    fun markLowVolumeNotificationShown()
    fun isLowVolumeNotificationShown(): Boolean
    fun getVolumeLevel(): Float
}
