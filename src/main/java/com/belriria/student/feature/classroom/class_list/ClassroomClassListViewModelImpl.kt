/*
 * Keeps a screen's list of classroom classes and turns it into list items. Fetch requests from
 * init, onStart and classroom-joined events all go into one shared flow, are debounced, and each
 * request that passes starts FetchClassroomClassesAction with this view model. Nothing here writes
 * the classes or the loading flag, so that action is the only shown route by which they change.
 * The two flows are then combined into items, with placeholders shown until isFirstLoading turns
 * false. Clicks look the class up in the current list and send navigation actions.
 */
package com.belriria.student.feature.classroom.class_list

import app.action.ActionFlow
import app.action.actionFlow
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.classroom2.ClassroomRepository
import com.belriria.student.model.classroom.ClassroomClass
import app.crashlytics.ExceptionRecorder
import app.factory.datetime.DateTimeProvider
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import flowutils.DebounceMode
import app.flow.debounce
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.classroom.classlist.AssignmentTag
import app.classroom.classlist.FetchClassroomClassesAction
import app.user.repository.UserRepository

class ClassroomClassListViewModelImpl(crashlytics: ExceptionRecorder,
                                      userRepository: UserRepository,
                                      internal val classroomRepository: ClassroomRepository,
                                      internal val eventBus: ClassroomEventBus,
    dateTimeProvider: DateTimeProvider) : BaseViewModelImpl(crashlytics, userRepository), ClassListViewModel {

    override val actions: ActionFlow<ClassListAction> = actionFlow()

    /**
     * One slot of extra buffer lets an emit finish without waiting while a slow collector is busy.
     */
    private val fetchClassroomClassesActions: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    private val _isFirstLoading = MutableStateFlow(true)
    private val _classroomClasses = MutableStateFlow(listOf<ClassroomClass>())
    internal val classroomClasses: MutableStateFlow<List<ClassroomClass>> get() = _classroomClasses
    internal val isFirstLoading: MutableStateFlow<Boolean> get() = _isFirstLoading

    // Two placeholder items are shown until the first load has finished.
    val classroomClassListItems: StateFlow<List<ClassListItem>> = _classroomClasses.combine(_isFirstLoading) { classes, isFirstLoading ->
        if (isFirstLoading) {
            // The two placeholders get different ids, -1 and -2, so each has its own key.
            listOf(ClassListItem.LoadingClassItem(-1), ClassListItem.LoadingClassItem(-2))
        } else {
            // The join button always comes first, so two classes give three items. A class with
            // null openAssignments gets a tag of 0.
            listOf(ClassListItem.JoinButtonItem) + classes.map { classroom ->
                ClassListItem.ClassItem(
                    id = classroom.id,
                    name = classroom.name,
                    teacherName = classroom.teacher.name,
                    targetLanguage = classroom.targetLanguage,
                    assignmentsDueTag = AssignmentTag.AssignmentsDueTag(classroom.openAssignments ?: 0),
                    dktInfo = classroom.dktInfo
                )
            }
        }
    }.stateIn(viewModelScope, whileViewSubscribed, listOf())

    /**
     * This stays an empty list until something collects it, because stateIn starts from listOf().
     */
    override fun getClassItems(): StateFlow<List<ClassListItem>> = classroomClassListItems

    init {
        viewModelScope.launch {
            // Requests that come in quick succession are debounced, so each burst leads to fewer
            // fetches.
            fetchClassroomClassesActions.debounce(400, dateTimeProvider, DebounceMode.Default).collectLatest {
                fetchClassroomClasses()
            }
        }

        // The first fetch is requested at construction, so the list is loaded without waiting for
        // onStart.
        sendFetchClassroomClassesAction()

        viewModelScope.launch {
            // Each JoinedToClassroom event asks for a new fetch, so a class the user just joined
            // shows up in the list.
            eventBus.subscribe(ClassroomEvent.JoinedToClassroom::class) {
                sendFetchClassroomClassesAction()
            }
        }
    }

    override fun onClassItemClicked(listItem: ClassListItem.ClassItem) {
        viewModelScope.launch {
            // The click carries only an id, so the full class is taken from the current list. If
            // no class has that id anymore, nothing is sent.
            _classroomClasses.first().firstOrNull { it.id == listItem.id }?.let {
                actions.send(ClassListAction.OpenClass(it))
            }
        }
    }

    override fun onJoinClicked() {
        actions.send(ClassListAction.JoinClassroom)
    }

    override fun onStart() {
        // Every time the screen starts, the list is fetched again through the same debounced path.
        sendFetchClassroomClassesAction()
    }

    fun sendFetchClassroomClassesAction() {
        viewModelScope.launch {
            fetchClassroomClassesActions.emit(Unit)
        }
    }

    private fun fetchClassroomClasses() {
        viewModelScope.launch {
            FetchClassroomClassesAction(this@ClassroomClassListViewModelImpl)()
        }
    }
}
