/*
 * Builds the navigation request from the onboarding container to the study plan screen, carrying
 * the intro lesson type under the key "introLessonType".
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.model.core.LessonType
import java.io.Serializable

data class OnboardingItemsToStudyPlanDirections(
    private val introLessonType: LessonType
) : NavDirections {

    override val actionId: Int = R.id.action_onboardingItemsContainerFragment_to_studyPlanFragment

    /**
     * The Bundle is rebuilt on each read, and the branch is chosen from LessonType's class rather
     * than from the value, so Java enums take the Serializable branch.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(LessonType::class.java)) {
                putParcelable("introLessonType", introLessonType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LessonType::class.java)) {
                putSerializable("introLessonType", introLessonType as Serializable)
            } else {
                // Reached only if LessonType is neither Parcelable nor Serializable, and only when
                // arguments are read.
                throw UnsupportedOperationException(
                    LessonType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun toString(): String =
        "ActionOnboardingItemsContainerFragmentToStudyPlanFragment(introLessonType=$introLessonType)"
}
