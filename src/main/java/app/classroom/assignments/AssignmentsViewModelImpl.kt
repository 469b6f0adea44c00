/*
 * Builds the student's assignment list for one class and assignment type from paged assignment
 * data plus the lessons those assignments reference. showAssignments supplies the class id, type
 * and language; once the first two are set, the pager is collected and each page flow goes to
 * observeAssignments, which fetches the matching lessons and stores both in state flows.
 * observeAssignments (the property) combines that state with the paging state and an optional
 * forced list into display items, while overlay visibility, auto-closing and reloads are derived
 * from or driven by it. A reload is gated by isReloadAssignmentsEnabled, which is armed by a
 * ReloadLessons event or by opening an unlocked lesson.
 */
package app.classroom.assignments

import app.base.BaseViewModelImpl
import app.defaults.LoadingState
import app.classroom.Pager
import app.classroom.PagingState
import app.classroom.classlist.AssignmentTag.DeadlineTag
import app.classroom.classlist.AssignmentTag.LateTag
import app.classroom.classlist.AssignmentTag.MissedTag
import app.classroom.classlist.AssignmentTag.ObligatoryTag
import app.classroom.classlist.AssignmentTag.SolvedTag
import app.classroom.classlist.AssignmentTag.VoluntaryTag
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.content.ContentStateHolder
import app.crashlytics.ExceptionRecorder
import app.expressions.AvailabilityStatus
import app.factory.datetime.DateTimeProvider
import app.action.ActionFlow
import app.action.actionFlow
import app.lesson.LessonCompletionStatus
import app.level.items.LineDecoratorAppearance
import app.user.repository.UserRepository
import analytics2.Analytics
import assignment.Assignment
import assignment.AssignmentItem
import assignment.AssignmentItem.AssignmentLessonItem
import assignment.AssignmentItem.EmptyItem
import assignment.AssignmentItem.HeaderItem
import assignment.AssignmentItem.LoadingItem
import assignment.AssignmentLesson
import assignment.AssignmentLoadingItems
import lesson.repository.LessonRepository
import teacher.LabelStateType
import com.belriria.student.model.classroom.AssignmentsType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Pager and ContentStateHolder members not overridden here are forwarded to the injected pager and
 * learningTimer, so calls such as pager.refresh and the class's own Pager API act on the same
 * paging state.
 */
class AssignmentsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val lessonRepository: LessonRepository,
    private val pager: Pager<List<Assignment>>,
    private val dateTimeProvider: DateTimeProvider,
    private val learningTimer: ContentStateHolder,
    private val eventBus: ClassroomEventBus,
    internal val analytics: Analytics
) : BaseViewModelImpl(crashlytics, userRepository), AssignmentsView, Pager<List<Assignment>> by pager,
    ContentStateHolder by learningTimer {

    // region BE values
    private val _assignmentsType = MutableStateFlow<AssignmentsType?>(null)
    /**
     * Stays null until showAssignments runs; the init block filters nulls, so no page is requested
     * before both this and classId are set.
     */
    val assignmentsType = _assignmentsType.asStateFlow()

    private val _classId = MutableStateFlow<String?>(null)
    val classId = _classId.asStateFlow()
    // endregion

    // region actions
    override val actions: ActionFlow<AssignmentsAction> = actionFlow()
    // endregion

    // region backend states
    internal val assignments = MutableStateFlow<List<Assignment>?>(null)

    /**
     * Null means not loaded yet; the items combine filters nulls, so clearing this in refresh
     * stops the list from being rebuilt from stale data until fresh lessons arrive.
     */
    internal val assignmentLessonsByLessonId = MutableStateFlow<Map<Long, AssignmentLesson>?>(null)

    /**
     * Set directly when the assignment list needs to be forced into a specific state, bypassing the
     * normal items calculation. For example, because of lesson reload which goes through pager.reload again
     * and we want to show loading items for it
     */
    internal val loadingItems = MutableStateFlow<List<AssignmentItem>?>(null)

    /**
     * Gate for refresh: true only after a ReloadLessons event or after an unlocked lesson is
     * opened, and reset to false once a reload starts.
     */
    private val isReloadAssignmentsEnabled = MutableStateFlow(false)
    // endregion

    // region api state
    private val _languageCode = MutableStateFlow<String?>(null)

    /**
     * Emits only after showAssignments supplies a language, which holds back lesson fetching until
     * then.
     */
    internal val languageCode: Flow<String> = _languageCode.filterNotNull()
    // endregion

    // region other views states
    override val observeAssignments: StateFlow<List<AssignmentItem>> = combine(
        assignments.filterNotNull(),
        assignmentLessonsByLessonId.filterNotNull(),
        pager.pagingState,
        loadingItems
    ) { assignmentList, lessonsById, loadingState, loading ->
        if (loading != null) {
            // forced state, overrides anything else
            loading
        } else {
            // True while the pager fetches a page, which adds a trailing LoadingItem below the
            // items already built.
            val isLoading = loadingState == PagingState.LOADING
            val assignmentItems = mutableListOf<AssignmentItem>()

            // The empty placeholder replaces the whole list, so no LoadingItem is appended in that
            // case even while paging.
            if (assignmentList.isEmpty() && lessonsById.isEmpty()) {
                assignmentItems.add(EmptyItem)
            } else {
                // Each assignment contributes one HeaderItem followed by one item per lesson found
                // in lessonsById, in lessonIds order.
                assignmentList.forEach { assignment ->
                    assignmentItems.add(
                        HeaderItem(
                            id = assignment.id.hashCode().toLong(),
                            title = assignment.title,
                            subTitle = assignment.subTitle,
                            typeTag = if (assignment.isVoluntary) {
                                VoluntaryTag
                            } else {
                                ObligatoryTag
                            },
                            statusTag = when (assignment.labelState.state) {
                                // Active assignments are expected to carry a deadline; a null
                                // deadline throws here and breaks the whole items flow.
                                LabelStateType.ACTIVE -> DeadlineTag(
                                    dateTimeProvider.formatDate(
                                        assignment.labelState.date!!
                                    )
                                )

                                // Any label state other than ACTIVE or COMPLETED falls through to
                                // MissedTag.
                                LabelStateType.COMPLETED -> SolvedTag
                                else -> MissedTag
                            },
                            isLoading = false
                        )
                    )
                    // Lessons absent from the map are skipped, but previous and next neighbours
                    // are still taken from lessonIds, so decorations follow the assignment's
                    // lesson order rather than the items actually shown.
                    assignment.lessonIds.forEachIndexed { index, assignmentLessonId ->
                        val lesson = lessonsById[assignmentLessonId.lessonId] ?: return@forEachIndexed
                        val previousLessonId =
                            if (index > 0) assignment.lessonIds[index - 1] else null
                        val nextLessonId =
                            if (index < assignment.lessonIds.lastIndex) assignment.lessonIds[index + 1] else null

                        // The first result whose lesson id matches is used; a null myResults or no
                        // match counts as not completed and keeps the lesson subtitle visible.
                        val result = assignment.myResults?.firstOrNull {
                            it.lesson.lessonId == lesson.id
                        }

                        assignmentItems.add(
                            AssignmentLessonItem(
                                isLoading = false,
                                id = lesson.id,
                                title = lesson.title,
                                subTitle = if (result == null) lesson.subTitle else null,
                                lessonType = lesson.type,
                                solutionStatus = when {
                                    result == null -> LessonCompletionStatus.NOT_COMPLETED
                                    // Only an exact ratio of 1.0 is perfect; a ratio of 0.8 gives
                                    // COMPLETED with solutionPercentage 80, and 0.999 gives 99
                                    // because toInt truncates.
                                    result.solutionRatio == 1.0f -> LessonCompletionStatus.PERFECTLY_COMPLETED
                                    else -> LessonCompletionStatus.COMPLETED
                                },
                                isLocked = lesson.availabilityStatus == AvailabilityStatus.LOCKED,
                                shouldAnimateLockIcon = false,
                                lineDecoratorAppearance = when {
                                    // For three lessons, index 0 gets SHOW_BOTTOM, index 1
                                    // SHOW_BOTH and index 2 SHOW_TOP; a single lesson gets
                                    // SHOW_NONE.
                                    previousLessonId != null && nextLessonId != null -> LineDecoratorAppearance.SHOW_BOTH
                                    previousLessonId != null && nextLessonId == null -> LineDecoratorAppearance.SHOW_TOP
                                    previousLessonId == null && nextLessonId != null -> LineDecoratorAppearance.SHOW_BOTTOM
                                    else -> LineDecoratorAppearance.SHOW_NONE
                                },
                                solutionPercentage = result?.let { (result.solutionRatio * 100).toInt() },
                                assignmentId = assignment.id
                            )
                        )
                    }
                }

                if (isLoading) {
                    assignmentItems.add(LoadingItem)
                }
            }

            assignmentItems
        }
    }.stateIn(viewModelScope, sharingStarted(), AssignmentLoadingItems.getAssignmentLoadingItems())

    /**
     * Written only through setLoading.
     */
    private val isScrolledToBottom = MutableStateFlow(false)

    /**
     * Written only through setRefreshing.
     */
    private val isListHeightCompletelyFilled = MutableStateFlow(false)

    /**
     * Overlays may show while the list equals the loading placeholder (the initial value of
     * observeAssignments), while it contains EmptyItem, or unless the list both fills its height
     * and is scrolled to the bottom; the result is debounced by 100 ms and starts as false.
     */
    override val observeCanShowOverlayViews: StateFlow<Boolean> = combine(
        observeAssignments,
        isScrolledToBottom,
        isListHeightCompletelyFilled
    ) { assignmentItems, scrolledToBottom, listHeightCompletelyFilled ->
        assignmentItems == AssignmentLoadingItems.getAssignmentLoadingItems() || assignmentItems.any { item ->
            item is EmptyItem
        } || !(listHeightCompletelyFilled && scrolledToBottom)
    }
        .debounce(100L)
        .stateIn(viewModelScope, sharingStarted(), false)
    // endregion

    init {
        // Each new non-null pair of class id and type runs the transform again, calling
        // pager.collect with a fresh params map under the keys classId and assignmentType.
        viewModelScope.launch {
            combine(
                classId.filterNotNull(),
                assignmentsType.filterNotNull()
            ) { classIdParam, typeParam ->
                val params = mapOf(
                    "classId" to classIdParam,
                    "assignmentType" to typeParam.typeName
                )
                // The flow of loaded pages handed back by the pager goes to observeAssignments,
                // which launches its own coroutine for it.
                pager.collect(viewModelScope, params) { assignmentsFlow ->
                    observeAssignments(assignmentsFlow)
                }
            }.collect()
        }

        viewModelScope.launch {
            // Closes the screen when the last item is a non-loading HeaderItem, that is, an
            // assignment header with no lesson items after it; collectLatest cancels the pending
            // 300 ms delay if a new list arrives first.
            observeAssignments
                .map {
                    it.lastOrNull()
                }
                .filterIsInstance<HeaderItem>()
                .filterNot {
                    it.isLoading
                }
                .collectLatest {
                    delay(300L)
                    actions.send(AssignmentsAction.Close)
                }
        }

        viewModelScope.launch {
            // A ReloadLessons event arms the reload gate and immediately runs refresh, which still
            // does nothing while a page is loading.
            eventBus.subscribe(ClassroomEvent.ReloadLessons::class) {
                isReloadAssignmentsEnabled.value = true
                refresh()
            }
        }
    }

    // Keeps the assignments and their lessons up to date with the loaded pages
    private fun observeAssignments(assignmentsFlow: Flow<List<Assignment>>) {
        // processErrors registers a retry under "subscribeToAssignments" that calls this method
        // again, starting a new collecting coroutine.
        viewModelScope.launch {
            combine(assignmentsFlow, languageCode) { assignmentList, language ->
                assignmentList to language
            }.processErrors { setRetry("subscribeToAssignments") { observeAssignments(assignmentsFlow) } }
                .collect { (assignmentList, language) ->
                val lessonIds = assignmentList.flatMap { assignment -> assignment.lessonIds.map { it.lessonId } }
                // Only the first emission of the lesson fetch is used; the map is stored before
                // the assignments so that the combined items find the lessons of the new
                // assignments.
                assignmentLessonsByLessonId.value = lessonRepository.fetchForSession(language, lessonIds).first()
                    .associateBy { it.id }
                assignments.value = assignmentList
                // Clearing the forced list last lets the computed items replace the loading
                // placeholder only once both maps hold new data.
                loadingItems.value = null
            }
        }
    }

    /**
     * Navigation is sent from a new viewModelScope coroutine, so the caller does not wait for it.
     */
    private fun openLesson(item: AssignmentLessonItem) {
        viewModelScope.launch {
            sendNavigateToLessonContinuation(item)
        }
    }

    /**
     * Setting these three values is what starts loading; calling again with a different class or
     * type triggers a new pager.collect through the init combine.
     */
    override fun showAssignments(
        assignmentsType: AssignmentsType,
        classId: String,
        languageCode: String
    ) {
        _assignmentsType.value = assignmentsType
        _classId.value = classId
        _languageCode.value = languageCode
    }

    override fun refresh() {
        // Skips while a page is loading or when no reload has been armed; a reload first shows the
        // placeholder, then clears data so stale lists are not recombined, refreshes the pager and
        // disarms the gate.
        if (pager.pagingState.value != PagingState.LOADING && isReloadAssignmentsEnabled.value) {
            actions.send(AssignmentsAction.ReloadAssignments)
            loadingItems.value = AssignmentLoadingItems.getAssignmentLoadingItems()
            // Null values to restore initial state
            assignments.value = null
            assignmentLessonsByLessonId.value = null
            pager.refresh()
            isReloadAssignmentsEnabled.value = false
        }
    }

    override fun onAssignmentClicked(item: AssignmentItem) {
        viewModelScope.launch {
            // Headers, empty and loading items, and lesson items still marked as loading are
            // ignored.
            val lessonItem = (item as? AssignmentLessonItem)?.takeUnless { it.isLoading } ?: return@launch
            if (lessonItem.isLocked) {
                // A locked lesson leads to the sales screen for the locked-content position
                // instead of the lesson.
                actions.send(AssignmentsAction.NavigateToSales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)))
            } else {
                openLesson(lessonItem)
                // Arms the gate so that the next refresh, for example after returning from the
                // lesson, reloads the list.
                isReloadAssignmentsEnabled.value = true
            }
        }
    }

    /**
     * Despite the parameter name, this value feeds the scrolled-to-bottom condition of
     * observeCanShowOverlayViews.
     */
    override fun setLoading(isLoading: Boolean) {
        isScrolledToBottom.value = isLoading
    }

    /**
     * Despite the parameter name, this value feeds the list-height-filled condition of
     * observeCanShowOverlayViews.
     */
    override fun setRefreshing(refreshing: Boolean) {
        this.isListHeightCompletelyFilled.value = refreshing
    }
}
