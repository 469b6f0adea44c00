/*
 * Turns classroom event-bus messages, phone shakes, the user's classroom membership and class data
 * into dashboard actions, a classroom badge count and classroom-tab visibility. Membership from
 * the user repository feeds showClassroomTab, which gates the badge refresh and the handling of
 * bottom-navigation changes. A classroom navigation request that arrives while the bottom
 * navigation has no classroom tab is stored in a flag. setClassroomMode replays it after a short
 * delay once WITH_CLASSROOM is set and the tab is visible. All subscriptions start in init and run
 * in viewModelScope.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.classroom2.ClassroomRepository
import app.crashlytics.ExceptionRecorder
import app.dashboard.BottomNavigationViewState
import app.dashboard.BottomNavigationViewState.WITHOUT_CLASSROOM
import app.dashboard.BottomNavigationViewState.WITH_CLASSROOM
import app.model.BuildFlavor
import app.sensor.ShakeDetector
import app.sensor.ShakeEvent
import app.user.repository.UserRepository
import com.belriria.student.feature.onboarding.StartupAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DashboardViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val classroomRepository: ClassroomRepository,
    private val shakeDetector: ShakeDetector,
    private val eventBus: ClassroomEventBus,
    private val flavor: BuildFlavor
) : BaseViewModelImpl(crashlytics, userRepository), DashboardView {

    override val actions: ActionFlow<DashboardAction> = ActionFlowFactory.create(this)

    private val _classroomBadgeNumber = MutableStateFlow(0)
    private val classroomBadgeNumber = _classroomBadgeNumber.asStateFlow()

    /**
     * mapNotNull drops null users and null membership values. onEach runs before
     * distinctUntilChanged, so every non-member emission resets the badge to 0, even a repeated
     * false. With Eagerly and an initial value of false, first() reads false until the repository
     * emits.
     */
    private val showClassroomTab = userRepository.get(100L)
        .mapNotNull { user -> user?.isClassroomMember }
        .onEach { isStudent ->
            if (!isStudent) _classroomBadgeNumber.value = 0
        }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Starts as WITHOUT_CLASSROOM, so navigation requests made before the first setClassroomMode
     * call are deferred, not acted on.
     */
    private val bottomNavigationViewState = MutableStateFlow(WITHOUT_CLASSROOM)
    private val navigateToClassroomTabIfVisible = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            eventBus.subscribe(ClassroomEvent.NavigateToLearnTab::class) {
                actions.emit(DashboardAction.NavigateToLearnTab)
            }
        }

        viewModelScope.launch {
            eventBus.subscribe(ClassroomEvent.UpdateClassroomTabBadge::class) { event ->
                _classroomBadgeNumber.value = event.count
            }
        }

        viewModelScope.launch {
            eventBus.subscribe(ClassroomEvent.JoinedToClassroom::class) {
                requestClassroomNavigation()
            }
        }

        viewModelScope.launch {
            eventBus.subscribe(ClassroomEvent.NavigateToClassroomTab::class) {
                requestClassroomNavigation()
            }
        }

        viewModelScope.launch {
            shakeDetector
                .observeShakes()
                .filter { it == ShakeEvent.SHAKING }
                .collectLatest {
                    // Debug UI navigation only happens in the STAGE flavor. collectLatest cancels
                    // an emit that is still suspended when a new shake arrives.
                    if (flavor == BuildFlavor.STAGE) {
                        actions.emit(DashboardAction.NavigateToDebugUi)
                    }
                }
        }
    }

    private val _startupAction = MutableStateFlow<StartupAction?>(null)

    override fun handleStartupAction(action: StartupAction?) {
        // A null argument is stored as Nothing, so a null StateFlow value means no startup action
        // has been handled yet.
        _startupAction.value = action ?: StartupAction.Nothing
    }

    override val startupAction: StateFlow<StartupAction?> get() = _startupAction

    override fun refreshDashboard() {
        viewModelScope.launch {
            // filter waits until the classroom tab is visible. flatMapLatest restarts getClasses
            // only when visibility turns true again after being false. Later false values are
            // dropped, so an inner collection that has started keeps running. Each call launches
            // another collector. Null open-assignment counts add 0, so classes with 2, null and 3
            // give a badge of 5.
            showClassroomTab.filter { it }
                .flatMapLatest {
                    val user = userRepository.getCurrentUser()
                    classroomRepository.getClasses(user.id)
                }
                .processErrors {
                    onEach { _, error -> BadgeErrorRecoveryHandler(this@DashboardViewModelImpl).recover(error) }
                    setRetry("updateBottomNavigationViewBadges") { BadgeRefreshHandler(this@DashboardViewModelImpl).handle(it) }
                }
                .collect { classes ->
                    _classroomBadgeNumber.value = classes.sumOf { it.openAssignments ?: 0 }
                }
        }
    }

    override val badgeCount: StateFlow<Int>
        get() = classroomBadgeNumber

    override fun getActionEvents() = actions

    private fun requestClassroomNavigation() {
        // Only WITH_CLASSROOM navigates at once. WITHOUT_CLASSROOM sets the flag for
        // setClassroomMode to consume, and any other state drops the request.
        when (bottomNavigationViewState.value) {
            // Remember the request until the bottom navigation state changes.
            WITHOUT_CLASSROOM -> navigateToClassroomTabIfVisible.value = true
            WITH_CLASSROOM -> {
                viewModelScope.launch { ClassroomTabNavigation(this@DashboardViewModelImpl).navigate() }
            }
            else -> Unit
        }
    }

    override fun setClassroomMode(state: BottomNavigationViewState) {
        bottomNavigationViewState.value = state
        viewModelScope.launch {
            // first() suspends until showClassroomTab has a value, which is immediate because it
            // is a StateFlow.
            val classroomTabVisible = showClassroomTab.first()
            // When the tab is hidden or the state is not WITH_CLASSROOM, the fallback action is
            // emitted and any pending flag is kept. Otherwise the flag is cleared before the 200
            // ms delay, so one stored request navigates only once.
            if (!classroomTabVisible || state != WITH_CLASSROOM) {
                actions.emit(DashboardAction.NavigateToLearnTabIfClassroomTabIsSelected)
            } else if (navigateToClassroomTabIfVisible.value) {
                navigateToClassroomTabIfVisible.value = false
                delay(NAVIGATE_TO_CLASSROOM_DELAY)
                navigateToClassroomTab()
            }
        }
    }

    /**
     * Exposes tab visibility from membership, not which tab is selected.
     */
    override val selectClassroomTab: StateFlow<Boolean>
        get() = showClassroomTab

    private suspend fun navigateToClassroomTab() {
        actions.emit(DashboardAction.NavigateToClassroomTab)
    }

    companion object {
        private const val NAVIGATE_TO_CLASSROOM_DELAY = 200L
    }
}
