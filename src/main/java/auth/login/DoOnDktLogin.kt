/*
 * Runs one DKT login attempt for AuthenticatorViewModel2 by collecting the flow from
 * startPublicAdministrationLogin. It compares a snapshot of the user taken before login with the
 * user the flow emits. From that and view-model state it either completes login with a
 * profile-change event or only sets loading. Errors go to onError, and retry either reports a null
 * error or reruns the whole attempt with the same arguments.
 */
package auth.login

import auth.login.AuthenticatorViewModel2.Companion.completeLogin
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class DoOnDktLogin(
    private val viewModel: AuthenticatorViewModel2,
    private val activity: Activity,
    private val intent: Intent?,
    private val requestCode: Int
) {
    suspend operator fun invoke(): Unit = with(viewModel) {
        // Snapshot taken before login so the branches below compare against the earlier profile;
        // the same user is saved again when the flow starts.
        val user = viewModel.userRepository.getCurrentUser()
        viewModel.authenticator.startPublicAdministrationLogin(activity, intent!!, requestCode)
            .onStart {
                viewModel.userRepository.saveUser(user)
                viewModel.onStart()
            }
            .processErrors {
                setOnEach { _, it ->
                    viewModel.onError(it)
                    true
                }
                setRetry(id = "doOnDktLogin") { _: Throwable ->
                    if (requestCode == 0) {
                        viewModel.onError(null)
                    } else {
                        viewModel.viewModelScope.launch {
                            // A retry starts a new instance in the view-model scope, which takes a
                            // fresh getCurrentUser snapshot.
                            DoOnDktLogin(viewModel, activity, intent, requestCode).invoke()
                        }
                    }
                }
            }
            .collectLatest { newUser ->
                // Check if profile switching is needed
                val indirectDeeplinkAction = viewModel.dktDeeplinkRedirectAction
                // Branches are checked in order. A DKT member with no pending deeplink action only
                // sets loading, even if the emitted id differs; only with a pending action does an
                // id change reach the DKT-to-DKT dialog.
                when {
                    indirectDeeplinkAction == null && user.isDktMember -> {
                        viewModel.setLoading(true)
                    }

                    user.id != newUser.id && user.isDktMember -> {
                        viewModel.completeLogin(newUser, AuthenticatorEvent.ShowChangeFromDktToOtherDktProfileDialog)
                    }

                    user.id != newUser.id && !user.isDktMember && user.isOnboardingFinished -> {
                        when (viewModel.dktAuthenticationReceiver) {
                            DktLoginType.ONBOARDING -> {
                                if (viewModel.dktDeeplinkRedirectAction != null) {
                                    // A previous user with id 0 and a pending deeplink action ends
                                    // with loading turned off rather than the B2C-to-DKT dialog.
                                    if (user.id != 0L) {
                                        viewModel.completeLogin(newUser, AuthenticatorEvent.ShowChangeFromB2cToDktProfileDialog(user.isPro))
                                    }
                                    else {
                                        viewModel.setLoading(false)
                                    }
                                } else {
                                    viewModel.setLoading(false)
                                }
                            }
                            DktLoginType.B2C_TO_DKT_LOGIN -> {
                                viewModel.completeLogin(newUser, AuthenticatorEvent.ContinueB2cToDktLoginFlow)
                            }
                            else -> throw IllegalStateException("DKT login does not supported here!")
                        }
                    }

                    else -> viewModel.setLoading(false)
                }
            }
    }
}
