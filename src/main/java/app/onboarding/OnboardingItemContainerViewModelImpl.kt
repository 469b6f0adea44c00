/*
 * Backs the onboarding container screen by sending one-shot navigation actions through an action
 * flow and exposing the current step as a FlowProgress state flow. showStep replaces the progress
 * with the step's ordinal, paired with the last index of OnboardingScreen entries.
 * navigateToStudyPlan sends its action only after a short delay on the view model scope.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.actionFlow
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.lesson.FlowProgress
import app.user.repository.UserRepository
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingItemContainerViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository),
    OnboardingItemContainerView {

    override val actions = actionFlow<OnboardingAction>()

    val viewActions: ActionFlow<*>
        get() = actions

    override fun navigateBack() = actions.send(OnboardingAction.NavigateBack)

    /**
     * Progress starts at step 0, with the last entry index as the second value; for example, five
     * screens give FlowProgress(0, 4).
     */
    private val _onboardingProgress: MutableStateFlow<FlowProgress>
        = MutableStateFlow(FlowProgress(0, OnboardingScreen.entries.size - 1))

    val onboardingProgress: StateFlow<FlowProgress> = _onboardingProgress.asStateFlow()
    override fun getStateFlow(): StateFlow<FlowProgress> = onboardingProgress

    override fun showStep(step: OnboardingScreen) {
        _onboardingProgress.value = FlowProgress(step.ordinal, OnboardingScreen.entries.size - 1)
    }

    override fun navigateToStudyPlan(introLessonType: LessonType) {
        viewModelScope.launch {
            // The coroutine belongs to viewModelScope, so if the view model is cleared during this
            // 300 ms wait, the action is never sent.
            delay(300)
            actions.send(OnboardingAction.NavigateToStudyPlan(introLessonType))
        }
    }
}
