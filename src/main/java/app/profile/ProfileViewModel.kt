/*
 * Holds the profile screen's state as flows built from the observed user and from user settings,
 * and sends one-off UI effects through the actions channel. Each flow driven by the user waits for
 * a non-null user before it emits its first mapped value. A snapshot of the user in oldUser, taken
 * when the info animation ends or the screen stops, is compared with each new user to decide
 * whether the previous level is shown. Every onStart emission goes through a periodic refresh and
 * then triggers a fetch, which clears the first-loading flag once it finishes.
 */
package app.profile

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.content.TimerVisibility
import app.crashlytics.ExceptionRecorder
import app.dashboard.levelchooser.getLevelDrawable
import app.defaults.LoadingState
import app.factory.crashlytics.MissedOutFeature
import app.factory.datetime.DateTimeProvider
import app.learning.LearningStats
import app.notification3.DropdownNotification
import app.localization.ResourceProvider
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import app.util.PeriodicRefreshMode
import app.util.periodicRefresh
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import feature.onboarding.items.Level
import feature.onboarding.items.LanguageChooserItem
import feature.onboarding.items.LevelItem
import feature.onboarding.items.OnboardingItemState
import feature.onboarding.items.StatefulItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    dateTimeProvider: DateTimeProvider,
    internal val userSettingsRepository: UserSettingsRepository,
    private val resourceProvider: ResourceProvider,
    private val osVersion:Int,
) : BaseViewModelImpl(crashlytics, userRepository), ProfileView {
    /**
     * Snapshot of the user, taken in onUserInfoAnimationEnd and onStop; stays null until then, so
     * no old level is shown on the first load.
     */
    override val oldUser:MutableStateFlow<User?> = MutableStateFlow(null)

    private val user: StateFlow<User?> get() = userFlow

    /**
     * Polls the repository with 100L, skips nulls and repeated equal users, and shares one
     * upstream collection. Example: a snapshot at level 3 and an update at level 4 set
     * showOldLevel to true; an update at level 3 sets it to false.
     */
    override val userFlow: StateFlow<User?> = userRepository.observeUser(100L)
        .filterNotNull()
        .distinctUntilChanged()
        .onEach { updatedUser ->
            // The old level stays visible while the user has just reached a higher one
            val oldLevel = oldUser.value?.level?.level
            _showOldLevel.value = oldLevel != null && oldLevel < updatedUser.level.level
        }
        .stateIn(
            scope = viewModelScope,
            started = whileViewSubscribed,
            initialValue = null,
        )
    /**
     * Set only by the userFlow comparison; reset by onLevelTextViewFadeOut and onStop.
     */
    internal val _showOldLevel: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val showOldLevel: StateFlow<Boolean> = _showOldLevel.asStateFlow()
    /**
     * Starts true and turns false only after the first fetch in onScreenAppeared finishes, which
     * clears isLoading in both item flows.
     */
    internal val _isFirstLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val isFirstLoading: StateFlow<Boolean> = _isFirstLoading.asStateFlow()
    
    override val actions = ActionFlowFactory.create<UiEffect>(this)
    val actionEvents = actions

    /**
     * With one extra buffer slot, an emit made while nothing holds the slot returns without
     * waiting for the collector.
     */
    private val onScreenAppear = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _dropdownNotification: MutableStateFlow<DropdownNotification?> = MutableStateFlow(null)
    override val dropdownNotification: StateFlow<DropdownNotification?> =
        _dropdownNotification.asStateFlow()

    private val isScrolledToBottom = MutableStateFlow(false)
    private val showRexNewAppReview = userSettingsRepository.getSetting(SettingKey.SHOW_REX_NEW_APP_REVIEW, false)
    /**
     * SHOW only while the review setting is true and the list is not scrolled to the bottom.
     * Before both sources have emitted, the value is UNINITIALIZED.
     */
    override val leaveReviewButtonVisibility:StateFlow<TimerVisibility>  = combine(
        isScrolledToBottom,
        showRexNewAppReview,
    ) { isScrolledBottom, showRexNewAppReview ->
        if (showRexNewAppReview && !isScrolledBottom) {
            TimerVisibility.SHOW
        } else {
            TimerVisibility.HIDE
        }
    }.stateIn(scope = viewModelScope, started = whileViewSubscribed, initialValue = TimerVisibility.UNINITIALIZED)

    /**
     * True unless the user belongs to either of the two member groups checked here.
     */
    override val showMissingFeatures: StateFlow<Boolean> =
        userRepository.observeUser(100L)
            .filterNotNull()
            .map { user ->
                !user.isDktMember && !user.isPublicAdministrationMember
            }
            .stateIn(
                scope = viewModelScope,
                started = whileViewSubscribed,
                initialValue = false,
            )

    /**
     * Placeholder shown before a user with a target language arrives; each emitted item is a copy
     * of it with the icon, title and loading flag filled in.
     */
    private val defaultLanguageItem = LanguageChooserItem(
        state = OnboardingItemState.DEFAULT,
        isLoading = true,
        language = TargetLanguage(
            parentLanguageRes = LanguageRes.EN,
            courses = emptyList(),
            isEnabled = true,
        ),
    )

    private val defaultLanguageLevelItem = LevelItem(
        state = OnboardingItemState.DEFAULT,
        level = 0,
    )

    /**
     * The filter drops users without a target language, which is what makes the two non-null
     * assertions below hold. A change to isFirstLoading alone also emits a new copy.
     */
    override val currentLanguage: StateFlow<StatefulItem<Int?>?> = combine(
        isFirstLoading,
        user.filterNotNull().filter { it.targetLanguage != null },
    ) { isFirstLoading, user ->
        defaultLanguageItem.copy(
            isLoading = isFirstLoading,
            iconRes = user.targetLanguage!!.selectedIconRes,
            titleRes = user.targetLanguage!!.nameResId,
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = defaultLanguageItem,
    )

    override val currentLevel: StateFlow<StatefulItem<String>?> = combine(
        isFirstLoading,
        user.filterNotNull(),
    ) { isFirstLoading, user ->
        val levelNameDetails = user.currentLevelNameDetails
        // Technical courses take their icon from the level details in the SELECTED state, so a
        // null icon there throws. Other courses look up the Level entry with the same level
        // number, and first throws if no entry matches.
        val currentLevelDrawable = if (user.targetLanguage?.learnedCourse?.courseRes?.isTechnical == true) {
            levelNameDetails.icon!!.getLevelDrawable(OnboardingItemState.SELECTED)
        } else {
            Level.entries.first { it.level == levelNameDetails.level }.levelChooserIconId!!
        }
        defaultLanguageLevelItem.copy(
            subTitle = levelNameDetails.displayLevel,
            title = levelNameDetails.displayName.orEmpty(),
            isLoading = isFirstLoading,
            level = levelNameDetails.level,
            iconRes = currentLevelDrawable,
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = defaultLanguageLevelItem,
    )

    internal val _learningResults = MutableStateFlow<LearningStats?>(null)
    override val learningResults: StateFlow<LearningStats?> = _learningResults.asStateFlow()

    /**
     * Every onStart emission passes through periodicRefresh with 400L and the date-time provider,
     * and each value it lets through starts a fetch.
     */
    init {
        viewModelScope.launch {
            onScreenAppear
                .periodicRefresh(400L, dateTimeProvider, PeriodicRefreshMode.DEFAULT)
                .collect { onScreenAppeared() }
        }
    }

    private fun onScreenAppeared() {
        viewModelScope.launch {
            FetchUserWithLearningResultsCoroutine(this@ProfileViewModel).run()
            // Runs only after run() returns, so the items leave their loading state once the first
            // fetch has finished.
            _isFirstLoading.value = false
        }
    }

    /**
     * Returns without sending anything for users who have the version-5 registration setting.
     * Otherwise the tooltip starts after a 300 ms wait, and only if it was not shown before and
     * the OS version is at least Q (API 29).
     */
    internal suspend fun shouldShowProfileTooltip() {
        val registrationAppVersion = userSettingsRepository.getSetting(
            SettingKey.REGISTERED_WITH_AT_LEAST_APP_VERSION_5,
            false,
        ).first()
        if (registrationAppVersion) {
            return
        }
        val profileTooltipSetting = userSettingsRepository.getSetting(
            SettingKey.PROFILE_SETTINGS_TOOLTIP_SHOWN,
            false,
        ).first()
        if (!profileTooltipSetting && (osVersion >= Build.VERSION_CODES.Q)) {
            delay(300)
            actions.send(UiEffect.StartProfileSettingsTooltip)
        }
    }
    
    override fun onCloseClicked() {
        actions.send(UiEffect.NavigateToSettings)
    }

    override fun onUserInfoAnimationEnd() {
        // Saves the user now on screen as the baseline for the next level comparison.
        oldUser.value = user.value
    }

    override fun onEditClicked() {
        actions.send(UiEffect.NavigateToTargetLanguageChooser)
    }

    override fun onLeaderboardClicked() {
        actions.send(UiEffect.NavigateToInfo(InfoType.MissingFeature(MissedOutFeature.LEADERBOARD)))
    }

    /**
     * The notification content is set before the show effect. The hide effect follows after 3000
     * ms, and the content is cleared 300 ms after that, so it stays set while the hide effect is
     * handled.
     */
    override fun onUserSentAppReview() {
        viewModelScope.launch {
            _dropdownNotification.value = object : DropdownNotification {
                override val title = resourceProvider.getString(R.string.profile_app_review_success_title)
                override val subTitle = resourceProvider.getString(R.string.profile_app_review_success_description)
                override val showUpperLabel = false
            }
            actions.send(UiEffect.ShowAppReviewSuccess)
            delay(3000)
            actions.send(UiEffect.HideAppReviewSuccess)
            delay(300)
            _dropdownNotification.value = null
        }
    }

    override fun onLevelTextViewFadeIn() {
        viewModelScope.launch {
            delay(600)
            // Waits 600 ms, then takes the first non-null user. The ring chart animates from 0 up
            // to that user's levelUpRatio.
            val userProgress = user.filterNotNull().first().level.levelUpRatio
            actions.send(
                UiEffect.PlayRingChartAnimation(
                    oldPercentage = 0F,
                    percentage = userProgress,
                    false,
                )
            )
        }
    }

    override fun onHelpClicked() {
        actions.send(UiEffect.NavigateToLevelChooser)
    }

    override fun onCertificatesClicked() {
        actions.send(UiEffect.NavigateToInfo(InfoType.MissingFeature(MissedOutFeature.CERTIFICATES)))
    }

    override fun onLevelTextViewFadeOut() {
        // Once the level text has faded out, the old level stays hidden until a later user update
        // shows a level increase again.
        _showOldLevel.value = false
    }

    override fun onShareClicked() {
        actions.send(UiEffect.NavigateToLeaveReview)
    }

    override fun setScrolledToBottom(scrolledToBottom: Boolean) {
        isScrolledToBottom.value = scrolledToBottom
    }

    /**
     * Emits inside a coroutine, so onStart returns without waiting even if the buffer slot is
     * taken.
     */
    override fun onStart() {
        viewModelScope.launch {
            onScreenAppear.emit(Unit)
        }
    }

    override fun onStop() {
        // Saves a new baseline and hides the old level, so a level gained while the screen was
        // stopped does not show the old level again on return.
        oldUser.value = user.value
        _showOldLevel.value = false
    }

    override fun onFirstItemAnimationFinished() {
        viewModelScope.launch {
            // Both steps run one after the other in the same coroutine, so the setting update
            // finishes before the tooltip settings are read.
            UpdateTooltipFlowSettingCoroutine(this@ProfileViewModel).run()
            shouldShowProfileTooltip()
        }
    }
}
