/*
 * Drives the onboarding screen by holding splash, loading and onboarding-type state as flows built
 * from the user stream, and by turning login, deeplink, choice-dialog and permission callbacks
 * into OnboardingAction values sent on actions. Login runs through the inherited
 * AuthenticatorViewModel2 flow; when osVersion is high enough, a notification-permission request
 * is sent first and super.startLogin runs from onPermissionResult. After login, doOnLoggedIn
 * either opens a DKT assigned lesson or calls navigateForward, which picks purchase, dashboard or
 * default routing from the current user. The stored dktDeeplinkRedirectAction is shared state, so
 * callers set or clear it before starting login for the later routing to see the right value.
 */
package com.belriria.student.feature.onboarding

import app.action.ActionFlow
import app.action.ActionFlowFactory
import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import androidx.lifecycle.viewModelScope
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.classroom2.ClassroomRepository
import app.crashlytics.ExceptionRecorder
import lesson.repository.LessonRepository
import app.locale.AppLocaleController
import app.locale.LocaleStrategy
import app.notification.NotificationRepository
import app.preferences.LegacyMigrator
import dagger.internal.Provider
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository
import auth.login.Authenticator
import auth.login.AuthenticatorViewModel2
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.CouponType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import onboarding.OnboardingType
import onboarding.InitRexUserCoroutine
import onboarding.OnboardingView
import onboarding.ProcessUserCoroutine
import permission2.PermissionResult
import retry.RetryController

class OnboardingViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    authenticator: Authenticator,
    retryController: RetryController,
    val analytics: Analytics,
    val appSettingsRepository: AppSettingsRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val notificationRepository: NotificationRepository,
    private val osVersion: Int,
    val lessonRepository: LessonRepository,
    val classroomRepository: ClassroomRepository,
    private val eventBus: ClassroomEventBus,
    val legacyMigrator: LegacyMigrator,
    private val appLocaleController: AppLocaleController,
    val systemLanguageCode: Provider<String>,
) : OnboardingView, AuthenticatorViewModel2(
    analytics,
    crashlytics,
    authenticator,
    retryController,
    userRepository,
) {

    /**
     * Only startThirdPartyLogin writes this value, and isLoggedIn reads it, returning true while
     * it is still Welcome.
     */
    private val thirdPartyLoginType = MutableStateFlow<ThirdPartyLoginType>(ThirdPartyLoginType.Welcome)

    override val actions: ActionFlow<OnboardingAction> = ActionFlowFactory.create(this)

    /**
     * mapNotNull skips null users, so the value keeps its last known state and starts as false
     * until a user arrives. Eager sharing lets onAuthButtonClicked read the current value with
     * first() without waiting.
     */
    private val isTermsAndConditionsAccepted = userRepository.get(100L)
        .mapNotNull { it?.isTermsAndConditionsAccepted }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val isMarketingConsentAccepted = userRepository.get(100L)
        .mapNotNull { it?.isMarketingConsentAccepted }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val isAnalyticalConsentAccepted: Flow<Boolean> = userRepository.get(100L)
        .mapNotNull { it?.isAnalyticalConsentAccepted }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _shouldShowSplash = MutableStateFlow(true)
    private val shouldShowSplash = _shouldShowSplash.asStateFlow()

    private val isPublicAdministrationLoginFlowInProgress = MutableStateFlow(false)
    /**
     * A public administration login wins over DKT membership. For example, a DKT member who opened
     * a public administration deeplink gets PUBLIC_ADMINISTRATION. filterNotNull means nothing is
     * combined until a user exists, so B2C is shown until then.
     */
    private val onboardingType = combine(
        isPublicAdministrationLoginFlowInProgress,
        userRepository.get(100L).filterNotNull(),
    ) { isPublicAdministrationLogin, user ->
        when {
            isPublicAdministrationLogin -> OnboardingType.PUBLIC_ADMINISTRATION
            user.isDktMember -> OnboardingType.DKT
            else -> OnboardingType.B2C
        }
    }.stateIn(viewModelScope, whileViewSubscribed, OnboardingType.B2C)

    private val _isLoading = MutableStateFlow(false)
    override val isLoading = _isLoading.asStateFlow()
    /**
     * With no replay, an emission made while nothing collects is lost. The one-slot extra buffer
     * lets tryEmit in showDefaultScreen succeed without suspending while the collector is busy.
     */
    private val isDeeplinkProcessingFinished = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val initRexUserCompleted = MutableStateFlow(false)

    private suspend fun initRexUser() = InitRexUserCoroutine(this).invoke()

    private suspend fun processUser() = ProcessUserCoroutine(this).invoke()

    /** A token is stored: loads the profile, then routes as after a login. */
    suspend fun getUser() {
        try {
            userRepository.fetchUser().first()
            setLoading(false)
        } catch (e: Exception) {
            // Failures go through onError, which clears loading and may hide the splash.
            // setLoading is skipped in that case.
            onError(e)
        }
    }

    init {
        // Each of these coroutines runs for the life of viewModelScope.
        viewModelScope.launch { initRexUser() }

        viewModelScope.launch {
            eventBus.subscribe(ClassroomEvent.NavigateToOnboardingItemContainerOrDashboard::class) {
                navigateForward()
            }
        }

        viewModelScope.launch {
            isDeeplinkProcessingFinished
                .filter { processed -> processed }
                .collectLatest {
                    if (dktDeeplinkRedirectAction == null && publicAdministrationLoginAction == null) {
                        // processUser runs in its own coroutine, so a later emission does not
                        // cancel it the way collectLatest would cancel a block that was still
                        // running. The user is processed only when no DKT redirect and no public
                        // administration login is pending.
                        viewModelScope.launch {
                            processUser()
                        }
                    }
                }
        }

        viewModelScope.launch {
            val props = appSettingsRepository.analyticsProperties.first()
            // Only the first open tracks OnboardingComplete. The flag is then written back as
            // false.
            if (props.isFirstOpen) {
                analytics.trackEvents(arrayOf<AnalyticsEvent>(AnalyticsEvent.OnboardingComplete), true)

                // This will prevent double tracking
                appSettingsRepository.setAnalyticsProperties {
                    it.copy(isFirstOpen = false)
                }
            }
        }
    }

    override fun dismissError() {
        // The pending Reset event is tracked before the superclass clears the error.
        analytics.trackPending(PendingEventParams(AnalyticsEvent.Reset::class, null))
        super.dismissError()
    }

    override fun showLoading() {
        // Sends the public administration terms screen and does not change _isLoading.
        actions.send(OnboardingAction.ShowTermsAndConditions(TermsAndConditionsType.PUBLIC_ADMINISTRATION))
    }

    override fun openDeeplinkLesson(publicAdministrationLogin: DeeplinkAction.PublicAdministrationLogin) {
        // The locale strategy and the provider are set before the login action is stored. Setting
        // the flag switches uiState to PUBLIC_ADMINISTRATION once a user is present.
        appLocaleController.setStrategy(LocaleStrategy.PUBLIC_ADMINISTRATION)
        loginWithProvider(AuthenticationProvider.PUBLIC_ADMINISTRATION)
        setPublicAdministrationLogin(publicAdministrationLogin)
        isPublicAdministrationLoginFlowInProgress.value = true
        _shouldShowSplash.value = false
    }

    override fun showChoiceDialog(choice: Choice) {
        when (choice) {
            Choice.REPLACED_B2C_WITH_DKT_PROFILE -> {
                actions.send(OnboardingAction.OpenDktDeeplink(dktDeeplinkRedirectAction))
            }
            Choice.CONTINUE_WITH_OLD_B2C_USER -> {
                setLoading(false)
            }
            else -> throw IllegalArgumentException("Can't make ${choice.name} choice here!")
        }
    }

    override fun openDktRedirect(dktRedirectAction: DeeplinkAction.DktRedirect) {
        // The redirect is stored before login starts so that doOnLoggedIn can later read its
        // lesson and assignment ids.
        dktDeeplinkRedirectAction = dktRedirectAction
        loginWithProvider(AuthenticationProvider.DKT)

        startLogin()
    }

    override fun isLoggedIn(): Boolean {
        return thirdPartyLoginType.value is ThirdPartyLoginType.Welcome
    }

    override fun showDefaultScreen() {
        // Releases the collector in init, which may start processUser.
        isDeeplinkProcessingFinished.tryEmit(true)
    }

    override fun onStart() {
        _isLoading.value = true
    }

    override fun openNextScreen() {
        _shouldShowSplash.value = false
    }

    override fun startThirdPartyLogin(thirdPartyLoginType: ThirdPartyLoginType) {
        this.thirdPartyLoginType.value = thirdPartyLoginType
    }

    override val loadingState: Flow<Boolean>
        get() = isMarketingConsentAccepted

    override fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            // The argument is not read here. The flag becomes true only for a DKT member who has
            // finished onboarding, so a B2C user yields false. Post-login routing then follows.
            _isLoading.value = user.isDktMember && user.isOnboardingFinished
            doOnLoggedIn()
        }
    }

    override fun showError() {
        navigateForward()
    }

    override fun onAuthButtonClicked(model: AuthenticationProvider) {
        viewModelScope.launch {
            when (model) {
                AuthenticationProvider.GOOGLE,
                AuthenticationProvider.FACEBOOK,
                AuthenticationProvider.TRIAL,
                -> {
                    loginWithProvider(model)
                    // first() on the StateFlow returns the current acceptance at once. Without
                    // acceptance, the B2C terms screen is shown and login does not start yet.
                    getTermsAndConditionsState().first().let { tAcAccepted ->
                        if (tAcAccepted) {
                            startLogin()
                        } else {
                            getActionEmitter().send(OnboardingAction.ShowTermsAndConditions(TermsAndConditionsType.B2C))
                        }
                    }
                }
                AuthenticationProvider.DKT -> {
                    // A DKT button press drops any stored deeplink redirect, so doOnLoggedIn takes
                    // the navigateForward path and does not open an assigned lesson.
                    dktDeeplinkRedirectAction = null
                    loginWithProvider(AuthenticationProvider.DKT)
                    startLogin()
                }
                else -> {
                    throw IllegalArgumentException("This authentication is not supported")
                }
            }
        }
    }

    override fun onChoiceSelected(choice: Choice) {
        when (choice) {
            Choice.CONTINUE_WITH_OLD_DKT_PROFILE -> {
                doOnLoggedIn()
            }
            Choice.CHANGE_DKT_PROFILE -> {
                viewModelScope.launch {
                    // Local data is cleared before the DKT deeplink is reopened.
                    userRepository.clearLocalData()
                    getActionEmitter().send(OnboardingAction.OpenDktDeeplink(dktDeeplinkRedirectAction))
                }
            }
            else -> throw IllegalArgumentException("Can't make ${choice.name} choice here!")
        }
    }

    override fun startLogin() {
        viewModelScope.launch {
            userRepository.getCurrentUser()

            // With osVersion 33, RequestNotificationPermission is sent and login resumes in
            // onPermissionResult. With 32, the superclass login runs at once.
            if (osVersion >= 33) {
                getActionEmitter().send(OnboardingAction.RequestNotificationPermission)
            } else {
                super.startLogin()
            }
        }
    }

    fun doOnLoggedIn() {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()

            // All three conditions must hold to open the assigned lesson. In every other case
            // routing falls to the splash and navigateForward checks below.
            if (user.isDktMember && dktDeeplinkRedirectAction?.lessonId != null && dktDeeplinkRedirectAction?.dktAssignmentId != null) {
                // The deeplink points at an assigned lesson, open it directly
                viewModelScope.launch {
                    openLessonForDktUser(
                        lessonId = dktDeeplinkRedirectAction!!.lessonId!!,
                        assignmentId = dktDeeplinkRedirectAction!!.dktAssignmentId!!,
                        userId = user.id
                    )
                }
            } else {
                // Example: a DKT member with unfinished onboarding and a stored redirect that has
                // no lessonId only gets the splash hidden, with no navigation sent. Without a
                // stored redirect, navigateForward runs as well.
                if (user.isDktMember && !user.isOnboardingFinished) {
                    _shouldShowSplash.value = false
                    if (dktDeeplinkRedirectAction == null) {
                        navigateForward()
                    }
                } else {
                    navigateForward()
                }
            }
        }
    }

    private suspend fun openLessonForDktUser(
        lessonId: Long,
        assignmentId: Long,
        userId: Long,
    ) {
        // On success, loading stays true while the lesson action is handled. On any exception,
        // loading is cleared and normal routing runs instead.
        _isLoading.value = true
        try {
            // The assigned lesson is fetched from the lesson endpoint and opened as it comes.
            val lesson = lessonRepository.getLesson(lessonId, null, null, null, null, false).first()
            getActionEmitter().send(OnboardingAction.OpenGenericLesson(lesson))
        } catch (e: Exception) {
            _isLoading.value = false
            navigateForward()
        }
    }

    override fun onError(e: Throwable?) {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            // This is equal to checking that onboarding is unfinished or that an error is given.
            // For example, a finished user with a null error keeps the splash. _isLoading is
            // cleared below right away, without waiting for this coroutine.
            if (!user.isOnboardingFinished || (user.isOnboardingFinished && e != null)) {
                _shouldShowSplash.value = false
            }
        }
        _isLoading.value = false
    }

    fun getActionEmitter(): ActionFlow<OnboardingAction> {
        return actions
    }

    override val processingState: Flow<Boolean>
        get() = isAnalyticalConsentAccepted

    fun getTermsAndConditionsState(): StateFlow<Boolean> {
        return isTermsAndConditionsAccepted
    }

    fun navigateForward() {
        viewModelScope.launch {
            // The pending OnboardingComplete event is tracked before the route is chosen.
            analytics.track(PendingEventParams(AnalyticsEvent.OnboardingComplete::class, null))

            val user = userRepository.getCurrentUser()
            // A promotion code takes priority over onboarding state. The user's coupon type picks
            // the purchase screen: DISCOUNT leads to OpenDiscountPurchase, and a missing coupon or
            // other type leads to NavigateToDefault.
            if (promotionCode != null) {
                setEmail(null)
                _shouldShowSplash.value = false
                when (user.promotionCode?.coupon?.type) {
                    CouponType.PRO -> {
                        getActionEmitter().send(OnboardingAction.OpenProPurchase)
                    }
                    CouponType.DISCOUNT -> {
                        getActionEmitter().send(OnboardingAction.OpenDiscountPurchase)
                    }
                    else -> {
                        getActionEmitter().send(OnboardingAction.NavigateToDefault)
                    }
                }
            } else if (user.isOnboardingFinished) {
                getActionEmitter().send(OnboardingAction.OpenDashboard)
            } else {
                _shouldShowSplash.value = false
                getActionEmitter().send(OnboardingAction.NavigateToDefault)
            }
        }
    }

    fun getActionsFlowForView(): ActionFlow<OnboardingAction> {
        // Returns the same flow as getActionEmitter and actions.
        return actions
    }

    override val uiState: StateFlow<OnboardingType>
        get() = onboardingType

    override fun onPermissionResult(permissionState: PermissionResult) {
        // Login continues whatever the permission result is.
        super.startLogin()
    }

    override fun onDktRedirect(dktRedirectAction: DeeplinkAction.DktRedirect) {
        // The redirect is stored first so that doOnLoggedIn can use its ids.
        dktDeeplinkRedirectAction = dktRedirectAction
        doOnLoggedIn()
    }

    override val isLoadingState: StateFlow<Boolean>
        get() = shouldShowSplash

    override val signedInState: Flow<Boolean>
        get() = isTermsAndConditionsAccepted
}
