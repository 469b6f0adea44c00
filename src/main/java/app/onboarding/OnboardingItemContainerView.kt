/*
 * Contract for the onboarding container's view model: it exposes flow progress as a StateFlow,
 * shows steps by screen type, and emits OnboardingAction values for navigation.
 */
package app.onboarding

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.lesson.FlowProgress
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.StateFlow

interface OnboardingItemContainerView : ErrorAwareViewModel, ActionViewModel<OnboardingAction> {
    fun getStateFlow(): StateFlow<FlowProgress>
    fun showStep(type: OnboardingScreen)
    fun navigateBack()
    fun navigateToStudyPlan(introLessonType: LessonType)
}
