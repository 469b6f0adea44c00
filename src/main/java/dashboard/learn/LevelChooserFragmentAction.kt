/*
 * Navigation directions from the learn screen to the level chooser in change-level mode, placing
 * that mode under the key "mode" in the arguments Bundle.
 */
package dashboard.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import java.io.Serializable

data class LevelChooserFragmentAction(
    private val mode: LevelChooserMode.ChangeLevel
) : NavDirections {
    override val actionId: Int = R.id.action_learnFragment_to_levelChooserFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The interface test uses the parent LevelChooserMode. ChangeLevel inherits any
            // interface the parent implements, so both casts below match the chosen branch.
            if (Parcelable::class.java.isAssignableFrom(LevelChooserMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LevelChooserMode::class.java)) {
                    throw UnsupportedOperationException(
                        LevelChooserMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("mode", this.mode as Serializable)
            }

            return result
        }

    /**
     * The text names the generated action, not this class.
     */
    override fun toString(): String =
        "ActionLearnFragmentToLevelChooserFragment(mode=$mode)"
}
