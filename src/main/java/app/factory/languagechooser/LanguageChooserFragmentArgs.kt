/*
 * Reads the required chooser mode from a navigation Bundle into a typed argument object, and
 * rejects bundles where the mode is missing or null.
 */
package app.factory.languagechooser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import java.io.Serializable

data class LanguageChooserFragmentArgs(
  val mode: LanguageChooserMode
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LanguageChooserFragmentArgs {
      bundle.setClassLoader(LanguageChooserFragmentArgs::class.java.classLoader)
      val __mode : LanguageChooserMode?
      if (bundle.containsKey("mode")) {
        // The mode type must be Parcelable or Serializable for bundle.get to return it. Otherwise
        // reading throws UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(LanguageChooserMode::class.java) ||
            Serializable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
          __mode = bundle.get("mode") as LanguageChooserMode?
        } else {
          throw UnsupportedOperationException(LanguageChooserMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, so the
        // constructor always gets a non-null mode.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return LanguageChooserFragmentArgs(__mode)
    }
  }
}
