/*
 * Collects the view model's actions flow and turns each action into a UI side effect on the
 * fragment's activity. These effects cover moving to another login step, returning a Choice result
 * and finishing, starting provider login, opening FAQ pages, switching to the dashboard, opening
 * login, and restarting the app. collect() suspends for as long as the calling coroutine lives,
 * and collectLatest cancels an unfinished handler when a newer action arrives.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import app.dashboard.viewmodel.DashboardActivityArgs
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.model.user.AuthenticationProvider
import di.institutional.ActionDktLoginFragmentSelf
import kotlinx.coroutines.flow.collectLatest
import app.navigation.navigateSafely
import routing.openFaqAction
import routing.startLoginActivity
import app.overlay.overrideTransition
import app.navigation2.LessonNavigator

/**
 * The when is the lambda's last expression, so its branches' differing result types are inferred
 * as Any; the suppression silences that warning.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
internal class SubscribeToActionsCollector(
    val fragment: InstitutionalLoginFragment,
) {

    suspend fun collect() {
        fragment.viewModel.actions.collectLatest { action ->
            when (action) {
                is InstitutionalLoginAction.NavigateToNextStep -> {
                    // Every field of the action is copied into the navigation arguments, so the
                    // destination gets the step, both flags, the FAQ type and both tokens.
                    fragment.findNavController().navigateSafely(
                        ActionDktLoginFragmentSelf(
                            step = action.step,
                            dktLoginRequirement = action.dktLoginRequirement,
                            isPro = action.isPro,
                            cancelSubscriptionFaqType = action.cancelSubscriptionFaqType,
                            publicAdministrationAuthToken = action.publicAdministrationAuthToken,
                            publicAdministrationPollToken = action.publicAdministrationPollToken,
                        )
                    )
                }

                is InstitutionalLoginAction.SetResultToKeepOldUserAndClose -> {
                    // The cast selects the Parcelable overload of putExtra, and it throws if
                    // Choice is not Parcelable at runtime.
                    val bundle = Intent().apply {
                        putExtra(
                            "DKT_LOGIN_BUNDLE_KEY",
                            Choice.CONTINUE_WITH_OLD_B2C_USER as Parcelable
                        )
                    }
                    // setResult runs before finish so that RESULT_OK and the Choice go back with
                    // the closing activity.
                    fragment.requireActivity().setResult(Activity.RESULT_OK, bundle)
                    fragment.requireActivity().finish()
                }

                is InstitutionalLoginAction.SetResultToContinueWithNewDktUserAndClose -> {
                    // This branch matches the one above, except that it returns
                    // REPLACED_B2C_WITH_DKT_PROFILE under the same key.
                    val bundle = Intent().apply {
                        putExtra(
                            "DKT_LOGIN_BUNDLE_KEY",
                            Choice.REPLACED_B2C_WITH_DKT_PROFILE as Parcelable
                        )
                    }
                    fragment.requireActivity().setResult(Activity.RESULT_OK, bundle)
                    fragment.requireActivity().finish()
                }

                is InstitutionalLoginAction.NavigateToDktLogin -> {
                    // Starts DKT login on the shared view model, then clears any error that is
                    // showing.
                    fragment.sharedViewModel.loginWithProvider(AuthenticationProvider.DKT)
                    fragment.sharedViewModel.dismissError()
                }

                is InstitutionalLoginAction.Close -> {
                    fragment.requireActivity().finish()
                }

                is InstitutionalLoginAction.OpenCancelSubscriptionFaq -> {
                    // Passing resultLauncher means the return from this FAQ page is delivered back
                    // to the fragment.
                    fragment.requireActivity().openFaqAction(
                        fragment.getString(action.faqType.url),
                        fragment.resultLauncher
                    )
                }

                is InstitutionalLoginAction.OpenCancelSubscriptionFaqAgain -> {
                    // The repeat opening passes null, so no result callback is registered this
                    // time.
                    fragment.requireActivity().openFaqAction(
                        fragment.getString(action.faqType.url),
                        null
                    )
                }

                is InstitutionalLoginAction.NavigateToDashboard -> {
                    val intent = Intent(
                        fragment.requireActivity(), DashboardActivity::class.java
                    ).apply {
                        // The dashboard is started with DashboardActivityArgs holding null.
                        val args = DashboardActivityArgs(null)
                        val extras = args.toBundle()
                        putExtras(extras)
                    }
                    fragment.requireActivity().startActivity(intent)
                    // finishAffinity also closes the activities below this one in the task, so
                    // back cannot return to the login flow.
                    fragment.requireActivity().finishAffinity()
                    // The forced slide animations are applied after the new activity starts and
                    // the old ones finish.
                    fragment.requireActivity().overrideTransition(
                        R.anim.slide_in_left, R.anim.slide_out_left, force = true
                    )
                }

                is InstitutionalLoginAction.NeedToLogin -> {
                    // Login is started on top, and this activity is left open.
                    fragment.requireActivity().startLoginActivity()
                }

                is InstitutionalLoginAction.RestartApplication -> LessonNavigator.restartApp(fragment.requireActivity())
            }
        }
    }

}
