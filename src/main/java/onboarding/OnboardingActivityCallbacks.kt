/*
 * Bridges activity callbacks to the view model: any activity result advances to the next screen,
 * and the splash screen stays up while the loading state is true.
 */
package onboarding

import androidx.activity.result.ActivityResult
import androidx.core.splashscreen.SplashScreen
import com.belriria.student.feature.onboarding.OnboardingActivity

class OnboardingActivityCallbacks(private val activity: OnboardingActivity) :
    androidx.activity.result.ActivityResultCallback<ActivityResult>, SplashScreen.KeepOnScreenCondition {
    override fun onActivityResult(result: ActivityResult) {
        activity.viewModel.openNextScreen()
    }

    override fun shouldKeepOnScreen() = activity.viewModel.isLoadingState.value
}
