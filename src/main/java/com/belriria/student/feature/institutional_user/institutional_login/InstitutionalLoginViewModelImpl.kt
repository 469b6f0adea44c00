/*
 * Runs an institutional login screen as a state machine over a step that setLoginState sets from
 * outside. Each button and link handler reads the current step and, where it needs them, the first
 * non-null stored requirement, pro flag, FAQ type or token. It then emits a navigation action or a
 * support-email result, or launches a helper flow that receives this view model. Those helpers
 * reach private state through the internal getters near the end. Entering the verification step
 * starts polling once a poll token exists, and a countdown drives the primary button's label and
 * enabled state.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import app.action.ActionFlow
import app.action.ActionFlowFactory
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import auth.login.Authenticator
import app.base.BaseViewModelImpl
import app.base.UserSupportResult
import app.content.Ticker
import app.crashlytics.ExceptionRecorder
import app.device.DeviceRepository
import di.institutional.InstitutionalLoginViewModel
import di.institutional.PollEmailVerificationCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings.AppSettingsRepository
import app.subscription.SubscriptionRepository
import app.user.repository.UserRepository

class InstitutionalLoginViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val ticker: Ticker,
    internal val authenticator: Authenticator,
    private val appSettingsRepository: AppSettingsRepository,
    private val deviceRepository: DeviceRepository,
) : BaseViewModelImpl(
    crashlytics,
    userRepository,
), InstitutionalLoginViewModel {

    /**
     * Shared eagerly, so the value follows the user record from construction on; it is null until
     * that record or its invitation code is present.
     */
    override val invitationCode = userRepository.get(99L)
        .map { it?.invitationCode }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)
    /**
     * The token of the same user record, kept eagerly; helpers read it through pollToken with
     * nulls dropped.
     */
    private val b2cUserAuthToken = userRepository.get(99L)
        .map { it?.token }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)
    /**
     * Replaced by each startPollEmailVerification call; helpers read the current job through
     * pollJob.
     */
    private var pollEmailVerificationJob: Job? = null
    override val actions: ActionFlow<InstitutionalLoginAction> = ActionFlowFactory.create(this)
    /**
     * Null until setLoginState runs, so handlers that take step.filterNotNull().first() suspend
     * until the first step is set.
     */
    private val _step = MutableStateFlow<InstitutionalLoginStep?>(null)
    override val step = _step.asStateFlow()

    /**
     * These stay null until setLoginState, and readers using filterNotNull().first() suspend until
     * a non-null value arrives; if setLoginState passes a null requirement, a B2cToDktLogin
     * primary click waits for a later non-null one.
     */
    private val _dktLoginRequirement = MutableStateFlow<DktLoginRequirement?>(null)
    private val _isPro = MutableStateFlow<Boolean?>(null)
    private val _cancelSubscriptionFaqType = MutableStateFlow<CancelSubscriptionFaqType?>(null)
    private val _publicAdministrationAuthToken = MutableStateFlow<String?>(null)
    private val _publicAdministrationPollToken = MutableStateFlow<String?>(null)

    private val _isLoading = MutableStateFlow(false)
    override val isLoading = _isLoading.asStateFlow()

    private val firstStep = _step.filterNotNull()

    /**
     * Written by helpers through countdownState and reset to 0 by stopPolling; on the verification
     * step a value of 7 shows as "07" and keeps the primary button disabled.
     */
    private val timeDownCounter = MutableStateFlow(0)

    // Steps other than the verification step yield the text "null".
    override val primaryButtonLabelParam: StateFlow<String?> =
        combine(step, timeDownCounter) { step, timeDown ->
            when (step) {
                is InstitutionalLoginStep.PublicAdministrationLoginVerification -> String.format(
                    "%02d", timeDown
                )

                else -> null
            }.toString()
        }
            .stateIn(
                viewModelScope,
                whileViewSubscribed,
                null
            )

    /**
     * On the verification step, a timeDown of 5 gives false and 0 or below gives true; every other
     * step gives true. The value is false until the view subscribes.
     */
    override val isPrimaryButtonEnabled: StateFlow<Boolean?> = combine(
        step, timeDownCounter
    ) { step, timeDown ->
        when (step) {
            is InstitutionalLoginStep.PublicAdministrationLoginVerification -> timeDown <= 0
            else -> true
        }
    }.stateIn(
        viewModelScope, whileViewSubscribed, false
    )

    /**
     * A StateFlow emits only changed values, so polling starts again only when the step leaves
     * verification and then returns to it; collectLatest then drops any earlier wait for a token.
     */
    init {
        viewModelScope.launch {
            firstStep.filter {
                it == InstitutionalLoginStep.PublicAdministrationLoginVerification
            }.collectLatest {
                // Suspends until a poll token is stored, so polling waits even when the step is
                // set before the token.
                val pollToken = _publicAdministrationPollToken.filterNotNull().first()
                startPollEmailVerification(pollToken)
            }
        }
    }

    override fun setLoginState(
        cancelSubscriptionFaqType: CancelSubscriptionFaqType?,
        dktLoginRequirement: DktLoginRequirement?,
        step: InstitutionalLoginStep,
        publicAdministrationAuthToken: String?,
        publicAdministrationPollToken: String?,
        isPro: Boolean
    ) {
        // The step is written before the tokens, but the init collector waits for the poll token,
        // so a token written on the next line is still picked up.
        _step.value = step
        _dktLoginRequirement.value = dktLoginRequirement
        _isPro.value = isPro
        _cancelSubscriptionFaqType.value = cancelSubscriptionFaqType
        _publicAdministrationAuthToken.value = publicAdministrationAuthToken
        _publicAdministrationPollToken.value = publicAdministrationPollToken
    }

    override fun checkUserSession() {
        viewModelScope.launch {
            navigateToLoginSuccess(this@InstitutionalLoginViewModelImpl)
        }
    }

    /**
     * Reopens the read-FAQ-again step with the stored flags, and suspends until all three values
     * are non-null.
     */
    override fun onCancelSubscriptionFaqClosed() {
        viewModelScope.launch {
            actions.emit(
                InstitutionalLoginAction.NavigateToNextStep(
                    InstitutionalLoginStep.CancelSubscriptionReadFaqAgain,
                    _isPro.filterNotNull().first(),
                    _dktLoginRequirement.filterNotNull().first(),
                    _cancelSubscriptionFaqType.filterNotNull().first()
                )
            )
        }
    }

    override fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            when (val currentStep = step.filterNotNull().first()) {
                InstitutionalLoginStep.B2cToDktLogin -> {
                    // The branches cover the two known requirements; any other value leaves the
                    // click without effect.
                    when (_dktLoginRequirement.filterNotNull().first()) {
                        DktLoginRequirement.LOGGED_IN_ALREADY -> {
                            viewModelScope.launch {
                                navigateToLoginSuccess(this@InstitutionalLoginViewModelImpl)
                            }
                        }

                        DktLoginRequirement.NEED_TO_LOGIN -> {
                            actions.emit(InstitutionalLoginAction.NeedToLogin)
                        }

                        else -> Unit
                    }
                }

                InstitutionalLoginStep.B2cToDktLoginSuccessLoggedInUser,
                InstitutionalLoginStep.B2cToDktLoginSuccessTrialUser -> {
                    // A pro user goes to subscription cancellation first; anyone else finishes the
                    // login directly.
                    when (_isPro.filterNotNull().first()) {
                        true -> {
                            viewModelScope.launch {
                                navigateToCancelSubscription(this@InstitutionalLoginViewModelImpl)
                            }
                        }

                        else -> {
                            finishB2cToDktLogin()
                        }
                    }
                }

                InstitutionalLoginStep.CancelSubscription -> {
                    viewModelScope.launch {
                        CancelSubscriptionCoroutine(this@InstitutionalLoginViewModelImpl).run()
                    }
                }

                InstitutionalLoginStep.CancelSubscriptionSuccess,
                InstitutionalLoginStep.CancelSubscriptionReadFaqAgain -> {
                    finishB2cToDktLogin()
                }

                InstitutionalLoginStep.CancelSubscriptionError -> {
                    actions.emit(
                        InstitutionalLoginAction.OpenCancelSubscriptionFaq(
                            _cancelSubscriptionFaqType.filterNotNull().first()
                        )
                    )
                }

                InstitutionalLoginStep.PublicAdministrationLoginVerification -> {
                    // The non-null assertion throws inside this coroutine when setLoginState
                    // stored no auth token; the token is read before the login helper is launched.
                    val authToken = _publicAdministrationAuthToken.first()!!
                    viewModelScope.launch {
                        initiatePublicAdministrationLogin(this@InstitutionalLoginViewModelImpl, authToken)
                    }
                }

                InstitutionalLoginStep.PublicAdministrationAuthSuccess -> {
                    actions.emit(InstitutionalLoginAction.NavigateToDashboard)
                }

                is InstitutionalLoginStep.PublicAdministrationAuthError -> {
                    // The error step carries its throwable, which goes to the base flow together
                    // with the current auth token, which may be null.
                    baseActionsFlow.emit(
                        UserSupportResult.OpenUserSupportEmail(
                            throwable = currentStep.throwable,
                            publicAdministrationAuthToken = _publicAdministrationAuthToken.first()
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    override fun onSecondaryButtonClicked() {
        viewModelScope.launch {
            // There is no null filter here, so a click before any step is set falls to the else
            // branch and throws.
            when (step.first()) {
                InstitutionalLoginStep.B2cToDktLogin -> {
                    actions.emit(InstitutionalLoginAction.NavigateToDktLogin)
                }

                InstitutionalLoginStep.CancelSubscription,
                InstitutionalLoginStep.CancelSubscriptionError -> {
                    finishB2cToDktLogin()
                }

                InstitutionalLoginStep.CancelSubscriptionReadFaqAgain -> {
                    actions.emit(
                        InstitutionalLoginAction.OpenCancelSubscriptionFaqAgain(
                            _cancelSubscriptionFaqType.filterNotNull().first()
                        )
                    )
                }
                is InstitutionalLoginStep.PublicAdministrationAuthError -> {
                    actions.emit(InstitutionalLoginAction.Close)
                }

                else -> {
                    // The throw happens inside the launched coroutine, not in the caller of
                    // onSecondaryButtonClicked.
                    throw IllegalStateException("This step should not contain secondary button at all!")
                }
            }
        }
    }

    override fun onLinkClicked(url: String) {
        viewModelScope.launch {
            when {
                // Only a link whose whole text matches the email-address pattern opens the support
                // email; other links are ignored.
                Patterns.EMAIL_ADDRESS.matcher(url).matches() -> baseActionsFlow.emit(
                    UserSupportResult.OpenUserSupportEmail(
                        publicAdministrationAuthToken = _publicAdministrationAuthToken.first()
                    )
                )

                else -> Unit
            }
        }
    }

    private fun finishB2cToDktLogin() {
        viewModelScope.launch {
            // The finishing flow receives this view model and runs in viewModelScope, so it ends
            // when the view model is cleared.
            finishB2cToDktLoginFlow(this@InstitutionalLoginViewModelImpl)
        }
    }

    // Names the helpers use for the members above.
    internal val actionsFlow get() = actions
    /**
     * Both drop nulls, so a helper's first() waits until setLoginState has supplied a value.
     */
    internal val isPro get() = _isPro.filterNotNull()
    internal val dktLoginRequirement get() = _dktLoginRequirement.filterNotNull()
    /**
     * The auth token is passed on unfiltered, so helpers may see null.
     */
    internal val publicAdministrationAuthToken get() = _publicAdministrationAuthToken
    internal val loading get() = _isLoading
    internal val countdownState get() = timeDownCounter
    internal val countdownTicker get() = ticker
    internal val pollJob get() = pollEmailVerificationJob
    internal val deviceTokenStore get() = appSettingsRepository
    internal val institutionalRepository get() = deviceRepository
    internal val billingSource get() = subscriptionRepository
    /**
     * This comes from the user record's token, not from the public administration poll token
     * stored by setLoginState.
     */
    internal val pollToken get() = b2cUserAuthToken.filterNotNull()

    /** A new poll token (a fresh login started from the verification step) is polled for. */
    internal fun handleLoginResult(pollToken: String) {
        // The token is stored before polling starts, so later reads of the poll token and the init
        // collector see the new value.
        _publicAdministrationPollToken.value = pollToken
        startPollEmailVerification(pollToken)
    }

    /** The countdown ends with the polling, which also frees the primary button. */
    internal fun stopPolling() {
        // Once the counter reaches 0, the label on the verification step reads "00".
        timeDownCounter.value = 0
    }

    private fun startPollEmailVerification(pollToken: String) {
        // The job lives in viewModelScope, and the polling coroutine gets that launched scope
        // through invoke(this).
        pollEmailVerificationJob = viewModelScope.launch {
            PollEmailVerificationCoroutine(this@InstitutionalLoginViewModelImpl, pollToken).invoke(this)
        }
    }
}
