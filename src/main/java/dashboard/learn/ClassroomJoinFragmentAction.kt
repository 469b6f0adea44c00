/*
 * Navigation directions from the learn screen to the classroom join screen, carrying one
 * ClassroomJoinParams. actionId names the destination, and arguments builds the Bundle, putting
 * the params under "classroomJoinParams" as either Parcelable or Serializable.
 */
package dashboard.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import java.io.Serializable

data class ClassroomJoinFragmentAction(
    private val classroomJoinParams: ClassroomJoinParams
) : NavDirections {
    override val actionId: Int = R.id.action_learnFragment_to_classroomJoinFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class, not the instance, so every value takes the same
            // branch, and the cast that follows matches it.
            if (Parcelable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
                result.putParcelable("classroomJoinParams", this.classroomJoinParams as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
                    throw UnsupportedOperationException(
                        ClassroomJoinParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable(
                    "classroomJoinParams",
                    this.classroomJoinParams as Serializable
                )
            }

            // Each read of arguments builds a new Bundle.
            return result
        }

    override fun toString(): String =
        "ActionLearnFragmentToClassroomJoinFragment(classroomJoinParams=$classroomJoinParams)"
}
