/*
 * Describes a Navigation component move from settings to the choice destination that carries one
 * ChoiceType. A new Bundle is built on each read of arguments. Equality and hash code depend only
 * on the exact class and the ChoiceType it carries.
 */
package app.settings.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable

class SettingsToChoiceAction(
  private val args: ChoiceType
) : NavDirections {
  override val actionId: Int = R.id.action_settingsFragment_to_choiceFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The test looks at the declared ChoiceType class, not the runtime value: the value is
      // stored as Parcelable if that class implements it, otherwise as Serializable, and otherwise
      // reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(ChoiceType::class.java)) {
        result.putParcelable("args", this.args as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChoiceType::class.java)) {
        result.putSerializable("args", this.args as Serializable)
      } else {
        throw UnsupportedOperationException(ChoiceType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as SettingsToChoiceAction

    if (args != other.args) return false

    return true
  }

  override fun hashCode(): Int {
    return args.hashCode()
  }

  override fun toString(): String {
    return "ActionSettingsFragmentToChoiceFragment(args=$args)"
  }
}
