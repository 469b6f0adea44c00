/*
 * A view model for the practice lessons screen that merges the chosen screen type, the current
 * level, the loaded content and a loading flag into the list the screen shows, and decides whether
 * overlays may be shown. Every reload goes through the onScreenAppear signal, which is fed by
 * onStart, by any level change after the first, and by a ReloadLessons event on the classroom
 * event bus. One collector throttles those signals and calls getContentItems, which cancels the
 * previous load before starting a new one. onStop resets the loading flag and the content, and
 * clicks on items become navigation actions.
 */
package app.practice.lessons

import analytics2.Analytics
import analytics2.AnalyticsEvent
import app.action.ActionFlow
import app.action.actionFlow
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.content.repository.ContentRepository
import app.crashlytics.ExceptionRecorder
import app.expressions.ListEntry
import app.factory.datetime.DateTimeProvider
import app.flow.ThrottleMode
import app.flow.throttle
import app.level.items.loadingLessons
import app.level.items.loadingLessonsWithGroup
import app.level.items.ListItem
import app.lessoncontent.LessonSource
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.user.LevelNameDetails
import dashboard.learn.toLessonType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

 class PracticeLessonsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    dateTimeProvider: DateTimeProvider,
    internal val contentRepository: ContentRepository,
    private val eventBus: ClassroomEventBus,
    private val analytics: Analytics,

    ) : BaseViewModelImpl(crashlytics, userRepository), PracticeLessonsView {

     override val actions: ActionFlow<PracticeLessonsAction> = actionFlow(this)
     /**
      * The one-slot buffer lets the non-suspending tryEmit in the event-bus handler succeed while
      * the collector is busy. A further signal is lost while that slot is full.
      */
     private val onScreenAppear = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
     internal val levelContent = MutableStateFlow<List<ListEntry>>(emptyList())
     internal val isLoading = MutableStateFlow(true)
     private val _screenType = MutableStateFlow<PracticeLessonsType?>(null)
     val screenType: StateFlow<PracticeLessonsType?> = _screenType.asStateFlow()
     private val _level = MutableStateFlow<LevelNameDetails?>(null)
     val level: StateFlow<LevelNameDetails?> = _level.asStateFlow()

     /**
      * Nothing is emitted until both the screen type and the level are non-null, because of
      * filterNotNull. The level dropdown always comes first. For example, CONVERSATION while
      * loading gives the dropdown followed by the grouped placeholders from
      * loadingLessonsWithGroup.
      */
     override val lessons:StateFlow<List<ListItem>> = combine (screenType.filterNotNull(), level.filterNotNull(), levelContent, isLoading){
         type, level, items, isLoading->
         buildList {
             add(ListItem.LevelDropdownItem(level))

             when{
                 isLoading ->{
                     addAll(
                         when (type) {
                             PracticeLessonsType.GRAMMAR -> loadingLessons()
                             PracticeLessonsType.CONVERSATION -> loadingLessonsWithGroup()
                         }
                     )
                 }
                 items.isEmpty() ->{
                     add(ListItem.EmptyItem(type = type))
                 }
                 else ->{
                     addAll(items.map { it.toItem() })
                 }
             }
         }
     }.stateIn(viewModelScope,SharingStarted.Eagerly,emptyList())

    private val isScrolledToBottom = MutableStateFlow(false)
    private val isListHeightCompletelyFilled = MutableStateFlow(false)

     /**
      * This stays null until the first combined value arrives. It is true while loading or when
      * the empty item is shown. Otherwise it is false only when both flags are set: a filled list
      * height that is scrolled to the bottom hides overlays, and any other pairing shows them.
      */
     override val canShowOverlays: StateFlow<Boolean?> = combine(lessons,isLoading,isScrolledToBottom, isListHeightCompletelyFilled){
         lessons,isLoading,isScrolledToBottom,isListHeightCompletelyFilled ->
         when{
             isLoading ->{
                 true
             }
             lessons.any { it is ListItem.EmptyItem }->{
                 true
             }
             else ->(isListHeightCompletelyFilled && isScrolledToBottom).not()
         }
     }.stateIn(viewModelScope,getWhileViewSubscribed(),null)

    override fun setLoading(endOfList: Boolean){
        // The endOfList argument is stored as the height-filled flag that canShowOverlays reads.
        isListHeightCompletelyFilled.value = endOfList
    }
    init {
        viewModelScope.launch {
            // distinctUntilChangedBy means that only a change of the user's current level updates
            // _level, not other user changes.
            userRepository.get(100L)
                .filterNotNull()
                .distinctUntilChangedBy { it.currentLevel }
                .collectLatest {
                    _level.value = it.currentLevelNameDetails
                }
        }

        viewModelScope.launch {
            // Signals are dropped while the level is still null, since firstOrNull on a StateFlow
            // returns its current value. The rest are throttled over 400 ms, and collectLatest
            // cancels a pending handler when a newer signal arrives.
            onScreenAppear
                .filterNot { level.firstOrNull() == null }
                .throttle(400L, dateTimeProvider, ThrottleMode.DEFAULT)
                .collectLatest{
                    getContentItems()
                }

        }
        viewModelScope.launch {
            // drop(1) skips the value the StateFlow already holds at subscription, so only later
            // level changes, such as a pick in the level chooser, trigger a reload.
            level.drop(1).collectLatest{
                onScreenAppear.emit(Unit)
            }
        }

        viewModelScope.launch {
            eventBus.subscribe(ClassroomEvent.ReloadLessons::class){
                onScreenAppear.tryEmit(Unit)
            }
        }
    }

     private var contentJob: Job? = null

     // Loads the practice content of the current level and ends the loading state.
     internal fun getContentItems() {
         // Cancelling the earlier job keeps an older, slower load from finishing after a newer one
         // and overwriting its content.
         contentJob?.cancel()
         contentJob = viewModelScope.launch {
             GetContentItemsCoroutine(this@PracticeLessonsViewModelImpl).run()
         }
     }

     override fun showLessonsType(type: PracticeLessonsType){
         _screenType.value = type
     }

     override fun showLevelDetails(levelNameDetails: LevelNameDetails){
         _level.value = levelNameDetails
     }

    override fun onLessonClicked(item: ListItem) {

        when(item){
            is ListItem.LevelContentLessonItem ->{
                when{
                    // Placeholder rows from the loading state ignore clicks.
                    item.isLoading ->{return}
                    item.isLocked ->{
                        actions.send(PracticeLessonsAction.NavigateToSales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)))
                    }
                    else -> {
                        // Both analytics events are tracked before the navigation action is sent,
                        // in the same coroutine.
                        viewModelScope.launch {
                            val lessonType = item.lessonType.toLessonType()
                            analytics.track(
                                arrayOf(
                                    AnalyticsEvent.ContinueLessonCard(null,lessonType,LessonSource.PRACTICE,false),
                                    AnalyticsEvent.RecentLessonCard(null,lessonType,LessonSource.PRACTICE,false)
                                ), false)
                            actions.send(PracticeLessonsAction.NavigateToLesson(LessonArguments(item.id, item.lessonType.toLessonType())))
                        }
                    }
                }
            }
            is ListItem.LevelDropdownItem ->{
                viewModelScope.launch {
                    // This suspends until a level is known, so the chooser always receives a
                    // non-null level.
                    actions.send(PracticeLessonsAction.NavigateToLevelChooser(level.filterNotNull().first()))
                }
            }

            else -> {}
        }
    }

    override fun setInteractive(isListScrolledToBottom: Boolean) {
        isScrolledToBottom.value = isListScrolledToBottom
    }

     override fun onStart() {
         viewModelScope.launch {
             // emit is used here because this runs inside a coroutine, unlike the tryEmit in the
             // event-bus handler.
             onScreenAppear.emit(Unit)
         }
     }

    override fun onStop() {
        // Resetting both values means the next start shows placeholders rather than the previous
        // content until the reload finishes.
        isLoading.value = true
        levelContent.value = emptyList()
    }
}
