/*
 * Turns each action emitted by the study plan view model into a navigation, an activity launch or
 * an animation on the fragment. run suspends for as long as it collects the action flow, and each
 * action is handled on the calling coroutine. Lesson and shop outcomes do not come back here; they
 * return through the fragment's result launchers.
 */
package app.studyplan

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dashboard.viewmodel.DashboardActivityArgs
import app.navigation.navigateSafely
import app.overlay.overrideTransition
import com.application.xeropan.R
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import kotlinx.coroutines.flow.collectLatest
import app.navigation2.LessonNavigator

class SubscribeToActions(private val fragment: StudyPlanFragment) {

    suspend fun run() = with(fragment) {
        // With collectLatest, the arrival of a new action cancels any handling of the previous
        // action that is still suspended.
        viewModel.actions.collectLatest { action ->
            when (action) {
                is StudyPlanAction.NavigateToThirdPartyLogin -> {
                    // The login type is registered on the shared view model before navigating, and
                    // the same StudyPlan type is passed as the destination argument.
                    sharedViewModel.startThirdPartyLogin(ThirdPartyLoginType.StudyPlan)
                    fragment.findNavController().navigateSafely(
                        StudyPlanToThirdPartyLoginAction(
                            ThirdPartyLoginType.StudyPlan
                        )
                    )
                }

                is StudyPlanAction.NavigateToDashboard -> requireActivity().apply {
                    // The dashboard gets DashboardActivityArgs built with null as its extras.
                    Intent(this, DashboardActivity::class.java).apply {
                        putExtras(DashboardActivityArgs(null).toBundle())
                    }.also {
                        startActivity(it)
                        // finishAffinity closes this activity and every activity below it in the
                        // same task, so the dashboard becomes the new root. The transition
                        // override is applied after both calls.
                        finishAffinity()
                        overrideTransition(
                            R.anim.slide_in_left,
                            R.anim.slide_out_left
                        )
                    }
                }
                is StudyPlanAction.StartAnimation -> {
                    // The animation runs in its own coroutine tied to the view lifecycle and only
                    // proceeds while the view is at least started. Action collection keeps going
                    // in the meantime.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        StudyPlanStartAnimations(fragment).run()
                    }
                }
                is StudyPlanAction.StartOnboardingLesson -> {
                    // Onboarding lessons and placement tests are launched the same way. The result
                    // of either one returns through lessonResultLauncher.
                    LessonNavigator.startLessonActivity(
                        requireActivity(),
                        action.lessonArguments,
                        fragment.lessonResultLauncher
                    )
                }
                is StudyPlanAction.StartPlacementTest -> {
                    LessonNavigator.startLessonActivity(
                        requireActivity(),
                        action.lessonArguments,
                        fragment.lessonResultLauncher
                    )
                }
                is StudyPlanAction.NavigateToSales -> {
                    // The shop opens on its Sales destination with the action's mode and in
                    // onboarding mode. Its result returns through salesResultLauncher.
                    LessonNavigator.startShopActivity(
                        context = requireActivity(),
                        onboarding = ShopActivityStartDestination.Sales(action.mode),
                        mode = ShopActivityMode.ONBOARDING,
                        launcher = fragment.salesResultLauncher)
                }
            }
        }
    }
}
