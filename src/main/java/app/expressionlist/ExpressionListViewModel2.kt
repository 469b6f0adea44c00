/*
 * A view model that turns a paged list of expressions into list rows, a timer-banner state and a
 * start-lesson button state. Each screen-appear signal (from init, onStart or reaching the list
 * bottom) is debounced and then launches a GetExpressionsCoroutine built with this view model. The
 * internal flows are the state shared with code such as GetExpressionsCoroutine, and the derived
 * flows are recomputed from them. Favourite toggles update the list before the request returns.
 * onStop puts the state back to its initial values so that the next onStart reloads from the first
 * page.
 */
package app.expressionlist

import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import analytics2.AnalyticsEvent.ContinueLessonCard
import analytics2.AnalyticsEvent.RecentLessonCard
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.classroom.PagingState.FIRST_PAGE_NOT_LOADED_YET
import app.classroom.PagingState.IDLE
import app.classroom.PagingState.LOADING
import app.content.ContentStateHolder
import app.content.TimerVisibility
import app.crashlytics.ExceptionRecorder
import app.expressionlist.ExpressionListAction.NavigateToFlashCardBottomSheet
import app.expressionlist.ExpressionListAction.NavigateToLesson
import app.expressionlist.ExpressionListAction.NavigateToSales
import app.expressionlist.ExpressionListAction.NavigateToShop
import app.expressions.AvailabilityStatus
import app.expressionlist2.ExpressionListItem
import app.expressionlist2.ExpressionListItem.DividerItem
import app.expressionlist2.ExpressionListItem.EmptyItem
import app.expressionlist2.ExpressionListItem.ExpressionItem
import app.expressionlist2.ExpressionListItem.ExpressionLoadingItem
import app.expressionlist2.ExpressionListItem.LoadingItem
import app.factory.datetime.DateTimeProvider
import app.flow.debounce
import app.lessoncontent.LessonSource.PRACTICE
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType.Favourite
import com.belriria.student.model.billing.sales.SalesMode.FetchByPosition
import com.belriria.student.model.billing.sales.SalesPosition.LOCKED_CONTENT
import com.belriria.student.model.core.LessonType.EXPRESSION_EXERCISE
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.practice.ExpressionCategory
import expression.repository.ExpressionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Collections

