/*
 * Packs an InfoType into a Bundle under the key infoType and exposes it with the settings-to-info
 * action id, so the Navigation component can open the info destination. SettingsActionHandler uses
 * it for both generic info events and the already-pro case.
 */
package app.settings.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

class SettingsToInfoAction(
  private val infoType: InfoType
) : NavDirections {
  override val actionId: Int = R.id.action_settingsFragment_to_infoFragment2

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Each read of arguments returns a new Bundle, and the put method is chosen from the
      // InfoType class itself, with Parcelable checked first.
      if (Parcelable::class.java.isAssignableFrom(InfoType::class.java)) {
        result.putParcelable("infoType", this.infoType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InfoType::class.java)) {
        result.putSerializable("infoType", this.infoType as Serializable)
      } else {
        throw UnsupportedOperationException(InfoType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as SettingsToInfoAction

    if (infoType != other.infoType) return false

    return true
  }

  override fun hashCode(): Int {
    return infoType.hashCode()
  }

  override fun toString(): String {
    return "ActionSettingsFragmentToInfoFragment2(infoType=$infoType)"
  }
}
