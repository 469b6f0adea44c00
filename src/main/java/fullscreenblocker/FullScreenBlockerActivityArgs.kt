/*
 * Typed form of the blocker activity's two required string arguments. toBundle writes them under
 * "message" and "primaryButtonLabel", and fromBundle reads and validates those same keys, so the
 * key strings in both methods must change together.
 */
package fullscreenblocker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both fields are non-null; an empty string passes validation, since only a missing key or a null
 * value is rejected.
 */
data class FullScreenBlockerActivityArgs(val message: String, val primaryButtonLabel: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenBlockerActivityArgs {
            // Sets the class loader before any read so values in the bundle resolve against this
            // app's classes.
            bundle.setClassLoader(FullScreenBlockerActivityArgs::class.java.classLoader)
            // Both keys are required: a missing key and a key mapped to null each throw
            // IllegalArgumentException rather than yielding a default.
            if (!bundle.containsKey("message")) {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            // getString also returns null when the key holds a value that is not a string, so a
            // wrongly typed value ends up here too.
            val message = bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("primaryButtonLabel")) {
                throw IllegalArgumentException("Required argument \"primaryButtonLabel\" is missing and does not have an android:defaultValue")
            }
            val primaryButtonLabel = bundle.getString("primaryButtonLabel") ?: throw IllegalArgumentException("Argument \"primaryButtonLabel\" is marked as non-null but was passed a null value.")
            return FullScreenBlockerActivityArgs(message, primaryButtonLabel)
        }
    }
    /**
     * Writes the same two keys fromBundle reads, so a bundle from here always round-trips.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("message", message)
        putString("primaryButtonLabel", primaryButtonLabel)
    }
}
