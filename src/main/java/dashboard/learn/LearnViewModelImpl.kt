/*
 * Builds the learn screen's state for the user's current level. It loads level info and the
 * content skeleton together, then combines them with the user, per-lesson progress and
 * lock-animation ids into display items. Lesson progress is fetched only for the index range the
 * view reports, inside a separate MainScope that is cancelled on pause and on reload events. Topic
 * and bonus headers become section indicators, and list positions are mapped back to a tab index.
 * Once the view reports layout, the level's next lesson drives a delayed centred scroll and the
 * up/down arrow state, and all navigation goes out through `actions`.
 */
package dashboard.learn

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import analytics2.Analytics
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.content.ContentStateHolder
import app.content.TimerVisibility
import app.content.repository.ContentRepository
import app.crashlytics.ExceptionRecorder
import app.engagement.HomeTooltipController
import app.expressions.AvailabilityStatus
import app.factory.datetime.DateTimeProvider
import app.lesson.LessonCompletionStatus
import app.lesson.LessonProgress
import lesson.repository.LessonRepository
import lessons.LessonIllustration
import lessons.LessonListItem
import lessons.LessonListItem.BonusLessonsGroup
import lessons.LessonListItem.LessonData as Lesson
import lessons.LessonListItem.LessonGroup
import lessons.LessonListItem.NextLevel
import lessons.LessonListItem.Topic
import lessons.LessonType2
import app.level.LevelInfo
import app.level.toLevelInfo
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import dashboard.learn.ArrowVisibility
import app.level.items.LineDecoratorAppearance
import app.level.items.ContinueAction
import app.level.items.HeaderType
import app.level.items.ListItem
import app.level.items.ListItem.HeaderItem
import app.level.items.ListItem.LessonGroupItem
import app.level.items.ListItem.LevelContentLessonItem
import app.level.items.ListItem.NextLevelItem
import app.level.items.loadingLearnItems
import app.model.BuildFlavor
import retry.RetryController
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.StartupAction
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.user.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * Members of ContentStateHolder and HomeTooltipController are forwarded to learningTimer and
 * userEngagementController, except those this class overrides, such as start.
 */
class LearnViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val userSettingsRepository: UserSettingsRepository,
    private val contentRepository: ContentRepository,
    internal val lessonRepository: LessonRepository,
    private val flavor: BuildFlavor,
    private val dateTimeProvider: DateTimeProvider,
    internal val learningTimer: ContentStateHolder,
    private val eventBus: ClassroomEventBus,
    internal val analytics: Analytics,
    internal val userEngagementController: HomeTooltipController,
    internal val appSettingsRepository: AppSettingsRepository,
    internal val retryController: RetryController,
) : BaseViewModelImpl(crashlytics, userRepository),
    LearnView, ContentStateHolder by learningTimer, HomeTooltipController by userEngagementController {
    /**
     * The inclusive index range of list items whose lesson progress loadLessonsProgress fetches.
     * scrollToPosition sets it.
     */
    internal var indexFromLoadItems = 0
    internal var indexToLoadItems = 0
    /**
     * While true, highlightLesson stops pushing visible positions into
     * firstCompletelyVisibleItemIndex, so the selected tab is not changed by the scroll.
     * showEmptyState sets it, and hideProgress or showSnackbar clears it.
     */
    private var isAutomaticScrollInProgress = false

    override val actions: ActionFlow<NavigationEvent> = ActionFlowFactory.create(this)

    private val _user = MutableStateFlow<User?>(null)
    override val user = _user.asStateFlow()

    /**
     * Progress keyed by lesson id. Collectors merge into it rather than replace it, and a lesson
     * with no entry is rendered as loading.
     */
    internal val lessonsProgress = MutableStateFlow<Map<Long, LessonProgress>>(emptyMap())
    /**
     * Stays null until the first load, which blocks every combine that filters it.
     * resetLevelContent sets it to an empty list, which produces the placeholder items.
     */
    internal val contentSkeleton = MutableStateFlow<List<LessonListItem>?>(null)
    /**
     * Lesson ids whose lock icon should animate. A click on a locked bonus lesson adds an id, and
     * onLessonActionClicked removes it.
     */
    private val lessonIdsToAnimateLockIcon = MutableStateFlow<Set<Long>>(emptySet())

    private val firstCompletelyVisibleItemIndex = MutableStateFlow(0)
    private val selectedTabIndex = MutableStateFlow(0)

    private val _currentLevelInfo = MutableStateFlow<LevelInfo?>(null)
    internal val currentLevelInfo = _currentLevelInfo.asStateFlow()
    override val lessonState: StateFlow<LevelInfo?> get() = currentLevelInfo

    /**
     * True from the start of a level load until its flow completes. While it is true, onResume
     * skips its user and level refresh.
     */
    internal val isCurrentLevelInfoLoading = MutableStateFlow(false)
    /**
     * Cleared by every load and set by openNextLesson. Until it is set,
     * nextLessonToContinueWithIndex stays null.
     */
    internal val isLevelContentLaidOut = MutableStateFlow(false)

    /**
     * Skeleton index of the level's next lesson. It is null before layout or when that lesson is
     * not in the skeleton.
     */
    internal val nextLessonToContinueWithIndex = MutableStateFlow<Int?>(null)

    private val _fabState = MutableStateFlow<ArrowVisibility>(ArrowVisibility.Hidden)
    private val fabState = _fabState.asStateFlow()
    private val _isLevelLoading = MutableStateFlow(true)
    internal val isLevelLoading = _isLevelLoading.asStateFlow()
    /**
     * Holds -1 until the view first reports its visible range.
     */
    private val lastVisibleItemIndex = MutableStateFlow(-1)

    /**
     * Emits only after level info, a skeleton and a user are all non-null. Any later change to
     * progress or lock animations rebuilds the whole list. Eager sharing makes loadingLearnItems
     * the value until then.
     */
    private val levelContentItems: StateFlow<List<ListItem>> = combine(
        currentLevelInfo.filterNotNull(),
        contentSkeleton.filterNotNull(),
        userRepository.get(100L).filterNotNull(),
        lessonsProgress,
        lessonIdsToAnimateLockIcon,
    ) { levelInfo, skeleton, user, lessonsProgress, lessonIdsToAnimateLockIcon ->
        if (skeleton.isEmpty()) {
            // An empty skeleton comes from resetLevelContent, so the list shows placeholders while
            // a reload runs.
            loadingLearnItems
        } else {
            skeleton.mapIndexed { index, item ->
                // The neighbouring items decide which connector arrows a lesson shows.
                val previousItem = if (index > 0) skeleton[index - 1] else null
                // Example of connector lines: a lesson after a Topic and before another lesson
                // gets SHOW_BOTTOM, and a lesson between two lessons gets SHOW_BOTH.
                val nextItem = if (index < skeleton.lastIndex) skeleton[index + 1] else null
                when (item) {
                    is Topic -> {
                        val currentLevel = user.currentLevel
                        // When the level has no progress entry for this topic, a topic header
                        // shows 0 of 0. A bonus header gets null counts instead.
                        val topicProgress = levelInfo.level.topicsProgress.firstOrNull { it.topicId == item.id }
                        HeaderItem(
                            item.id,
                            false,
                            item.title,
                            item.subTitle,
                            topicProgress?.completedLessonCount ?: 0,
                            topicProgress?.lessonCount ?: 0,
                            item.levelContentHeaderIcon,
                            HeaderType.Topic(currentLevel),
                        )
                    }

                    is LessonGroup -> LessonGroupItem(
                        item.id,
                        false,
                        item.title,
                        item.subTitle,
                        item.lessonGroupNumber,
                    )

                    is BonusLessonsGroup -> {
                        val topicProgress = levelInfo.level.topicsProgress.firstOrNull { it.topicId == item.id }
                        HeaderItem(
                            item.id,
                            false,
                            item.title,
                            item.subTitle,
                            topicProgress?.completedLessonCount,
                            topicProgress?.lessonCount,
                            LessonIllustration.BONUS,
                            HeaderType.Bonus,
                        )
                    }

                    is Lesson -> {
                        val isPro = user.isPro
                        val lessonProgress = lessonsProgress[item.id]
                        // With no progress entry yet, the lesson counts as loading and is shown
                        // locked. Otherwise its availability decides.
                        val isLoading = !lessonsProgress.containsKey(item.id)
                        val isLocked = isLoading || if (lessonProgress != null) {
                            lessonProgress.availability == AvailabilityStatus.LOCKED
                        } else {
                            item.lessonType == LessonType2.BONUS
                        }
                        // Loading lessons draw no connector lines, so the placeholders do not
                        // appear linked.
                        val arrowVisibility = if (isLoading) {
                            LineDecoratorAppearance.SHOW_NONE
                        } else {
                            val isPreviousLesson = previousItem is Lesson
                            when {
                                isPreviousLesson && nextItem is Lesson -> LineDecoratorAppearance.SHOW_BOTH
                                isPreviousLesson && nextItem !is Lesson -> LineDecoratorAppearance.SHOW_TOP
                                !isPreviousLesson && nextItem is Lesson -> LineDecoratorAppearance.SHOW_BOTTOM
                                else -> LineDecoratorAppearance.SHOW_NONE
                            }
                        }
                        // Only the level's next lesson carries a continue action. If it is locked
                        // and the user is not pro, the action becomes CONTINUE_WITH_PRO.
                        val continueAction = when {
                            item.id != levelInfo.level.nextLesson.id -> null
                            isLocked && !isPro -> ContinueAction.CONTINUE_WITH_PRO
                            else -> ContinueAction.CONTINUE
                        }
                        // The subtitle comes from progress when present. Otherwise the skeleton's
                        // subtitle is used, but only if the lesson has no stars.
                        LevelContentLessonItem(
                            item.id,
                            isLoading,
                            item.title,
                            lessonProgress?.subTitle ?: if (lessonProgress?.stars == null) item.subTitle else null,
                            item.lessonType,
                            lessonProgress?.stars,
                            lessonProgress?.completionStatus ?: LessonCompletionStatus.NOT_COMPLETED,
                            isLocked,
                            lessonIdsToAnimateLockIcon.contains(item.id),
                            arrowVisibility,
                            continueAction,
                            statusDetails = lessonProgress?.statusDetails,
                        )
                    }

                    is NextLevel -> NextLevelItem(
                        item.id,
                        item.title,
                        item.subTitle,
                        !levelInfo.level.isCompleted,
                    )
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, loadingLearnItems)

    /**
     * Each indicator's id is the skeleton index of its header, found by indexOf. For example, the
     * skeleton [Topic, Lesson, Lesson, BonusLessonsGroup, Lesson] gives ids 0 and 3.
     */
    override val sectionIndicators: StateFlow<List<SectionIndicator>> =
        contentSkeleton
            .filterNotNull()
            .mapLatest { skeleton ->
                skeleton
                    .filter { item -> item is Topic || item is BonusLessonsGroup }
                    .map { item ->
                        SectionIndicator(
                            skeleton.indexOf(item),
                            when (item) {
                                is Topic -> item.title
                                is BonusLessonsGroup -> item.title
                                else -> throw IllegalArgumentException("")
                            },
                        )
                    }
            }
            .stateIn(
                scope = viewModelScope,
                started = sharingStarted,
                initialValue = emptyList(),
            )

    /**
     * Pro users never see the timer. For other users it shows until the last visible index equals
     * the last index of the current list; with 20 items, a last visible index of 19 hides it. It
     * stays UNINITIALIZED until a user arrives.
     */
    private val timerVisibility = combine(
        lastVisibleItemIndex,
        user.filterNotNull(),
    ) { lastVisibleItemIndex, user ->
        when {
            user.isPro -> TimerVisibility.HIDE
            lastVisibleItemIndex != lessons.first().lastIndex -> TimerVisibility.SHOW
            else -> TimerVisibility.HIDE
        }
    }.stateIn(viewModelScope, sharingStarted, initialValue = TimerVisibility.UNINITIALIZED)

    /**
     * Compared in onResume for the daily reload, and sent as epoch millis with NavigateToLesson.
     */
    private var contentSkeletonTimestamp = dateTimeProvider.now()
    /**
     * Kept apart from viewModelScope so the progress collectors can be cancelled on their own.
     */
    private var lessonProgressScope = MainScope()

    init {
        // The level load starts before the collectors below subscribe; they read state flows, so
        // they still see its latest values.
        loadLevelContentItems()
        viewModelScope.launch { syncTimer() }
        viewModelScope.launch { HomeTooltipSubscriber(this@LearnViewModelImpl)() }

        viewModelScope.launch {
            userRepository.get(100L).collect { user ->
                _user.value = user
            }
        }

        viewModelScope.launch {
            // collectLatest emits SelectActiveTab for each new tab index.
            selectedTabIndex.collectLatest { index ->
                actions.emit(NavigationEvent.SelectActiveTab(index))
            }
        }

        viewModelScope.launch {
            // Maps the top visible row to the section that contains it.
            firstCompletelyVisibleItemIndex.collectLatest { index ->
                selectedTabIndex.value = getSectionIndexForPosition(index)
            }
        }

        viewModelScope.launch {
            sectionIndicators
                .filterNot { indicators -> indicators.isEmpty() }
                .collectLatest { indicators ->
                    delay(500)
                    // The 500 ms delay combined with collectLatest means a newer indicator list
                    // arriving within that time cancels the pending refresh.
                    actions.emit(NavigationEvent.RefreshTabs(indicators))
                }
        }

        viewModelScope.launch {
            // Recomputes the next-lesson index whenever the level info, the skeleton or the layout
            // flag changes. It yields null while the content is not laid out.
            combine(
                getCurrentLevelInfo().filterNotNull(),
                contentSkeleton.filterNotNull(),
                isLevelContentLaidOut,
            ) { levelInfo, skeleton, isContentLaidOut ->
                if (isContentLaidOut) {
                    skeleton
                        .indexOfFirst { item -> item is Lesson && levelInfo.level.nextLesson.id == item.id }
                        .takeIf { index -> index != -1 }
                } else {
                    null
                }
            }.collectLatest { index ->
                nextLessonToContinueWithIndex.value = index
            }
        }

        viewModelScope.launch {
            nextLessonToContinueWithIndex
                .filterNotNull()
                .collectLatest { index ->
                    delay(500)
                    // After 500 ms, scrolls to the next lesson centred and syncs the tab. A newer
                    // index cancels a pending scroll.
                    scrollToTab(index)
                }
        }

        viewModelScope.launch {
            // A reload event cancels the running progress collectors, clears the map so the
            // lessons show as loading, and refetches the current range.
            eventBus.subscribe(ClassroomEvent.ReloadLessons::class) {
                resetLessonProgressScope()
                loadLessonsProgress()
            }
        }

        viewModelScope.launch {
            // drop(1) skips the language present at subscription, so only an actual change of
            // target language rebuilds the level.
            userRepository.get(100L).map { it?.targetLanguage }.distinctUntilChanged().drop(1).collect {
                hideEmptyState()
            }
        }
    }

    /**
     * Returns the screen to its loading state. Setting the skeleton to an empty list, not null,
     * makes levelContentItems emit placeholders at once. The null level info is filtered out, so
     * the combine keeps its last level.
     */
    private fun resetLevelContent() {
        isLevelContentLaidOut.value = false
        _isLevelLoading.value = true
        _currentLevelInfo.value = null
        contentSkeleton.value = emptyList()
    }

    /**
     * A cancelled scope cannot start coroutines, so a fresh MainScope replaces it before later
     * progress loads.
     */
    fun resetLessonProgressScope() {
        lessonProgressScope.cancel()
        lessonProgressScope = MainScope()
        lessonsProgress.value = emptyMap()
    }

    private suspend fun getUserCurrentLevel(): Int = userRepository.getCurrentUser().currentLevel

    private fun updateContentSkeletonTimestamp() {
        contentSkeletonTimestamp = dateTimeProvider.now()
    }

    /**
     * Emits the scroll, then moves the tab selection to the section holding that index.
     */
    private fun scrollToTab(index: Int) {
        actions.emit(
            NavigationEvent.ScrollLevelContentToIndex(index, ScrollAlignment.CENTER),
        )
        selectedTabIndex.value = getSectionIndexForPosition(index)
    }

    /**
     * Section i covers skeleton indices from indicator i's id up to the next indicator's id; the
     * last section runs to the skeleton's size. With ids 0 and 3 and five items, position 2 gives
     * 0 and position 4 gives 1. An unmatched position returns 0.
     */
    fun getSectionIndexForPosition(position: Int): Int {
        val indicators = sectionIndicators.value
        indicators.forEachIndexed { index, indicator ->
            val sectionEnd = if (index < indicators.lastIndex) {
                indicators[index + 1].id
            } else {
                contentSkeleton.value!!.size
            }
            if (position in indicator.id until sectionEnd.toLong()) {
                return index
            }
        }
        return 0
    }

    private fun loadLessonsProgress() {
        viewModelScope.launch {
            // Waits for the first non-null skeleton, then keeps only the lesson ids inside the
            // inclusive visible range.
            val lessonIds = contentSkeleton.filterNotNull().first()
                .filterIndexed { index, _ -> index in indexFromLoadItems..indexToLoadItems }
                .filterIsInstance<Lesson>()
                .map { lesson -> lesson.id }
            observeLessonsProgress(lessonIds)
        }
    }

    private fun observeLessonsProgress(lessonIds: List<Long>) {
        // Each call adds another collector to lessonProgressScope. Results are merged atomically
        // through update, so overlapping ranges just overwrite the same keys.
        lessonProgressScope.launch {
            lessonRepository.fetchByIds(lessonIds).collect { progress ->
                lessonsProgress.update { it + progress.associateBy { lessonProgress -> lessonProgress.lessonId } }
            }
        }
    }

    private fun openLesson(lessonItem: LevelContentLessonItem) {
        viewModelScope.launch {
            // Sends the lesson id, its converted type and the skeleton's load time in epoch
            // millis.
            actions.emit(NavigationEvent.NavigateToLesson(lessonItem.id, lessonItem.lessonType.toLessonType(), contentSkeletonTimestamp.toInstant().toEpochMilli()))
        }
    }

    private fun openNextLevel() {
        viewModelScope.launch {
            // The level is raised before the reload, so loadLevelContentItems reads the new level.
            userRepository.updateLevel(getUserCurrentLevel() + 1)
            resetLevelContent()
            loadLevelContentItems()
        }
    }

    /**
     * zip pairs each level info with the skeleton emitted at the same position, so both are
     * published together. Clearing the layout flag keeps the next-lesson index null until the view
     * reports layout again. On error, the registered retry calls this method again.
     */
    fun loadLevelContentItems() {
        isLevelContentLaidOut.value = false

        viewModelScope.launch {
            val level = getUserCurrentLevel()
            userRepository.getCurrentLevelInfo(level).map { it.toLevelInfo() }
                .zip(contentRepository.getContentByLevel(level)) { levelInfo, skeleton ->
                    Pair(levelInfo, skeleton)
                }
                .onStart { isCurrentLevelInfoLoading.value = true }
                .processErrors {
                    groupId = "learnFragmentGroup"
                    setRetry("loadLevelContentItems") {
                        loadLevelContentItems()
                    }
                }
                .onCompletion { isCurrentLevelInfoLoading.value = false }
                .collectLatest { (levelInfo, skeleton) ->
                    updateContentSkeletonTimestamp()
                    _currentLevelInfo.value = levelInfo
                    contentSkeleton.value = skeleton
                    _isLevelLoading.value = false
                }
        }
    }

    fun getCurrentLevelInfo(): StateFlow<LevelInfo?> = currentLevelInfo

    override fun onLessonClicked(item: ListItem) {
        when (item) {
            is LevelContentLessonItem -> {
                // Clicks on placeholder lessons are ignored.
                if (item.isLoading) return
                // Locked bonus lessons animate their lock. Exam lessons open an info screen built
                // from their status details. Other locked lessons open sales at the locked-content
                // position, and unlocked lessons open directly.
                if (item.isLocked) {
                    when (item.lessonType) {
                        LessonType2.BONUS -> lessonIdsToAnimateLockIcon.update { it + item.id }

                        LessonType2.PA_EXAM_FOR_LEVEL, LessonType2.PA_EXAM_FOR_TOPIC -> actions.emit(
                            NavigationEvent.NavigateToInfo(
                                InfoType.PublicAdministrationExamRequirement(
                                    item.statusDetails!!.title,
                                    item.statusDetails.message,
                                ),
                            ),
                        )

                        else -> actions.emit(
                            NavigationEvent.NavigateToSales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)),
                        )
                    }
                } else {
                    openLesson(item)
                }
            }

            is NextLevelItem -> {
                // A locked next-level item ignores the click.
                if (item.isLocked) return
                openNextLevel()
            }

            else -> Unit
        }
    }

    // Stop the lock icon animation of the given lesson.
    override fun onLessonActionClicked(lessonItem: LevelContentLessonItem) {
        // Removing an id that is not in the set leaves it unchanged.
        lessonIdsToAnimateLockIcon.update { it - lessonItem.id }
    }

    override fun onRefresh() {
        viewModelScope.launch {
            // first() returns the current value, so this re-scrolls only when the next-lesson
            // index is already known.
            nextLessonToContinueWithIndex.first()?.let { nextLessonToContinueWithIndex ->
                scrollToTab(nextLessonToContinueWithIndex)
            }
        }
    }

    override fun hideEmptyState() {
        viewModelScope.launch {
            // Rebuilds the level from scratch, then runs UpdateVisibleLessonsJob with this view
            // model.
            resetLevelContent()
            loadLevelContentItems()
            UpdateVisibleLessonsJob(this@LearnViewModelImpl).run()
        }
    }

    override val lessons: StateFlow<List<ListItem>> get() = levelContentItems

    override val isLoading: StateFlow<Boolean> get() = isLevelLoading

    fun getTimerVisibility(): StateFlow<TimerVisibility> = timerVisibility

    override fun start() {
        // Overridden explicitly, and forwards directly to the learning timer.
        learningTimer.start()
    }

    override fun onPause() {
        // Stops progress collection and clears it. The next scrollToPosition or reload event
        // fetches it again.
        resetLessonProgressScope()
    }

    override fun onResume() {
        userEngagementController.onLearnScreenAppeared()
        // Reload the content once at least a day has passed since it was loaded.
        if (dateTimeProvider.daysBetween(contentSkeletonTimestamp, dateTimeProvider.now()) >= 1) {
            viewModelScope.launch {
                resetLevelContent()
                loadLevelContentItems()
            }
        }
        // The user and the level's figures (the star counters a lesson finished meanwhile raises) are refreshed only when no
        // level load is running.
        if (!isCurrentLevelInfoLoading.value) {
            viewModelScope.launch {
                _user.value = userRepository.getCurrentUser()
            }
            viewModelScope.launch {
                // Unlike loadLevelContentItems, this refresh registers no retry.
                userRepository.getCurrentLevelInfo(getUserCurrentLevel()).map { it.toLevelInfo() }
                    .processErrors { groupId = "learnFragmentGroup" }
                    .collect { _currentLevelInfo.value = it }
            }
        }
        viewModelScope.launch {
            // A screen view is tracked on every resume.
            analytics.track(analytics2.AnalyticsEvent.ScreenViewedEvent)
        }
    }

    override fun showLoading() {
        actions.emit(NavigationEvent.NavigateToLevelChooser)
    }

    override fun hideLoading() {
        // Re-emits the current tab selection without changing it.
        actions.emit(NavigationEvent.SelectActiveTab(selectedTabIndex.value))
    }

    override fun hideProgress() {
        isAutomaticScrollInProgress = false
    }

    override fun openNextLesson() {
        // Marks the content as laid out. This lets init compute the next-lesson index, which then
        // triggers the delayed centred scroll.
        isLevelContentLaidOut.value = true
    }

    override fun selectSection(index: Int) {
        selectedTabIndex.value = index
        // index must be within the current indicator list. The scroll target is the header's
        // skeleton index, aligned to the top.
        val selectedItem = sectionIndicators.value[index]
        actions.emit(NavigationEvent.ScrollLevelContentToIndex(selectedItem.id, ScrollAlignment.TOP))
    }

    override val eventFlow: StateFlow<ArrowVisibility> get() = fabState

    override fun scrollToPosition(
        fromIndex: Int,
        toIndex: Int,
    ) {
        // Stores the range before loading, because loadLessonsProgress reads these fields inside
        // its coroutine.
        indexFromLoadItems = fromIndex
        indexToLoadItems = toIndex
        loadLessonsProgress()
    }

    override fun highlightLesson(
        firstVisibleItemIndex: Int,
        lastVisibleItemIndex: Int,
        firstCompletelyVisibleItemIndex: Int,
    ) {
        this.lastVisibleItemIndex.value = lastVisibleItemIndex
        viewModelScope.launch {
            val nextLessonIndex = nextLessonToContinueWithIndex.value
            _fabState.value =
                if (nextLessonIndex == null || nextLessonIndex in firstVisibleItemIndex..lastVisibleItemIndex) {
                    ArrowVisibility.Hidden
                } else {
                    ArrowVisibility.Visible(if (nextLessonIndex < firstVisibleItemIndex) ArrowDirection.UP else ArrowDirection.DOWN)
                }
        }
        val currentVisibleIndex =
            if (firstCompletelyVisibleItemIndex != -1) {
                firstCompletelyVisibleItemIndex
            } else {
                firstVisibleItemIndex
            }
        if (!isAutomaticScrollInProgress) {
            this.firstCompletelyVisibleItemIndex.value = currentVisibleIndex
        }
    }

    override fun showEmptyState() {
        // Suspends tab tracking from scroll positions until hideProgress or showSnackbar.
        isAutomaticScrollInProgress = true
    }

    override fun showSnackbar() {
        isAutomaticScrollInProgress = false
        // Ends automatic scrolling and brings the tab strip to the selected tab.
        actions.emit(NavigationEvent.ScrollTabsToIndex(selectedTabIndex.value))
    }

    override fun onTimerClicked() {
        actions.emit(NavigationEvent.NavigateToShop)
    }

    override fun showProgress() {
        actions.emit(NavigationEvent.NavigateToTargetLanguageChooser)
    }

    fun onDeeplinkAction(deeplinkAction: DeeplinkAction) {
        userEngagementController.onDeeplinkReceived(deeplinkAction)
    }

    override fun onStartupAction(startupAction: StartupAction) {
        userEngagementController.onStartupAction(startupAction)
    }

    fun cancelLessonProgressScope() {
        // Leaves the cancelled scope in place. Progress loads launched in it do not run until
        // resetLessonProgressScope replaces it.
        lessonProgressScope.cancel()
    }
}
