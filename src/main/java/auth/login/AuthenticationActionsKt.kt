/*
 * Routes authentication events from an activity's view model into navigation and activity
 * launches, as an extension that any BaseActivity can call. The activity's base view model is read
 * as an AuthenticatorViewModel, and its event stream is collected while the activity is started.
 * Each event is turned into a view model call, a Navigation component move, or a start of the
 * institutional user screen. Several events act only when the receiving activity is of a given
 * type, so the same event can do nothing in another host.
 */
package auth.login

import activitylauncher.startInstitutionalUserActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import app.base.BaseActivity
import app.factory.language.ToInfoFragmentAction
import app.navigation.navigateSafely
import app.navigation.navigateSafelyToDestination
import app.settings.list.SettingsToChoiceAction
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.feature.onboarding.OnboardingActivity
import fragmentutil.launchWhenStartedOwner
import kotlinx.coroutines.flow.collectLatest
import navigation.actions.ChoiceAction
import branolor.BranoLorToChoiceNavAction

/**
 * Returns without subscribing when the base view model is not an AuthenticatorViewModel, so
 * activities with other view models can call this at no cost.
 */
fun BaseActivity.subscribeToAuthenticationActions() {
    val authentication = getBaseViewModel() as? AuthenticatorViewModel ?: return
    launchWhenStartedOwner {
        // collectLatest cancels the handler still running for an earlier event when a newer event
        // arrives.
        authentication.authenticationActions.collectLatest {
            when (it) {
                // The three login events each hand the activity back to the view model: Google
                // maps to openWelcome, Facebook to openRegistration and Dkt to openLogin.
                AuthenticatorEvent.NavigateToGoogleLogin -> authentication.openWelcome(this@subscribeToAuthenticationActions)
                AuthenticatorEvent.NavigateToFacebookLogin -> authentication.openRegistration(this@subscribeToAuthenticationActions)
                is AuthenticatorEvent.NavigateToDktLogin -> authentication.openLogin(this@subscribeToAuthenticationActions)
                is AuthenticatorEvent.ShowChangeB2cProfileDialog -> {
                    // The choice dialog is reached through a host-specific action:
                    // fragment_container for settings and shop, onboarding_fragment_container for
                    // onboarding. Any other activity type ignores the event.
                    when (this@subscribeToAuthenticationActions) {
                        is SettingsActivity -> Navigation.findNavController(this@subscribeToAuthenticationActions, R.id.fragment_container)
                            .navigateSafely(SettingsToChoiceAction(it.choiceType))
                        is ShopActivity -> Navigation.findNavController(this@subscribeToAuthenticationActions, R.id.fragment_container)
                            .navigateSafely(BranoLorToChoiceNavAction(it.choiceType))
                        is OnboardingActivity -> Navigation.findNavController(this@subscribeToAuthenticationActions, R.id.onboarding_fragment_container)
                            .navigateSafelyToDestination(ChoiceAction(it.choiceType), ChoiceFragment::class)
                    }
                }
                is AuthenticatorEvent.ShowChangeFromDktToOtherDktProfileDialog -> {
                    // Unlike the other dialog events, this one checks no activity type and always
                    // looks up the onboarding container.
                    Navigation.findNavController(this@subscribeToAuthenticationActions, R.id.onboarding_fragment_container)
                        .navigateSafelyToDestination(ChoiceAction(ChoiceType.ChangeDktProfile), ChoiceFragment::class)
                }
                is AuthenticatorEvent.ShowChangeFromB2cToDktProfileDialog -> {
                    // Only the onboarding activity supplies institutionalUserLauncher, so this
                    // flow runs from onboarding alone. The user is marked as already logged in,
                    // and the event's isPro flag is passed on.
                    if (this@subscribeToAuthenticationActions is OnboardingActivity) {
                        startInstitutionalUserActivity(
                            this@subscribeToAuthenticationActions,
                            this@subscribeToAuthenticationActions.institutionalUserLauncher,
                            InstitutionalUserActivityMode.B2cToDktLogin(
                                dktLoginRequirement = DktLoginRequirement.LOGGED_IN_ALREADY,
                                isPro = it.isPro
                            )
                        )
                    }
                }
                is AuthenticatorEvent.ContinueB2cToDktLoginFlow -> {
                    // Passes the continue step to the institutional user screen's own view model,
                    // so this event acts only while that screen is the host.
                    if (this@subscribeToAuthenticationActions is InstitutionalUserActivity) {
                        this@subscribeToAuthenticationActions.viewModel.onContinueClicked()
                    }
                }
                // Promotion code and already-pro navigation both use onboarding graph actions, so
                // they are limited to the onboarding activity.
                AuthenticatorEvent.NavigateToPromotionCode -> {
                    if (this@subscribeToAuthenticationActions is OnboardingActivity) {
                        Navigation.findNavController(this@subscribeToAuthenticationActions, R.id.onboarding_fragment_container)
                            .navigateSafely(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_promotionCodeFragment2))
                    }
                }
                is AuthenticatorEvent.NavigateToAlreadyPro -> {
                    if (this@subscribeToAuthenticationActions is OnboardingActivity) {
                        Navigation.findNavController(this@subscribeToAuthenticationActions, R.id.onboarding_fragment_container)
                            .navigateSafely(ToInfoFragmentAction(info = InfoType.UserAlreadyPro(it.message)))
                    }
                }
                is AuthenticatorEvent.NavigateToPublicAdministrationLogin -> {
                    // Starts the institutional screen from any activity type with a null launcher,
                    // carrying the auth token and the poll token from the event.
                    startInstitutionalUserActivity(
                        this@subscribeToAuthenticationActions,
                        null,
                        InstitutionalUserActivityMode.PublicAdministrationLogin(
                            publicAdministrationAuthToken = it.publicAdministrationAuthToken,
                            pollToken = it.pollToken,
                        )
                    )
                }
                is AuthenticatorEvent.NavigateToPublicAdministrationError -> {
                    // Error mode also passes a null launcher and hands the failure's throwable to
                    // the institutional screen for display there.
                    startInstitutionalUserActivity(
                        this@subscribeToAuthenticationActions,
                        null,
                        InstitutionalUserActivityMode.PublicAdministrationError(
                            publicAdministrationAuthToken = it.authToken,
                            throwable = it.throwable,
                        )
                    )
                }
            }
        }
    }
}
