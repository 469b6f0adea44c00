/*
 * Navigation directions from the profile screen to the language chooser, carrying a
 * TargetLanguageMode under the key "mode". Each read of arguments creates a new Bundle. The
 * Parcelable-or-Serializable test is made on the parent LanguageChooserMode. Any interface the
 * parent implements is inherited by TargetLanguageMode, so the later cast succeeds whenever the
 * test passes.
 */
package app.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import java.io.Serializable

public data class ProfileToLanguageChooserAction(
    public val mode: LanguageChooserMode.TargetLanguageMode,
) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_languageChooserFragment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                // Thrown on every read of arguments, not at construction, when LanguageChooserMode
                // is neither Parcelable nor Serializable.
                throw UnsupportedOperationException(LanguageChooserMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun toString(): String = "ActionProfileFragmentToLanguageChooserFragment(mode=$mode)"
}
