package onboarding

import androidx.activity.result.ActivityResult
import com.belriria.student.feature.onboarding.OnboardingActivity

/**
 * Forwards an activity result and a loading check from the onboarding screen to its view model.
 */
class OnboardingActivityCallbacks(private val activity: OnboardingActivity) :
    androidx.activity.result.ActivityResultCallback<ActivityResult>, o0.c_2.c_3 {
    override fun c(result: ActivityResult) {
        activity.viewModel.openNextScreen()
    }

    override fun f() = activity.viewModel.isLoadingState.value
}
