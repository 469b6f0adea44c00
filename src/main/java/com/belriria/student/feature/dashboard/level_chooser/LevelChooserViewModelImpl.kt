/*
 * Drives a level-picker screen by combining the user, the screen mode, the chosen level and the
 * loaded level progressions into a list of level items and several boolean flows. The mode set
 * through setMode is the trigger: its first non-null value sets the initial selection and may
 * start an immediate update to level 0. Taps change selectedLevel, which rebuilds the items. The
 * continue button then either emits an action or starts a level update, depending on the mode.
 * Helper classes launched in init receive this instance and run in viewModelScope alongside it.
 */
package com.belriria.student.feature.dashboard.level_chooser

import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.content.repository.ContentRepository
import app.crashlytics.ExceptionRecorder
import app.dashboard.levelchooser.LevelChooserViewModel
import app.dashboard.levelchooser.getLevelDrawable
import app.dashboard.levelchooser.LevelProgressionsLoader
import app.lessoncontent.LessonSource
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.user.User
import feature.onboarding.items.Level
import feature.onboarding.items.LevelItem
import feature.onboarding.items.OnboardingItemState
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import levels.LevelProgressions
import app.action.ActionFlow
import app.action.ActionFlowFactory

class LevelChooserViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val contentRepository: ContentRepository,
    private val analytics: Analytics,
) : BaseViewModelImpl(crashlytics, userRepository), LevelChooserViewModel {

    private val user: StateFlow<User?>

    override val actions = ActionFlowFactory.create<LevelChooserAction>(this)

    /**
     * Internal visibility lets code in the same module, including the helpers built with this
     * instance in init, read and write these flows.
     */
    internal val _isLoading: MutableStateFlow<Boolean>
    private val isLoading: StateFlow<Boolean>

    internal val selectedLevel: MutableStateFlow<Level?>
    internal val levelProgressions: MutableStateFlow<LevelProgressions?>

    private val _mode = MutableStateFlow<LevelChooserMode?>(null)
    private val mode: StateFlow<LevelChooserMode?>

    /**
     * Emits the first non-null mode once and then completes, so each collector reacts to the
     * initial mode only. Later setMode calls do not reach it.
     */
    private val firstMode: Flow<LevelChooserMode>

    private val isCancelable: StateFlow<Boolean>
    private val showPlacementTestButton: StateFlow<Boolean>

    private val items: StateFlow<List<LevelItem>>

    init {
        user = userRepository.getUserFlow(100L)
            .stateIn(viewModelScope, whileViewSubscribed, null)

        _isLoading = MutableStateFlow(false)
        isLoading = _isLoading.asStateFlow()

        selectedLevel = MutableStateFlow(null)
        levelProgressions = MutableStateFlow(null)

        mode = _mode.asStateFlow()
        firstMode = mode.filterNotNull().take(1)

        // Loading always wins, so the result is false while loading. Otherwise the result depends
        // on the mode: SelectLevel gives true, ChangeLevel needing a default gives false, and null
        // gives true. The eager state holds false until the first combination runs.
        isCancelable = combine(
            isLoading,
            mode,
        ) { isLoading, mode ->
            if (isLoading) return@combine false

            when (mode) {
                is LevelChooserMode.SelectLevel -> true
                is LevelChooserMode.ChangeLevel -> !mode.isSetDefaultLevelNeeded
                null -> true
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Stays false until both a mode and a user exist, because both inputs are filtered for
        // non-null values.
        showPlacementTestButton = combine(mode.filterNotNull(), user.filterNotNull()) { mode, user ->
            mode !is LevelChooserMode.SelectLevel && !user.isPublicAdministrationMember
        }
            .stateIn(viewModelScope, whileViewSubscribed, false)

        // Thirteen DEFAULT placeholders for levels 0 to 12, shown until progressions, mode and
        // user have all emitted.
        val loadingItems = List(13) { position ->
            LevelItem(state = OnboardingItemState.DEFAULT, level = position)
        }

        items = combine(
            selectedLevel,
            levelProgressions.filterNotNull(),
            mode.filterNotNull(),
            user.filterNotNull()
        ) { selectedLevel, progressions, mode, user ->
            progressions.progressions.map { progression ->
                val selected = selectedLevel?.let { it.level == progression.level } ?: false
                val disabled = !progression.isEnabled
                // Disabled is checked first. For example, a progression at level 3 that is not
                // enabled shows DISABLED even when level 3 is selected.
                val state = when {
                    disabled -> OnboardingItemState.DISABLED
                    selected -> OnboardingItemState.SELECTED
                    else -> OnboardingItemState.DEFAULT
                }
                // Technical courses take the progression's own icon, varied by state. Other
                // courses use the fixed icon of the Level entry with the same number. Each
                // progression level must match a Level entry that has an icon, or first() or !!
                // throws.
                val levelIconId = if (user.targetLanguage?.learnedCourse?.courseRes?.isTechnical == true) {
                    progression.levelNameDetails.icon!!.getLevelDrawable(state)
                } else {
                    Level.entries.first { progression.level == it.level }.levelChooserIconId!!
                }
                LevelItem(
                    state = state,
                    title = progression.title,
                    subTitle = progression.subtitle,
                    isLoading = false,
                    showEdit = false,
                    level = progression.level,
                    iconRes = levelIconId,
                    progress = if (mode is LevelChooserMode.SelectLevel) null else progression.languageProgress
                )
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, loadingItems)

        viewModelScope.launch {
            // Apply level 0 right away when the first mode asks for the default level
            firstMode
                .filterIsInstance<LevelChooserMode.ChangeLevel>()
                .filter { it.isSetDefaultLevelNeeded }.collectLatest {
                    // Passes localeChange false, unlike the continue button in ChangeLevel mode,
                    // which passes true.
                    val selectedLevel = 0

                    launchLevelSelection(selectedLevel, false)
                }
        }

        // Sets the starting selection from the first mode. SelectLevel uses the previously chosen
        // level, and ChangeLevel uses level 0 or the user's current level.
        viewModelScope.launch {
            firstMode.collectLatest {
                val level = when (it) {
                    is LevelChooserMode.SelectLevel -> Level.fromLevel(it.previousLevelNameDetails.level)
                    is LevelChooserMode.ChangeLevel -> {
                        if (it.isSetDefaultLevelNeeded) {
                            Level.LEVEL_0
                        } else {
                            Level.fromLevel(userRepository.getCurrentUser().currentLevel)
                        }
                    }
                }
                selectedLevel.value = level
            }
        }

        viewModelScope.launch {
            LevelProgressionsLoader(this@LevelChooserViewModelImpl).load()
        }

        viewModelScope.launch {
            ScrollToSelectedLevelContinuation(this@LevelChooserViewModelImpl)()
        }
    }

    /**
     * If setProgressionId runs before the first mode arrives, its selection is replaced here,
     * because the init collector assigns selectedLevel when that mode appears.
     */
    override fun setMode(mode: LevelChooserMode) {
        _mode.value = mode
    }


    override val isCancelableFlow: StateFlow<Boolean> get() {
        return isCancelable
    }

    override val isLoadingFlow: StateFlow<Boolean> get() {
        return showPlacementTestButton
    }

    override val isBottomSheetVisibleFlow: StateFlow<Boolean> get() {
        return isLoading
    }

    override val userFlow: StateFlow<User?> get() {
        return user
    }

    override val levelProgressionsFlow: StateFlow<List<LevelItem>> get() {
        return items
    }

    override val modeFlow: StateFlow<LevelChooserMode?> get() {
        return mode
    }

    fun getActionEvents(): ActionFlow<LevelChooserAction> {
        return actions
    }

    override fun onContinueButtonClicked() {
        viewModelScope.launch {
            // Ignores the tap while this flow reads true. On a StateFlow, first() returns the
            // current value at once.
            if (isBottomSheetVisibleFlow.first()) return@launch

            // Suspends until some level is selected, then logs it before reading the mode.
            val selectedLevel = selectedLevel.filterNotNull().first().level

            analytics.log(AnalyticsEvent.LevelSelected(selectedLevel))

            val mode = mode.filterNotNull().first()

            when (mode) {
                is LevelChooserMode.SelectLevel -> {
                    val progressions = levelProgressions.filterNotNull().first()

                    // first() throws if no loaded progression has the selected level number.
                    val level = progressions.progressions.first { level ->
                        level.level == selectedLevel
                    }

                    actions.emit(LevelChooserAction.SendSelectedLevelNameDetailsAndDismiss(level.levelNameDetails))
                }

                is LevelChooserMode.ChangeLevel -> {
                    // A level change from this screen passes localeChange true.
                    launchLevelSelection(selectedLevel, true)
                }
            }
        }
    }

    override fun onSolvePlacementTestButtonClicked() {
        viewModelScope.launch {
            // Logs the level event with -1, then the two lesson-card events, and emits the
            // placement-test action only after logging.
            analytics.log(AnalyticsEvent.LevelSelected(-1))

            val lessonType = LessonType.PLACEMENT_TEST

            analytics.logEvents(
                AnalyticsEvent.ContinueLessonCard(lessonType = lessonType, lessonSource = LessonSource.HOME),
                AnalyticsEvent.RecentLessonCard(lessonType = lessonType, lessonSource = LessonSource.HOME)
            )

            actions.emit(
                LevelChooserAction.StartPlacementTest(
                    LessonArguments(lessonType = LessonType.PLACEMENT_TEST)
                )
            )
        }
    }

    override fun onLevelSelected(item: LevelItem) {
        viewModelScope.launch {
            if (isBottomSheetVisibleFlow.first()) return@launch

            // Disabled items can never become the selection. Taps are also dropped while the flow
            // checked above is true.
            if (item.state == OnboardingItemState.DISABLED) return@launch

            // Throws if the item's level has no matching Level entry.
            val selectedLevel = Level.entries.first { it.level == item.level }

            this@LevelChooserViewModelImpl.selectedLevel.value = selectedLevel
        }
    }

    override fun setProgressionId(progressionId: Int?) {
        // A null id leaves the current selection unchanged.
        if (progressionId != null) {
            selectedLevel.value = Level.fromLevel(progressionId)
        }
    }

    /**
     * Runs independently of the caller: it returns as soon as the coroutine is launched, before
     * the update finishes.
     */
    internal fun launchLevelSelection(level: Int, localeChange: Boolean) {
        viewModelScope.launch {
            UpdateUserLevelContinuation(this@LevelChooserViewModelImpl, level, localeChange)()
        }
    }

}
