/*
 * Builds VibratorHaptics from a vibrator provider. create wraps a provider in a factory, and
 * newInstance builds from a vibrator that is already there; get uses newInstance after resolving
 * the provider.
 */
package haptics

import android.os.Vibrator

/**
 * Dagger's factory of [VibratorHaptics] (the form dagger-compiler generates).
 */
internal class VibratorHaptics_Factory(
    private val vibratorProvider: javax.inject.Provider<out Vibrator>
) : dagger.internal.Factory<VibratorHaptics> {
    /**
     * Resolves the provider again on each call.
     */
    override fun get(): VibratorHaptics = newInstance(vibratorProvider.get())

    companion object {
        @JvmStatic
        fun create(vibratorProvider: javax.inject.Provider<out Vibrator>): VibratorHaptics_Factory =
            VibratorHaptics_Factory(vibratorProvider)

        @JvmStatic
        fun newInstance(vibrator: Vibrator): VibratorHaptics =
            VibratorHaptics(vibrator)
    }
}
