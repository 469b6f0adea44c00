/*
 * Declares the state flows and callbacks that the join fragment observes and calls, along with the
 * error handling and ClassroomJoinEvent channel it inherits. The fragment collects classResult,
 * classDescription and setupMode. Text edits reach onClassCodeChanged through the input watcher. A
 * second group of members exposes related state under the implementation's own names.
 */
package classroom.join

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.classroom2.JoinResult
import kotlinx.coroutines.flow.StateFlow

interface ClassroomJoinViewModel : ErrorAwareViewModel, ActionViewModel<ClassroomJoinEvent> {
    val classResult: StateFlow<JoinResult?>
    val isClassFound: StateFlow<Boolean>
    val classDescription: StateFlow<ClassroomClassDescription?>
    val setupMode: StateFlow<SetupMode>
    /**
     * Unlike the other flags, this one is nullable, so it has a third state besides true and
     * false.
     */
    val isSetupVisible: StateFlow<Boolean?>

    val isKeyboardVisible: StateFlow<Boolean>
    val isSubmitting: StateFlow<Boolean>
    val isLoading: StateFlow<Boolean>
    val isJoinEnabled: StateFlow<Boolean>

    fun onResume()
    fun onDeepLinkCodeReceived(code: String)
    fun onDeepLinkHandled()
    fun onScreenOpened()
    fun onBackPressed()

    fun onClassCodeChanged(code: String)
    fun onJoinClicked()
    fun showClassDescription(className: String, teacherName: String?)
    fun onSetupDismissed()

    // Members the implementation publishes under its own names.
    val screenSetupMode: StateFlow<SetupMode>
    val classroomClassResult: StateFlow<JoinResult?>
    val showNameInput: StateFlow<Boolean>
    val isJoinInProgress: StateFlow<Boolean>
    val showTaCAndPp: StateFlow<Boolean>
    val termsAndConditionState: StateFlow<Boolean>
    val privacyPolicyState: StateFlow<Boolean>
    val isJoinButtonEnabled: StateFlow<Boolean>
    val classroomClassDescription: StateFlow<ClassroomClassDescription?>
    fun onJoinButtonClicked()
}
