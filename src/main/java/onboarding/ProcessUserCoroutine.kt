/*
 * Suspends indefinitely and runs the token check each time the user-initialisation flag changes to
 * true.
 */
package onboarding

import com.belriria.student.feature.onboarding.OnboardingViewModelImpl

class ProcessUserCoroutine(private val viewModel: OnboardingViewModelImpl) {
    suspend operator fun invoke() {
        val initRexUserCompleted = FilteredUserFlow(viewModel.initRexUserCompleted)
        initRexUserCompleted.collect(ProcessUserCollector(viewModel))
    }
}
