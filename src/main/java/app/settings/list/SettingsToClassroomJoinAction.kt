/*
 * Pairs the settings-to-classroom-join action id with a Bundle that holds a ClassroomJoinParams
 * under the key classroomJoinParams, so the Navigation component can open that destination.
 */
package app.settings.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import java.io.Serializable

class SettingsToClassroomJoinAction(
  private val classroomJoinParams: ClassroomJoinParams
) : NavDirections {
  override val actionId: Int = R.id.action_settingsFragment_to_classroomJoinFragment3

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a params class that implements both is
      // stored as Parcelable, and one that implements neither makes every read of arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
        result.putParcelable("classroomJoinParams", this.classroomJoinParams as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
        result.putSerializable("classroomJoinParams", this.classroomJoinParams as Serializable)
      } else {
        throw UnsupportedOperationException(ClassroomJoinParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Two actions are equal only when they have exactly this class and equal params; hashCode uses
   * the params alone, which keeps it consistent with equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as SettingsToClassroomJoinAction

    if (classroomJoinParams != other.classroomJoinParams) return false

    return true
  }

  override fun hashCode(): Int {
    return classroomJoinParams.hashCode()
  }

  override fun toString(): String {
    return "ActionSettingsFragmentToClassroomJoinFragment3(classroomJoinParams=$classroomJoinParams)"
  }
}
