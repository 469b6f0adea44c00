/*
 * Describes a navigation action that reopens the language chooser destination with a new mode,
 * packing that mode into the action's argument Bundle.
 */
package app.factory.languagechooser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import java.io.Serializable

data class ActionLanguageChooserFragmentSelf(
  val mode: LanguageChooserMode
) : NavDirections {
  override val actionId: Int = R.id.action_languageChooserFragment_self

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The mode is stored under the key "mode", as Parcelable if its class implements that and
      // otherwise as Serializable. Any other type throws when arguments is read, not when the
      // action is built.
      if (Parcelable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
        result.putParcelable("mode", mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
        result.putSerializable("mode", mode as Serializable)
      } else {
        throw UnsupportedOperationException(LanguageChooserMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
