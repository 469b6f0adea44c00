/*
 * Describes one navigation step from the class list to the classroom join screen, carrying a
 * single parameters value; the Navigation component uses actionId to pick the destination and
 * arguments to build the Bundle it passes along.
 */
package app.classroom.classlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import java.io.Serializable

data class ActionToClassroomJoin(val classroomJoinParams: ClassroomJoinParams): NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is parcelled;
            // either way the value goes under the key classroomJoinParams, which the receiving
            // screen must read back with the same key.
            if (Parcelable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
                result.putParcelable("classroomJoinParams", this.classroomJoinParams as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
                result.putSerializable("classroomJoinParams", this.classroomJoinParams as Serializable)
            } else {
                throw UnsupportedOperationException(ClassroomJoinParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    override val actionId: Int
        get() = R.id.action_classroomClassListFragment_to_classroomJoinFragment

    override fun toString(): String =
        "ActionClassroomClassListFragmentToClassroomJoinFragment(classroomJoinParams=$classroomJoinParams)"
}
