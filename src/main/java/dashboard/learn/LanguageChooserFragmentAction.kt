/*
 * Navigation directions from the learn screen to the language chooser in target-language mode,
 * passing that mode under the key "mode". arguments stores it as Parcelable or Serializable,
 * whichever the LanguageChooserMode type implements.
 */
package dashboard.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import java.io.Serializable

data class LanguageChooserFragmentAction(
    private val mode: LanguageChooserMode.TargetLanguageMode
) : NavDirections {
    override val actionId: Int = R.id.action_learnFragment_to_languageChooserFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check reads the parent LanguageChooserMode, while the value is a
            // TargetLanguageMode. A subtype inherits its parent's interfaces, so if the parent is
            // Parcelable, the cast on the next line holds.
            if (Parcelable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
                    throw UnsupportedOperationException(
                        LanguageChooserMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("mode", this.mode as Serializable)
            }

            return result
        }

    override fun toString(): String =
        "ActionLearnFragmentToLanguageChooserFragment(mode=$mode)"
}
