/*
 * Turns the onboarding view model's action stream into navigation on the container fragment: study
 * plan actions navigate through navigateSafely, and back actions go to the activity's back
 * dispatcher.
 */
package app.onboarding

import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import kotlinx.coroutines.flow.collect

class SubscribeToActionsCoroutine(private val fragment: OnboardingItemContainerFragment) {
    suspend fun run() {
        // Suspends until the flow completes or the calling coroutine is cancelled; requireActivity
        // below throws if the fragment is no longer attached.
        fragment.viewModel.actions.collect { action ->
            when (action) {
                is OnboardingAction.NavigateToStudyPlan -> {
                    navigateSafely(
                        fragment.findNavController(),
                        OnboardingItemsToStudyPlanDirections(action.introLessonType)
                    )
                }

                is OnboardingAction.NavigateBack -> {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
