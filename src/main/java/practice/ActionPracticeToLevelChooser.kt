/*
 * Holds navigation directions from the practice screen to the level chooser, with one mode
 * argument under the key mode. A fresh bundle is built on each read of arguments, and equality and
 * hashing depend only on the mode.
 */
package practice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import java.io.Serializable

class ActionPracticeToLevelChooser(
    mode: LevelChooserMode.SelectLevel
) : NavDirections {

    /**
     * Stored as LevelChooserMode, so the type checks below look at the base type rather than
     * SelectLevel.
     */
    private val mode: LevelChooserMode = mode

    override val actionId = R.id.action_practiceFragment_to_levelChooserFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins over Serializable when both apply; if neither applies, the getter
            // throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(LevelChooserMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LevelChooserMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(LevelChooserMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionPracticeToLevelChooser

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals, which also compares only mode.
        return mode.hashCode()
    }

    override fun toString(): String {
        return "ActionPracticeFragmentToLevelChooserFragment(mode=$mode)"
    }
}