class ExpressionListViewModel2(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    dateTimeProvider: DateTimeProvider,
    internal val expressionRepository: ExpressionRepository,
    learningTimer: ContentStateHolder,
    private val analytics: Analytics,
)
    : BaseViewModelImpl(crashlytics, userRepository), ExpressionListViewModel, ContentStateHolder by learningTimer
{
    // One-off navigation actions are sent through this flow, created with this view model.
    override val actions = ActionFlowFactory.create<ExpressionListAction>(this)

    // The one-slot extra buffer lets an emit complete while the debounced collector is still busy
    // with an earlier signal.
    private val onScreenAppear = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    // Starts true so the first rendering shows placeholder rows rather than the empty state.
    internal val isReloading = MutableStateFlow(true)
    internal val pagingState = MutableStateFlow(FIRST_PAGE_NOT_LOADED_YET)
    internal val page = MutableStateFlow(0)

    private val _screenType = MutableStateFlow<ExpressionListType?>(null)
    override val screenType = _screenType.asStateFlow()
    internal val expressions = MutableStateFlow<List<Expression>>(emptyList())
    // No rows are produced until setScreenType supplies a non-null type, because filterNotNull
    // holds back the combine.
    override val expressionItems: StateFlow<List<ExpressionListItem>> = combine(
        screenType.filterNotNull(),
        expressions,
        isReloading,
        pagingState)
    { type, expressions, isReloading, pagingState ->

        val expressions1 = mutableListOf<ExpressionListItem>()

        // Reloading shows ten placeholder rows with ids -1 through -10, each followed by a dimmed
        // divider: 20 items in all.
        if (isReloading) {
            var counter = 1L
            repeat(10) {
                expressions1.add(ExpressionLoadingItem(-counter++))
                expressions1.add(DividerItem(true))
            }
        } else {
            // With expressions, each one is followed by a divider, so 3 expressions give 6 items.
            // With none, a single EmptyItem for the screen type is shown.
            when {
                expressions.isNotEmpty() -> {
                    val items = mutableListOf<ExpressionListItem>()
                    expressions.forEach {
                        items.add(ExpressionItem(it.id, it))
                        items.add(DividerItem(false))
                    }
                    expressions1.addAll(items.filterNotNull())

                    // A trailing LoadingItem appears only while the next page is loading.
                    if (pagingState == LOADING) {
                        expressions1.add(LoadingItem)
                    }
                }
                else -> expressions1.add(EmptyItem(type))
            }
        }

        expressions1 as List<ExpressionListItem>
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    internal val expressionCategory = MutableStateFlow<ExpressionCategory?>(null)
    // Holds the ids of favourite toggles still in flight, so a second tap on the same expression
    // is ignored until the first finishes.
    private val expressionFavouritesInProgress = Collections.synchronizedList(mutableListOf<Long>())
    private val lastVisibleItemIndex = MutableStateFlow(-1)
    private val isListHeightCompletelyFilled = MutableStateFlow(false)
    internal val lessonAvailabilityStatus = MutableStateFlow<AvailabilityStatus?>(null)

    // Pro users never see the banner. Otherwise it stays shown while loading, when the list is
    // empty, when the last row is not the last visible index, or when the list height flag is
    // false.
    override val bannerState = combine(
        lastVisibleItemIndex,
        userRepository.get(100L).filterNotNull(),
        expressionItems,
        isReloading,
        isListHeightCompletelyFilled)
    { lastVisibleItemIndex, user, expressions, isReloading, isListHeightCompletelyFilled ->
        when {
            user.isPro -> TimerVisibility.HIDE
            expressions.any { it is EmptyItem } -> TimerVisibility.SHOW
            isReloading -> TimerVisibility.SHOW
            // The index counts divider rows too. With 3 expressions there are 6 items, so the
            // banner hides only when lastVisibleItemIndex is 5.
            lastVisibleItemIndex != expressions.lastIndex -> TimerVisibility.SHOW
            !isListHeightCompletelyFilled -> TimerVisibility.SHOW
            else -> TimerVisibility.HIDE
        }
    }.stateIn(viewModelScope, whileViewSubscribed, TimerVisibility.UNINITIALIZED)

    // For the Favourite screen, the button also needs at least one expression flagged as
    // favourite. Other types need just one expression row.
    override val isStartLessonButtonEnabled = combine(
        expressionItems,
        screenType,
        expressions)
    { expressions, type, expressions2 ->
        val hasExpression = expressions.any { it is ExpressionItem }
        when (type) {
            Favourite -> hasExpression && expressions2.any { it.isFavourite }
            else -> hasExpression
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            // Signals within 400 ms collapse into one load. The load runs in its own
            // viewModelScope job, so collectLatest does not cancel it when a newer signal arrives.
            onScreenAppear.debounce(400L, dateTimeProvider).collectLatest {
                viewModelScope.launch { GetExpressionsCoroutine(this@ExpressionListViewModel2).load() }
            }
        }

        viewModelScope.launch {
            // Triggers the first load as soon as the view model is created.
            onScreenAppear.emit(Unit)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // This flag only feeds the last condition of bannerState.
        isListHeightCompletelyFilled.value = isLoading
    }

    override fun onItemFavouriteButtonClicked(item: ExpressionItem) {
        // The lock makes the contains check atomic with the other list operations. The id itself
        // is added inside the launched coroutine.
        synchronized(expressionFavouritesInProgress) {
            if (!expressionFavouritesInProgress.contains(item.expression.id))
                viewModelScope.launch {
                    expressionFavouritesInProgress.add(item.expression.id)
                    // Optimistic update: the flipped favourite flag is shown at once. The
                    // repository result then replaces it again.
                    replaceExpression(item.expression.copy(isFavourite = !item.expression.isFavourite))

                    expressionRepository
                        .favouriteExpression(item.expression.id, false)
                        .processErrors { setOnEach(ToggleFavouriteCoroutine(this@ExpressionListViewModel2, item)) }
                        .onCompletion { expressionFavouritesInProgress.remove(item.expression.id) }
                        .collect {
                            replaceExpression(it)
                        }
                }
        }
    }

    override fun onListBottomReached() {
        // Paging starts only from IDLE. Switching to LOADING adds the loading row and ignores
        // further bottom hits until the state changes again.
        if (pagingState.value == IDLE) {
            pagingState.value = LOADING
            viewModelScope.launch {
                onScreenAppear.emit(Unit)
            }
        }
    }

    override fun onItemClicked(item: ExpressionListItem) {
        when (item) {
            is ExpressionItem -> {
                actions.send(NavigateToFlashCardBottomSheet(item.expression))
            }
            else -> {}
        }
    }

    override fun setPage(page: Int) {
        // The page value given here is stored as the last visible item index used by bannerState.
        lastVisibleItemIndex.value = page
    }

    override fun onTimerClicked() {
        actions.send(NavigateToShop)
    }

    override fun onStartLessonButtonClicked() {
        viewModelScope.launch {
            // Suspends until a load has set the availability status. After onStop it waits for the
            // next load.
            when (lessonAvailabilityStatus.filterNotNull().first()) {
                AvailabilityStatus.LOCKED -> {
                    actions.send(NavigateToSales(FetchByPosition(LOCKED_CONTENT)))
                }
                AvailabilityStatus.AVAILABLE -> {
                    // Both lesson-card events are tracked together before opening the lesson.
                    analytics.track(arrayOf(
                        ContinueLessonCard(null, EXPRESSION_EXERCISE, PRACTICE, false),
                        RecentLessonCard(null, EXPRESSION_EXERCISE, PRACTICE, false)
                    ), false)

                    // The lesson is opened for the current screen type, waiting for one if it is
                    // not set yet.
                    actions.send(NavigateToLesson(LessonArguments(
                        lessonType = EXPRESSION_EXERCISE,
                        expressionListType = screenType.filterNotNull().first())))
                }
            }
        }
    }

    override fun onStart() {
        viewModelScope.launch {
            onScreenAppear.emit(Unit)
        }
    }

    override fun onStop() {
        // Restores every loading flow to its initial value: placeholders shown, no expressions,
        // first page not loaded, page 0.
        isReloading.value = true
        expressions.value = emptyList()
        lessonAvailabilityStatus.value = null
        pagingState.value = FIRST_PAGE_NOT_LOADED_YET
        page.value = 0
    }

    override fun setScreenType(type: ExpressionListType) {
        _screenType.value = type
    }

    internal fun replaceExpression(expression: Expression) {
        // Swaps every expression with a matching id. The list is unchanged if the id is absent.
        expressions.value = expressions.value.map {
            if (it.id == expression.id)
                expression
            else it
        }
    }
}
