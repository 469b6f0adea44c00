/*
 * Gives one 100 ms vibration at default strength, using the effect-based call from Android O
 * onward.
 */
package haptics

import android.os.Vibrator

internal class VibratorHaptics(private val vibrator: Vibrator) : Haptics {

    override fun vibrate() {
        // Devices without a vibrator get nothing.
        if (vibrator.hasVibrator()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(android.os.VibrationEffect.createOneShot(100, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(100)
            }
        }
    }
}
