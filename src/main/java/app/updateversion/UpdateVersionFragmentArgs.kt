/*
 * Holds the two required string arguments for the update-version screen and rebuilds them from a
 * Bundle, throwing IllegalArgumentException for a missing key or a null value.
 */
package app.updateversion

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpdateVersionFragmentArgs(
    val message: String,
    val primaryButtonLabel: String
) : NavArgs {

    companion object {
        /**
         * Exposed as a static method so Java callers can call UpdateVersionFragmentArgs.fromBundle
         * directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateVersionFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(UpdateVersionFragmentArgs::class.java.classLoader)
            // An absent key and a key stored with null both fail, but with different messages;
            // message is checked before primaryButtonLabel.
            if (!bundle.containsKey("message")) {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val message = bundle.getString("message")
                ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("primaryButtonLabel")) {
                throw IllegalArgumentException("Required argument \"primaryButtonLabel\" is missing and does not have an android:defaultValue")
            }
            val primaryButtonLabel = bundle.getString("primaryButtonLabel")
                ?: throw IllegalArgumentException("Argument \"primaryButtonLabel\" is marked as non-null but was passed a null value.")
            return UpdateVersionFragmentArgs(message, primaryButtonLabel)
        }
    }
}
