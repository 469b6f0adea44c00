package app.settings.list

import android.os.Build
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModelImpl
import app.base.UserSupportResult
import app.user.repository.UserRepository
import app.subscription.SubscriptionRepository
import app.model.BuildFlavor
import app.crashlytics.ExceptionRecorder
import app.factory.datetime.DateTimeProvider
import app.settings.AppSettingsRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.util2.MiscUtils
import app.settings2.DividerItem
import app.settings2.DividerStyle
import app.settings2.ImpressumItem
import app.settings2.SettingItem
import app.settings2.SettingsAuthenticationItem
import app.settings2.SettingsEntry
import app.settings2.SettingsHeaderItem
import app.settings2.MenuKind
import app.settings2.SettingItem.SilentMode
import app.settings2.SettingItem.SlowAudio
import app.settings2.SettingItem.Theme
import app.settings2.SettingItem.ClearCache
import app.settings2.SettingItem.ConsentMode
import app.settings2.SettingItem.Survey
import app.settings2.SettingItem.Blog
import app.settings2.SettingItem.Faq
import app.settings2.SettingItem.RateUs
import app.settings2.SettingItem.LikeOnFacebook
import app.settings2.SettingItem.Logout
import app.settings2.SettingItem.DeleteProfile
import app.settings2.SettingItem.DebugUi
import app.settings2.SettingItem.Terms
import app.settings2.SettingItem.PrivacyPolicy
import app.settings2.SettingItem.ProDetails
import app.settings2.SettingItem.PromotionCode
import app.settings2.SettingItem.RestorePurchase
import app.settings2.SettingItem.JoinToClassroomClass
import app.settings2.SettingItem.LearningAid
import billing2.ProductRepository
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import com.belriria.student.model.user.CouponType
import com.belriria.student.model.user.User
import app.localization.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.action.ActionFlow
import app.action.ActionFlowFactory
import clipboard.ClipboardManagerWrapper

class SettingsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val eventBus: ClassroomEventBus,
    private val flavor: BuildFlavor,
    private val resourceProvider: ResourceProvider,
    private val clipboardManager: ClipboardManagerWrapper,
    private val productRepository: ProductRepository,
    private val appVersion: String,
    private val buildNumber: String,
    private val osVersion: Int,
    private val surveyUrl: String,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    private val publicAdministrationTaCUrl: String,
    private val publicAdministrationPPUrl: String,
) : BaseViewModelImpl(crashlytics, userRepository), SettingsViewModel {

    /**
     * Starts as false and only tracks the repository while the view is subscribed.
     */
    private val isSilentModeEnabled: StateFlow<Boolean> = appSettingsRepository
        .conversationSettings
        .stateIn(viewModelScope, whileViewSubscribed, false)

    /**
     * The repository default and the initial state value are both true, so slow audio reads as on
     * until a stored value says otherwise.
     */
    private val isSlowAudioPlaybackEnabled: StateFlow<Boolean> = userSettingsRepository
        .observeSetting(SettingKey.SLOW_AUDIO_PLAYBACK, true)
        .stateIn(viewModelScope, whileViewSubscribed, true)

    override val actions: ActionFlow<SettingsEvent> = ActionFlowFactory.create(this)

    private val _isLoading = MutableStateFlow(false)

    override val isLoading = _isLoading.asStateFlow()

    /**
     * Emits a fresh list whenever the cached user, silent mode or slow audio changes. Eager
     * sharing starts building at construction, so the list is ready before the screen subscribes;
     * it starts as empty until the first qualifying user arrives.
     */
    override val items: StateFlow<List<SettingsEntry>> =
        combine(
            userRepository.get(100L)
                .filterNotNull()
                // users without a source language code are skipped
                .filterNot { it.sourceLanguage?.code == null },
            isSilentModeEnabled,
            isSlowAudioPlaybackEnabled
        ) { settings, silentModeEnabled, slowAudioEnabled ->
            buildSettingsItems(settings, silentModeEnabled, slowAudioEnabled)
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Joining a classroom from any screen closes settings, since the subscription lives as long as
     * the view model scope.
     */
    init {
        viewModelScope.launch {
            eventBus.subscribe<ClassroomEvent.JoinedToClassroom> {
                actions.send(SettingsEvent.Close)
            }
        }
    }

    /**
     * The toast is sent only below API 33 (Tiramisu); from that version on the copy is expected to
     * be confirmed without it.
     */
    override fun onCopyUserIdClicked() {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            clipboardManager.copyToClipboard("", user.invitationCode)
            if (osVersion < Build.VERSION_CODES.TIRAMISU) {
                actions.send(SettingsEvent.ShowCopySuccessToast)
            }
        }
    }

    /**
     * Builds the ordered settings list for one user. The order of the appends is the display
     * order, and the header and divider placement depends on the DKT and public administration
     * flags, so moving a block can leave a header with no items or a stray divider.
     */
    private suspend fun buildSettingsItems(
        user: User,
        silentModeEnabled: Boolean,
        slowAudioEnabled: Boolean,
    ): List<SettingsEntry> {
        val settingsItems = mutableListOf<SettingsEntry>()

        // The non-null assertion on the source language holds because the items flow drops users
        // whose source language code is null.
        if (!user.isDktMember) {
            settingsItems += SettingsHeaderItem(title = R.string.login_header, isFirstItem = true)

            settingsItems += SettingsAuthenticationItem(
                items = MiscUtils.getLoginProviders(user.sourceLanguage!!.code, user = user)
            )
        }

        // For DKT members the login block is skipped, so the general header becomes the first
        // item.
        settingsItems += SettingsHeaderItem(
            title = R.string.settings_header_general,
            isFirstItem = user.isDktMember
        )

        settingsItems += SilentMode(enabled = silentModeEnabled)
        settingsItems += DividerItem(DividerStyle.MENU)
        settingsItems += SlowAudio(enabled = slowAudioEnabled, MenuKind.SETTINGS)

        // The theme entry appears only from API 29 (Q) up.
        if (osVersion >= Build.VERSION_CODES.Q) {
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += Theme
        }

        if (!user.isPublicAdministrationMember) {
            settingsItems += SettingsHeaderItem(
                title = R.string.settings_header_belriria_classroom,
                isFirstItem = false
            )

            settingsItems += JoinToClassroomClass
        }

        // Non-DKT, non-public-administration users get the support header here. Their items follow
        // in the block below, after the about-us block, which they never see.
        if (!user.isDktMember && user.isPublicAdministrationMember.not()) {
            settingsItems += SettingsHeaderItem(title = R.string.settings_header_support, isFirstItem = false)
        }

        if (user.isPublicAdministrationMember) {
            settingsItems += SettingsHeaderItem(
                title = R.string.settings_header_about_us,
                isFirstItem = false
            )

            settingsItems += LearningAid
        }

        // For these users the support items come first, then a second about-us header with FAQ and
        // blog.
        if (!user.isDktMember && !user.isPublicAdministrationMember) {
            settingsItems += PromotionCode
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += Survey
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += RateUs
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += LikeOnFacebook

            settingsItems += SettingsHeaderItem(title = R.string.settings_header_about_us, isFirstItem = false)

            settingsItems += Faq
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += Blog
        }

        // Terms and privacy are shown to everyone except DKT members who are not in public
        // administration. For public administration users they follow the learning aid item.
        if (user.isPublicAdministrationMember || !user.isDktMember) {
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += Terms
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += PrivacyPolicy
        }

        settingsItems += SettingsHeaderItem(R.string.settings_profile_handling, isFirstItem = false)
        settingsItems += ProDetails

        // Only the first value of the authentication flow is read, so a later login change is not
        // reflected until another input of the combine emits.
        if (userRepository.isAuthenticated().first()) {
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += RestorePurchase
        }

        if (!user.isDktMember) {
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += ConsentMode
        }

        settingsItems += DividerItem(DividerStyle.MENU)
        settingsItems += ClearCache

        if (!user.isPublicAdministrationMember) {
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += Logout
        }

        if (!user.isDktMember) {
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += DeleteProfile
        }

        if (flavor == BuildFlavor.STAGE) {
            settingsItems += DividerItem(DividerStyle.MENU)
            settingsItems += DebugUi
        }

        // The footer is always last. Time zone is given as an offset in minutes, for example 60
        // for UTC+1.
        settingsItems += ImpressumItem(
            userCode = user.invitationCode,
            proStatus = user.subscriptionState.payment.proStatusText,
            appVersion = appVersion,
            buildCode = buildNumber,
            supportEmailAddress = resourceProvider.getString(user.getUserSupportEmailRes()),
            timeZone = dateTimeProvider.getOffsetMinutes(),
        )

        return settingsItems
    }

    /**
     * Items with no action, such as headers, dividers, the switches and the footer, fall through
     * the when and do nothing.
     */
    override fun onItemClicked(item: SettingsEntry) {
        when (item) {
            Theme -> {
                actions.send(SettingsEvent.NavigateToUiModeSwitcher)
            }

            JoinToClassroomClass -> {
                actions.send(SettingsEvent.NavigateToClassroomJoin)
            }

            DebugUi -> {
                actions.send(SettingsEvent.NavigateToDebugUi)
            }

            PromotionCode -> {
                actions.send(SettingsEvent.NavigateToPromotionCode)
            }

            ProDetails -> {
                actions.send(SettingsEvent.NavigateToProDetails)
            }


            Logout -> {
                actions.send(SettingsEvent.ShowChoiceDialog(ChoiceType.Logout))
            }

            // The dialog needs the current pro state, so the user is loaded first in a coroutine.
            DeleteProfile -> {
                viewModelScope.launch {
                    val user = userRepository.getCurrentUser()
                    actions.send(SettingsEvent.ShowChoiceDialog(ChoiceType.DeleteUser(user.isPro)))
                }
            }

            RestorePurchase -> {
                viewModelScope.launch { productRepository.restorePurchases() }
            }

            ClearCache -> {
                actions.send(SettingsEvent.ShowChoiceDialog(ChoiceType.ClearCache))
            }

            RateUs -> {
                actions.send(SettingsEvent.NavigateToPlayStorePage)
            }

            LikeOnFacebook -> {
                actions.send(SettingsEvent.NavigateToFacebookPage)
            }

            Terms -> {
                viewModelScope.launch {
                    val user = userRepository.getCurrentUser()

                    // The URL depends on the user's terms type, so public administration users get
                    // their own terms and privacy pages.
                    val url = when (user.termsAndConditionsType) {
                        TermsAndConditionsType.B2C -> termsAndConditionsUrl
                        TermsAndConditionsType.PUBLIC_ADMINISTRATION -> publicAdministrationTaCUrl
                    }

                    actions.send(SettingsEvent.NavigateToWebView(url))
                }
            }

            PrivacyPolicy -> {
                viewModelScope.launch {
                    val user = userRepository.getCurrentUser()

                    val url = when (user.termsAndConditionsType) {
                        TermsAndConditionsType.B2C -> privacyPolicyUrl
                        TermsAndConditionsType.PUBLIC_ADMINISTRATION -> publicAdministrationPPUrl
                    }

                    actions.send(SettingsEvent.NavigateToWebView(url))
                }
            }

            Blog -> {
                actions.send(
                    SettingsEvent.NavigateToWebView(resourceProvider.getString(R.string.blog_url))
                )
            }

            Faq -> {
                actions.send(
                    SettingsEvent.NavigateToWebView(resourceProvider.getString(R.string.faq_url))
                )
            }

            Survey -> {
                actions.send(SettingsEvent.NavigateToWebView(surveyUrl))
            }

            LearningAid -> {
                actions.send(SettingsEvent.NavigateToWebView(resourceProvider.getString(R.string.settings_public_administration_learning_aid_url)))
            }

            ConsentMode -> {
                actions.send(SettingsEvent.NavigateToConsentModeSettings)
            }
        }
    }

    /**
     * Only switch items are valid here; any other item throws. The SilentMode switch writes
     * through setFirstOpen.
     */
    override fun onItemSwitchStateChanged(settingsListItem: SettingItem, newValue: Boolean) {
        viewModelScope.launch {
            when (settingsListItem) {
                is SilentMode -> appSettingsRepository.setFirstOpen(newValue)
                is SlowAudio -> userSettingsRepository.updateSettings(
                    settings = mapOf(SettingKey.SLOW_AUDIO_PLAYBACK to newValue)
                ).processErrors {
                    // Retry repeats the same call with the same value, so a retried write can't
                    // invert the choice.
                    setRetry("onItemSwitchStateChanged") {
                        onItemSwitchStateChanged(settingsListItem, newValue)
                    }
                }.collect()

                else -> throw IllegalArgumentException("Setting item ${settingsListItem::class} has no switch")
            }
        }
    }

    /**
     * Retry from an error screen here opens the support email rather than repeating an action.
     */
    override fun onRetryClicked() {
        baseActionsFlow.send(UserSupportResult.OpenUserSupportEmail())
    }

    /**
     * Loading is true from flow start to completion, including on error.
     */
    override fun onPromotionCodeRedeemed(code: String) {
        viewModelScope.launch {
            subscriptionRepository.redeemPromotionCode(code)
                .onStart { _isLoading.value = true }
                .onCompletion { _isLoading.value = false }
                .processErrors {

                    // On an error the promotion code screen is reopened so the user can enter the
                    // code again.
                    setOnEach {
                        actions.send(SettingsEvent.NavigateToPromotionCode)
                    }

                    setRetry("navigateToPromotionCode") {
                        actions.send(SettingsEvent.NavigateToPromotionCode)
                    }
                }
                .mapLatest { result ->
                    result.user?.let { userRepository.cacheAndReturnUser(it) }
                    // A returned user is cached before navigation, so the pro state shown
                    // afterwards is current. The coupon type picks between the pro welcome and
                    // discount success screens.
                    when (result.coupon.type) {
                        CouponType.PRO -> SettingsEvent.NavigateToBranoLor
                        CouponType.DISCOUNT -> SettingsEvent.NavigateToDiscountSuccess
                    }
                }
                .collect(actions::send)
        }
    }
}
