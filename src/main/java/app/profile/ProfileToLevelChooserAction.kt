/*
 * Navigation directions from the profile screen to the level chooser, carrying a ChangeLevel mode
 * under the key "mode". arguments builds a fresh Bundle each time it is read. It chooses
 * putParcelable or putSerializable by testing the parent LevelChooserMode, whose interfaces
 * ChangeLevel inherits, and throws UnsupportedOperationException if neither interface applies.
 */
package app.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import java.io.Serializable

public data class ProfileToLevelChooserAction(
    public val mode: LevelChooserMode.ChangeLevel,
) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_levelChooserFragment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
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

    /**
     * The text names the generated-style action rather than the class, so it differs from the data
     * class default.
     */
    public override fun toString(): String = "ActionProfileFragmentToLevelChooserFragment(mode=$mode)"
}
