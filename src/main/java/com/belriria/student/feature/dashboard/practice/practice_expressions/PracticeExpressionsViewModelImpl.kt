/*
 * Drives a practice screen that lists expression categories and reacts to taps by sending one-off
 * actions on the actions flow, such as navigation or tooltip starts. Each screen appearance is
 * pushed into onScreenAppear, debounced, and turned into a getExpressionStatistics call. Derived
 * flows for the list, the lesson button and the overlays combine _isFirstLoading with
 * _expressionStatistics or the scroll flag. While _isFirstLoading is true, the list shows loading
 * placeholders and the lesson button stays disabled. Timer calls go to learningTimer, since
 * ContentStateHolder is delegated to it.
 */
package com.belriria.student.feature.dashboard.practice.practice_expressions

import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import analytics2.AnalyticsEvent
import app.base.BaseViewModelImpl
import app.content.ContentStateHolder
import app.crashlytics.ExceptionRecorder
import app.expressions.AvailabilityStatus
import app.expressions.ExpressionStatistics
import app.factory.datetime.DateTimeProvider
import app.lessoncontent.LessonSource
import app.model.BuildFlavor
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.core.LessonType
import expression.repository.ExpressionRepository
import items.ExpressionListItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.action.ActionFlow
import app.action.actionFlow
import flowutils.DebounceMode
import app.flow.debounce
import app.practice.expressions.PracticeExpressionsViewModel
import app.practice.expressions.PracticeAction
import app.practice.expressions.getExpressionStatistics
import app.practice.expressions.updatePracticeComponentsTooltipFlowShownUserSetting

class PracticeExpressionsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    dateTimeProvider: DateTimeProvider,
    private val learningTimer: ContentStateHolder,
    private val flavor: BuildFlavor,
    internal val expressionRepository: ExpressionRepository,
    internal val userSettingsRepository: UserSettingsRepository,
    private val analytics: Analytics
) : BaseViewModelImpl(crashlytics, userRepository), PracticeExpressionsViewModel, ContentStateHolder by learningTimer {

    override val actions: ActionFlow<PracticeAction> = actionFlow()

    /**
     * With no replay, an emit with no subscriber is lost; the one-slot buffer lets emit return
     * without suspending while the collector is busy.
     */
    private val onScreenAppear = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    internal val _isFirstLoading = MutableStateFlow(true)
    /**
     * Placeholder statistics until a load replaces them: zero counts, LOCKED, a 0F ratio, null and
     * no categories.
     */
    internal val _expressionStatistics = MutableStateFlow(
        ExpressionStatistics(0, 0, 0, AvailabilityStatus.LOCKED, 0F, null, emptyList())
    )
    override val expressionStatistics = _expressionStatistics.asStateFlow()

    /**
     * Emits nothing while _isFirstLoading is true, because takeUnless gives null and filterNotNull
     * drops it, so the placeholders stay until loading ends and then each category becomes one
     * item.
     */
    private val expressionCategoryItems: StateFlow<List<ExpressionListItem>> = combine(
        _isFirstLoading,
        expressionStatistics
    ) { isFirstLoading, statistics ->
        statistics.takeUnless { isFirstLoading }
    }.filterNotNull().map { statistics ->
        statistics.categories.map { category ->
            ExpressionListItem.ExpressionCategoryItem(
                id = category.id,
                category = category
            )
        }
    }.stateIn(
        viewModelScope,
        whileViewSubscribed,
        // 24 placeholder items with negative ids as the initial value
        buildList {
            // Index 1 gives id -1 and index 24 gives id -24.
            for (index in 1L..24L) {
                add(ExpressionListItem.ExpressionCategoryLoadingItem(-index))
            }
        }
    )

    /**
     * True only after loading and when the ratio is not exactly 1F, so 0.5F enables the button and
     * 1F disables it; it starts false.
     */
    private val isStartPassiveExpressionsLessonButtonEnabled = combine(
        _isFirstLoading,
        _expressionStatistics
    ) { isFirstLoading, statistics ->
        !isFirstLoading
                && (statistics.passiveActiveRatio != 1F)
    }.stateIn(viewModelScope, whileViewSubscribed, false)

    private val isScrolledToLastExpressionCategory = MutableStateFlow(false)

    /**
     * Loading alone gives true; after loading, scrolling to the last category gives false; null
     * until the combine first emits.
     */
    private val canShowOverlayViews = combine(
        _isFirstLoading,
        isScrolledToLastExpressionCategory
    ) { isFirstLoading, isScrolledToLastExpressionCategory ->
        isFirstLoading || !isScrolledToLastExpressionCategory
    }.stateIn(viewModelScope, whileViewSubscribed, null)

    init {
        // Launched before the first emit below, so onScreenAppear already has a subscriber when
        // the first signal arrives.
        viewModelScope.launch {
            onScreenAppear
                .debounce(400L, dateTimeProvider, DebounceMode.Default)
                .collectLatest {
                    // A separate job in viewModelScope, so collectLatest cancelling its block on a
                    // later signal does not cancel a load that has started.
                    viewModelScope.launch {
                        getExpressionStatistics()
                    }
                }
        }
        viewModelScope.launch {
            // Requests the first load on creation, without waiting for onStart.
            onScreenAppear.emit(Unit)
        }
    }

    override fun start() {
        learningTimer.start()
    }

    /**
     * Each onStart emits an appearance signal, and signals that arrive close together are merged
     * by the debounce before one load starts.
     */
    override fun onStart() {
        viewModelScope.launch {
            onScreenAppear.emit(Unit)
        }
    }

    /**
     * Both settings are read once with first(), and a missing value counts as false, so the
     * tooltip flow starts only when the registration flag is false and the shown flag is false.
     */
    internal suspend fun maybeShowTooltips() {
        val registeredWithAtLeastAppVersion5 = userSettingsRepository
            .getSetting(
                key = SettingKey.REGISTERED_WITH_AT_LEAST_APP_VERSION_5,
                defaultValue = false
            )
            .first()
        if (registeredWithAtLeastAppVersion5) return

        val shouldShowTooltips = !userSettingsRepository
            .getSetting(
                key = SettingKey.PRACTICE_COMPONENTS_TOOLTIP_FLOW_SHOWN,
                defaultValue = false
            )
            .first()
        if (shouldShowTooltips) {
            // Waits 500 before sending the tooltip action.
            delay(500L)
            actions.send(PracticeAction.StartPracticeComponentsTooltipFlow)
        }
    }

    override val expressions: StateFlow<List<ExpressionListItem>>
        get() = expressionCategoryItems

    override fun showExpression(item: ExpressionListItem) {
        // Only real category items navigate; loading placeholders and other item types are
        // ignored.
        when (item) {
            is ExpressionListItem.ExpressionCategoryItem -> {
                actions.send(
                    PracticeAction.NavigateToExpressionList(
                        type = ExpressionListType.Category(item.category)
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Returns the lesson-button enabled flow, which is true only after loading and while the ratio
     * is not 1F.
     */
    override val isTooltipFlowShown
        get() = isStartPassiveExpressionsLessonButtonEnabled

    /**
     * Opens the Favourite expression list.
     */
    override fun showTooltip() {
        actions.send(
            PracticeAction.NavigateToExpressionList(ExpressionListType.Favourite)
        )
    }
    /**
     * Opens the Passive expression list.
     */
    override fun hideTooltip() {
        actions.send(
            PracticeAction.NavigateToExpressionList(ExpressionListType.Passive)
        )
    }

    override val canShowOverlays
        get() = canShowOverlayViews

    override fun showOverlay() {
        // Writes the setting in a coroutine, because the update function suspends.
        viewModelScope.launch { updatePracticeComponentsTooltipFlowShownUserSetting() }
    }

    override fun dismissOverlay() {
        actions.send(PracticeAction.NavigateToExpressionStrengthInfo)
    }

    override fun onStartPassiveExpressionsLessonButtonClicked() {
        viewModelScope.launch {
            // StateFlow.first() returns the current value at once, so a tap during loading sees
            // the LOCKED placeholder and goes to sales.
            val statistics = expressionStatistics.first()
            // The when has no else branch, so a new AvailabilityStatus value would need a branch
            // here before this compiles.
            val action = when (statistics.passiveExpressionsLessonAvailabilityStatus) {
                AvailabilityStatus.LOCKED -> {
                    PracticeAction.NavigateToSales(
                        salesMode = SalesMode.FetchByPosition(
                            position = SalesPosition.LOCKED_CONTENT
                        )
                    )
                }

                AvailabilityStatus.AVAILABLE -> {
                    // Tracks both lesson-card events with a null lessonId before navigating to the
                    // passive expressions lesson.
                    analytics.track(
                        arrayOf(AnalyticsEvent.ContinueLessonCard(
                            lessonId = null,
                            lessonType = LessonType.EXPRESSION_EXERCISE,
                            lessonSource = LessonSource.PRACTICE,
                            isNextLesson = false
                        ),
                        AnalyticsEvent.RecentLessonCard(
                            lessonId = null,
                            lessonType = LessonType.EXPRESSION_EXERCISE,
                            lessonSource = LessonSource.PRACTICE,
                            isNextLesson = false
                        )),
                        force = false
                    )
                    PracticeAction.NavigateToLesson(
                        lessonArguments = LessonArguments(
                            lessonType = LessonType.EXPRESSION_EXERCISE,
                            expressionListType = ExpressionListType.Passive
                        )
                    )
                }
            }
            // Sends exactly one action for each tap.
            actions.send(action)
        }
    }

    override fun refreshStatistics() {
        // Opens the Active expression list.
        actions.send(PracticeAction.NavigateToExpressionList(ExpressionListType.Active))
    }

    override fun setOverlayVisible(visible: Boolean) {
        // True means the last category is reached, which sets canShowOverlays to false once
        // loading has ended.
        isScrolledToLastExpressionCategory.value = visible
    }
}
