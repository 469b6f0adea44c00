/*
 * Navigation actions the onboarding container emits: go back, or open the study plan.
 */
package app.onboarding

import com.belriria.student.model.core.LessonType

sealed class OnboardingAction {
    data object NavigateBack : OnboardingAction()
    data class NavigateToStudyPlan(val introLessonType: LessonType) : OnboardingAction()
}
