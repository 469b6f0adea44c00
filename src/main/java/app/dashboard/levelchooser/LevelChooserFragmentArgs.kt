/*
 * Rebuilds the level chooser's navigation arguments from a Bundle, and accepts only a non-null
 * LevelChooserMode stored under the "mode" key.
 */
package app.dashboard.levelchooser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import java.io.Serializable

data class LevelChooserFragmentArgs(
    val mode: LevelChooserMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelChooserFragmentArgs {
            // The class loader is set before any read so that a parcelled mode can be unpacked
            // using this app's classes.
            bundle.classLoader = LevelChooserFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared type, not the stored value, so it fails for every bundle if
            // LevelChooserMode is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(LevelChooserMode::class.java) &&
                !Serializable::class.java.isAssignableFrom(LevelChooserMode::class.java)
            ) {
                throw UnsupportedOperationException(LevelChooserMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes containsKey and fails here, while a
            // value of another type makes the cast throw ClassCastException.
            val mode = bundle["mode"] as LevelChooserMode?
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            return LevelChooserFragmentArgs(mode)
        }
    }
}
