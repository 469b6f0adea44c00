/*
 * Navigation directions from the lesson item container to the choice screen, carrying a ChoiceType
 * under the key "args". Arguments are built anew on each read. They are stored as Parcelable when
 * ChoiceType is one, otherwise as Serializable, and UnsupportedOperationException is thrown when
 * it is neither.
 */
package app.di.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable

data class ToChoiceFragmentAction(
    val args: ChoiceType
) : NavDirections {
    override val actionId: Int = R.id.action_lessonItemContainerFragment_to_choiceFragment4

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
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

    /**
     * Reports the action under a name that differs from this class name.
     */
    override fun toString(): String = "ActionLessonItemContainerFragmentToChoiceFragment4(args=$args)"
}
