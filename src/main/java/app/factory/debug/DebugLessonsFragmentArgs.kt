/*
 * Holds the single navigation argument, an Int content type. fromBundle rebuilds it from a Bundle
 * and throws when the content_type key is absent.
 */
package app.factory.debug

import android.os.Bundle
import androidx.navigation.NavArgs

data class DebugLessonsFragmentArgs(val contentType: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DebugLessonsFragmentArgs {
            bundle.classLoader = DebugLessonsFragmentArgs::class.java.classLoader
            // The key is checked first because getInt alone returns 0 for a missing key, which
            // would hide the absent argument.
            val __sender__contentType: Int = if (bundle.containsKey("content_type")) {
                bundle.getInt("content_type")
            } else {
                throw IllegalArgumentException("Required argument \"content_type\" is missing and does not have an android:defaultValue")
            }
            return DebugLessonsFragmentArgs(__sender__contentType)
        }
    }
}
