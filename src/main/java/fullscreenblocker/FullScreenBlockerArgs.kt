/*
 * Uses the same keys as FullScreenBlockerActivityArgs but gives each argument one check:
 * getString's null covers both a missing key and a null value, so the two cases share one message.
 */
package fullscreenblocker

import android.os.Bundle
import androidx.navigation.NavArgs

/** FullScreenBlockerActivity's arguments, handed on to its update-version screen under the same keys. */
data class FullScreenBlockerArgs(
    val message: String,
    val primaryButtonLabel: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("message", message)
        putString("primaryButtonLabel", primaryButtonLabel)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenBlockerArgs {
            // Set before reading, as in the activity variant, so bundled values resolve with this
            // app's class loader.
            bundle.setClassLoader(FullScreenBlockerArgs::class.java.classLoader)
            val message = bundle.getString("message")
                ?: throw IllegalArgumentException("Required argument \"message\" is missing or null")
            val primaryButtonLabel = bundle.getString("primaryButtonLabel")
                ?: throw IllegalArgumentException("Required argument \"primaryButtonLabel\" is missing or null")
            return FullScreenBlockerArgs(message, primaryButtonLabel)
        }
    }
}
