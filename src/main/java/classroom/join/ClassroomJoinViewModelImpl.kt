/*
 * Drives the classroom join screen: it keeps the class code and optional invitation token, looks
 * up the class once a code reaches six characters, and joins it for the user. Input handlers write
 * into private MutableStateFlows, which are exposed read-only and combined into derived flags such
 * as join-button enablement and the deep-link class description. A join either saves the typed
 * name or takes the current user, then calls the repository with the stored params. It reports
 * errors with a retry and launches a user refresh for each result. The contract properties at the
 * end only forward to these flows.
 */
package classroom.join

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEventBus
import app.classroom2.ClassroomRepository
import app.classroom2.JoinResult
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * classroomPPUrl and classroomTaCUrl serve only as targets of NavigateToWebView actions, while
 * classroomRepository performs the join itself.
 */
class ClassroomJoinViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val classroomRepository: ClassroomRepository,
    private val classroomPPUrl: String,
    private val classroomTaCUrl: String,
    val eventBus: ClassroomEventBus,
) : BaseViewModelImpl(crashlytics, userRepository), ClassroomJoinViewModel {

    /**
     * Starts as DEFAULT, and only showClassDescription switches it to PREFILLED_WITH_DEEPLINK;
     * nothing here switches it back.
     */
    private val _screenSetupMode = MutableStateFlow(
        SetupMode.DEFAULT
    )

    /**
     * classCode starts empty and invitationToken null; onJoinButtonClicked reads this at join
     * time, so the latest typed or deep-linked values are the ones sent.
     */
    private val joinParams = MutableStateFlow(
        ClassroomJoinParams(
            classCode = "",
            invitationToken = null
        )
    )

    /**
     * Null means there is no lookup result for the current code; it is reset to null whenever a
     * typed code is not six characters long.
     */
    internal val _classroomClassResult = MutableStateFlow<JoinResult?>(null)

    /**
     * Set true inside the join coroutine and cleared in onCompletion, so it also drops back to
     * false after a failure or cancellation.
     */
    private val _isJoinInProgress = MutableStateFlow(false)

    /**
     * Stores the deep-link code and token, starts a lookup only for a six-character code, and
     * always switches the mode so classroomClassDescription can emit. Unlike onClassCodeChanged,
     * it neither uppercases the code nor clears an earlier result.
     */
    override fun showClassDescription(classroomCode: String, invitationToken: String?) {
        joinParams.value = joinParams.value.copy(classCode = classroomCode, invitationToken = invitationToken)

        if (classroomCode.length == 6) {
            viewModelScope.launch {
                getClassByCode(classroomCode)
            }
        }

        _screenSetupMode.value = SetupMode.PREFILLED_WITH_DEEPLINK
    }

    /**
     * Joins the classroom with the typed name or, when no name input is shown,
     * with the current user
     */
    override fun onJoinButtonClicked() {
        // Ignores clicks while an earlier join is still running.
        if (isJoinInProgress.value) {
            return
        }
        viewModelScope.launch {
            _isJoinInProgress.value = true

            // first() takes the current value of showNameInput; true means the user must supply a
            // name, which is trimmed before updateUserName saves it.
            val isSetupVisible = showNameInput.first()
            val currentUser: Flow<User> = if (isSetupVisible) {
                userRepository.updateUserName(name.first().trim())
            } else {
                flowOf(userRepository.getCurrentUser())
            }

            // flatMapLatest cancels a pending join if currentUser emits another user, and it reads
            // joinParams when each user arrives.
            currentUser
                .flatMapLatest { user ->
                    val params = joinParams.first()
                    classroomRepository.joinClassroom(
                        user,
                        params.classCode!!,
                        user.fullName,
                        params.invitationToken
                    )
                }
                .processErrors {
                    // The teacher name is attached to error reports only when the last lookup was
                    // a Success.
                    val classroomClassResult = classroomClassResult.value as? JoinResult.Success
                    val teacherName = classroomClassResult?.classroomClass?.teacher?.name

                    additionalParams(
                        buildMap {
                            if (teacherName != null) {
                                put("CLASSROOM_TEACHER_NAME", teacherName)
                            }
                        }
                    )
                    // The retry re-enters onJoinButtonClicked, which only proceeds once
                    // isJoinInProgress has been reset.
                    setRetry("onJoinButtonClicked") { onJoinButtonClicked() }
                }
                .onCompletion {
                    _isJoinInProgress.value = false
                }
                .collect {
                    // Each emitted join result starts RefreshUserJob in its own coroutine, so the
                    // refresh is not bound to this collect finishing.
                    viewModelScope.launch {
                        RefreshUserJob(this@ClassroomJoinViewModelImpl)()
                    }
                }
        }
    }

    override fun onJoinClicked() {
        // Only emits Close; it does not join.
        actions.emit(ClassroomJoinEvent.Close)
    }

    override fun onSetupDismissed() {
        // Flips the privacy policy flag on every call, so two calls restore the previous value.
        _privacyPolicyState.update { !it }
    }

    override fun onDeepLinkCodeReceived(userName: String) {
        // Stores the name that isNameProvided checks for blankness.
        name.value = userName
    }

    /**
     * Uppercases the code before storing it. For example, "abc123" becomes "ABC123" and triggers a
     * lookup, while "abc12" has length 5 and clears the previous result, which disables the join
     * button.
     */
    override fun onClassCodeChanged(code: String) {
        val classCode = code.uppercase()
        joinParams.value = joinParams.value.copy(classCode = classCode)

        if (classCode.length == 6) {
            viewModelScope.launch {
                getClassByCode(classCode)
            }
        } else {
            _classroomClassResult.value = null
        }
    }

    override fun onDeepLinkHandled() {
        actions.emit(ClassroomJoinEvent.NavigateToWebView(classroomPPUrl))
    }

    override fun onResume() {
        actions.emit(ClassroomJoinEvent.NavigateToWebView(classroomTaCUrl))
    }

    override fun onScreenOpened() {
        // Flips the terms flag; together with the privacy flag it feeds isTocAndPpAccepted.
        _termsAndConditionState.update { !it }
    }

    override val screenSetupMode: StateFlow<SetupMode> = _screenSetupMode.asStateFlow()

    override val classroomClassResult: StateFlow<JoinResult?> = _classroomClassResult.asStateFlow()

    /**
     * This is the name of the student provided by them.
     * We use this to create a user instance so we can join class.
     */
    private val name: MutableStateFlow<String> = MutableStateFlow("")

    // Show the name input if the user needs to set their name
    override val showNameInput: StateFlow<Boolean> = userRepository.get(100L)
        .filterNotNull()
        .distinctUntilChanged()
        .mapLatest { user -> user.isNeedToShowChangeNameScreen }
        .stateIn(viewModelScope, WhileViewSubscribed, initialValue = false)

    /*
     * Validate if the name field has been filled out
     */
    private val isNameProvided: StateFlow<Boolean> = combine(
        showNameInput,
        name
    ) { showNameInput, name ->
        !showNameInput || name.isNotBlank()
    }.stateIn(viewModelScope, WhileViewSubscribed, initialValue = false)

    override val isJoinInProgress: StateFlow<Boolean> = _isJoinInProgress.asStateFlow()

    /**
     * Events emitted here, such as Close and NavigateToWebView, travel through this flow created
     * for this view model.
     */
    override val actions: ActionFlow<ClassroomJoinEvent> = ActionFlowFactory.create(this)

    /*
     * Whether the Terms & Conditions and Privacy Policy have to be accepted
     */
    override val showTaCAndPp: StateFlow<Boolean> = userRepository.get(100L)
        .mapNotNull { it?.let { user -> !user.isDktMember } }
        .stateIn(viewModelScope, WhileViewSubscribed, initialValue = false)

    /**
     * Initially false, so when showTaCAndPp is true the join stays disabled until onScreenOpened
     * flips this flag and onSetupDismissed flips the privacy one.
     */
    private val _termsAndConditionState = MutableStateFlow(false)

    /*
     * Check if the user has accepted the Terms & Conditions
     */
    override val termsAndConditionState: StateFlow<Boolean> = _termsAndConditionState.asStateFlow()

    /**
     * Initially false; only onSetupDismissed changes it, toggling it each time.
     */
    private val _privacyPolicyState = MutableStateFlow(false)

    /*
     * Check if the user has accepted the Privacy Policy
     */
    override val privacyPolicyState: StateFlow<Boolean> = _privacyPolicyState.asStateFlow()

    /*
     * Validate whether we need to show TaC & PP and
     * whether both have been accepted
    */
    private val isTocAndPpAccepted: StateFlow<Boolean> = combine(
        showTaCAndPp,
        termsAndConditionState,
        privacyPolicyState,
    ) { showTaCAndPp, termsAndConditionState, privacyPolicyState ->
        !showTaCAndPp || (termsAndConditionState && privacyPolicyState)
    }.stateIn(viewModelScope, WhileViewSubscribed, initialValue = false)

    /*
     * Check that the class is found, the name is provided and
     * TaC & PP are accepted
     */
    override val isJoinButtonEnabled: StateFlow<Boolean> = combine(
        classroomClassResult,
        isNameProvided,
        isTocAndPpAccepted,
    ) { classResult, isNameProvided, isTocAndPpAccepted ->
        (classResult is JoinResult.Success) &&
            isNameProvided &&
            isTocAndPpAccepted
    }.stateIn(viewModelScope, WhileViewSubscribed, initialValue = false)

    /**
     * Emits only after the mode has become PREFILLED_WITH_DEEPLINK and a Success has arrived, and
     * stays null until both hold. Later non-Success results are filtered out, so the last found
     * class stays described.
     */
    override val classroomClassDescription: StateFlow<ClassroomClassDescription?> = combine(
        screenSetupMode.filter { it == SetupMode.PREFILLED_WITH_DEEPLINK },
        classroomClassResult.filterIsInstance<JoinResult.Success>(),
    ) { _, classResult ->
        ClassroomClassDescription(
            className = classResult.classroomClass.name,
            teacherName = classResult.classroomClass.teacher.name
        )
    }.stateIn(viewModelScope, WhileViewSubscribed, initialValue = null)


    // The screen contract (ClassroomJoinViewModel) under the names the fragment and binding read.
    override val setupMode: StateFlow<SetupMode> get() = screenSetupMode
    override val classResult: StateFlow<JoinResult?> get() = classroomClassResult
    // The binding hands isClassFound to the join button's enabled state and isJoinEnabled to its
    // loading state (LoadingButtonBinding's setEnabled / setLoading).
    override val isClassFound: StateFlow<Boolean> get() = isJoinButtonEnabled
    override val classDescription: StateFlow<ClassroomClassDescription?> get() = classroomClassDescription
    /**
     * The type is widened to Boolean? for the contract, but the value is never null because
     * showNameInput itself is non-null.
     */
    override val isSetupVisible: StateFlow<Boolean?> get() = showNameInput
    override val isKeyboardVisible: StateFlow<Boolean> get() = termsAndConditionState
    override val isSubmitting: StateFlow<Boolean> get() = showTaCAndPp
    override val isLoading: StateFlow<Boolean> get() = privacyPolicyState
    override val isJoinEnabled: StateFlow<Boolean> get() = isJoinInProgress

    // the join button's click (the binding's callback)
    override fun onBackPressed() = onJoinButtonClicked()
}
