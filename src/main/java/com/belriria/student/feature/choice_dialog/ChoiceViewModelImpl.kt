/*
 * Drives a two-button choice dialog whose behavior depends on the ChoiceType stored through
 * setChoiceType. Each click reads the current type and loading state, then either emits a
 * DialogAction on the actions flow or starts a helper coroutine that receives this view model, for
 * logout, user deletion, timer pausing or consent updates. Clicks are dropped whenever the loading
 * state is not NOT_LOADING. Enabling push notifications takes two steps: the primary click opens
 * system settings and stores a pending choice, which the next onResume sends and clears.
 * showMessage opens the support email for email addresses and sends any other string to a web
 * view.
 */
package com.belriria.student.feature.choice_dialog

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.base.UserSupportResult
import app.choice.ChoiceDialogUiState
import app.choice.ChoiceViewModel
import app.choice.PauseTimerLambda
import app.content.ContentStateHolder
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import app.user.settings.UserSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * srServicePackageName is passed unchanged to both the download action and the settings action for
 * the speech-recognizer dialogs.
 */
class ChoiceViewModelImpl constructor(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val userSettingsRepository: UserSettingsRepository,
    internal val zenreRia: ContentStateHolder,
    private val srServicePackageName: String
) : BaseViewModelImpl(crashlytics, userRepository),
    ChoiceViewModel {

    // Choice sent as a result the next time the screen resumes
    private var actionOnResume: Choice? = null
    private val _mode = MutableStateFlow<ChoiceType?>(null)
    override val choiceType: StateFlow<ChoiceType?> = _mode.asStateFlow()
    /**
     * Both button handlers read this alias. Calling first() on a StateFlow returns its current
     * value at once, without waiting for a new emission.
     */
    private val mode get() = choiceType
    private val _actions = ActionFlowFactory.create<DialogAction>(this)
    override val messages = ActionFlowFactory.create<String>(this)
    /**
     * It starts as NOT_LOADING. It is internal and mutable, so code outside this class can change
     * it, and any other value blocks both button handlers.
     */
    internal val mutableLoadingState = MutableStateFlow(ChoiceDialogUiState.NOT_LOADING)
    private val loadingState: StateFlow<ChoiceDialogUiState> = mutableLoadingState.asStateFlow()

    /**
     * Until this is called the type is null, so both click handlers reach their null branch and
     * emit nothing.
     */
    override fun setChoiceType(argument: ChoiceType) {
        _mode.value = argument
    }

    override val actions: ActionFlow<DialogAction>
        get() = _actions

    override fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            // A tap while the state is PRIMARY_BUTTON_LOADING or SECONDARY_BUTTON_LOADING returns
            // here, so a pending request is not started a second time.
            if (loadingState.first() != ChoiceDialogUiState.NOT_LOADING) return@launch
            when (mode.first()) {
                ChoiceType.LearnFromTargetLanguage -> _actions.emit(
                    DialogAction.SendResultAndDismiss(
                        Choice.KEEP_CHOSEN_SOURCE_LANGUAGE
                    )
                )
                // Logout and deletion run in a separate child launch, so the click coroutine ends
                // without waiting for them.
                ChoiceType.Logout -> viewModelScope.launch {
                    LogoutCoroutine(this@ChoiceViewModelImpl)()
                }
                is ChoiceType.ClearCache -> _actions.emit(DialogAction.ClearCacheAndDismiss)
                is ChoiceType.DeleteUser -> viewModelScope.launch {
                    DeleteUserCoroutine(this@ChoiceViewModelImpl)()
                }
                is ChoiceType.ChangeB2CProfile -> _actions.emit(
                    DialogAction.SendResultAndDismiss(
                        Choice.CHANGE_B2C_PROFILE
                    )
                )
                is ChoiceType.ChangeDktProfile -> _actions.emit(
                    DialogAction.SendResultAndDismiss(
                        Choice.CHANGE_DKT_PROFILE
                    )
                )
                is ChoiceType.MissingSpeechRecognizerService, ChoiceType.MissingGoogleApp -> _actions.emit(
                    DialogAction.DownloadMissingSrServiceAndDismiss(srServicePackageName)
                )
                is ChoiceType.MissingGoogleMicrophonePermission -> _actions.emit(
                    DialogAction.NavigateToGoogleSettingsAndDismiss(srServicePackageName)
                )
                // Both leave-lesson variants treat the primary button as staying in the lesson,
                // and the secondary button as leaving.
                ChoiceType.LeaveLessonConfirmation, ChoiceType.LeaveLessonConfirmationForTimer -> _actions.emit(
                    DialogAction.SendResultAndDismiss(
                        Choice.STAY_IN_LESSON
                    )
                )
                is ChoiceType.EnablePushNotifications -> {
                    // The settings action is emitted first. The choice is then stored, so
                    // returning from system settings makes onResume send
                    // DISMISS_PUSH_NOTIFICATIONS and close the dialog.
                    _actions.emit(DialogAction.NavigateToAppNotificationSettings)
                    actionOnResume = Choice.DISMISS_PUSH_NOTIFICATIONS
                }
                is ChoiceType.MarketingAndAnalyticalConsent -> handleMarketingConsent(
                    true,
                    ChoiceDialogUiState.PRIMARY_BUTTON_LOADING
                )
                null -> {}
            }
        }
    }

    /**
     * Only the timer variant reacts to pause. It sends STAY_IN_LESSON without dismissing, so the
     * dialog stays open; every other type does nothing here.
     */
    override fun onPause() {
        viewModelScope.launch {
            if (mode.first() == ChoiceType.LeaveLessonConfirmationForTimer) {
                _actions.emit(DialogAction.SendResult(Choice.STAY_IN_LESSON))
            }
        }
    }

    override val uiState: StateFlow<ChoiceDialogUiState>
        get() = loadingState

    override fun onSecondaryButtonClicked() {
        viewModelScope.launch {
            if (loadingState.first() != ChoiceDialogUiState.NOT_LOADING) return@launch
            when (mode.first()) {
                ChoiceType.LearnFromTargetLanguage ->
                    _actions.emit(
                        DialogAction.SendResultAndDismiss(
                            Choice.CHANGE_SOURCE_TO_TARGET_LANGUAGE
                        )
                    )
                // These types carry no result on the secondary button and only close the dialog.
                ChoiceType.ClearCache, ChoiceType.Logout, ChoiceType.MissingSpeechRecognizerService, ChoiceType.MissingGoogleApp, is ChoiceType.MissingGoogleMicrophonePermission, is ChoiceType.DeleteUser ->
                    _actions.emit(DialogAction.Dismiss)
                is ChoiceType.ChangeB2CProfile ->
                    _actions.emit(
                        DialogAction.SendResultAndDismiss(
                            Choice.CANCEL_B2C_PROFILE_CHANGE
                        )
                    )
                is ChoiceType.ChangeDktProfile ->
                    _actions.emit(
                        DialogAction.SendResultAndDismiss(
                            Choice.CONTINUE_WITH_OLD_DKT_PROFILE
                        )
                    )
                ChoiceType.LeaveLessonConfirmation, ChoiceType.LeaveLessonConfirmationForTimer ->
                    _actions.emit(
                        DialogAction.SendResultAndDismiss(
                            Choice.LEAVE_LESSON
                        )
                    )

                is ChoiceType.EnablePushNotifications ->
                    _actions.emit(
                        DialogAction.SendResultAndDismiss(
                            Choice.DISMISS_PUSH_NOTIFICATIONS
                        )
                    )

                is ChoiceType.MarketingAndAnalyticalConsent -> handleMarketingConsent(
                    false,
                    ChoiceDialogUiState.SECONDARY_BUTTON_LOADING
                )
                null -> {}
            }
        }
    }

    /**
     * The whole string must match Patterns.EMAIL_ADDRESS. For example, an https link fails the
     * match and is opened in the web view instead.
     */
    override fun showMessage(url: String) {
        if (Patterns.EMAIL_ADDRESS.matcher(url).matches()) {
            baseActions.emit(UserSupportResult.OpenUserSupportEmail())
        } else {
            _actions.emit(DialogAction.NavigateToWebView(url))
        }
    }

    /**
     * For the timer variant, PauseTimerLambda runs in a nested launch with this view model. The
     * pending-choice check below runs outside that coroutine.
     */
    override fun onResume() {
        viewModelScope.launch {
            if (mode.first() == ChoiceType.LeaveLessonConfirmationForTimer) {
                viewModelScope.launch { PauseTimerLambda(this@ChoiceViewModelImpl)() }
            }
        }
        actionOnResume?.let {
            _actions.emit(DialogAction.SendResultAndDismiss(it))
            // Clearing after the emit means a stored choice is sent once; later resumes find null
            // and send nothing.
            actionOnResume = null
        }
    }
    /**
     * The primary button passes true with PRIMARY_BUTTON_LOADING, and the secondary button passes
     * false with SECONDARY_BUTTON_LOADING. Both values go on to UpdateConsentSettingsCoroutine
     * inside a new coroutine.
     */
    internal fun handleMarketingConsent(
        consentAccepted: Boolean,
        state: ChoiceDialogUiState
    ) {
        viewModelScope.launch {
            UpdateConsentSettingsCoroutine(
                consentAccepted,
                state
            )

        }
    }

}
