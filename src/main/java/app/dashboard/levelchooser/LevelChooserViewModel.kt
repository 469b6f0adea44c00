/*
 * Declares the level chooser's observable state as read-only StateFlows together with the calls
 * the screen makes for clicks, level selection and setup, and adds error handling and an action
 * stream through the inherited interfaces.
 */
package app.dashboard.levelchooser

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserAction
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import com.belriria.student.model.user.User
import feature.onboarding.items.LevelItem
import feature.onboarding.items.StatefulItem
import kotlinx.coroutines.flow.StateFlow

interface LevelChooserViewModel :
    ErrorAwareViewModel,
    ActionViewModel<LevelChooserAction> {

    val isCancelableFlow: StateFlow<Boolean>

    val isLoadingFlow: StateFlow<Boolean>

    val isBottomSheetVisibleFlow: StateFlow<Boolean>

    val levelProgressionsFlow: StateFlow<List<StatefulItem<String>>>

    val userFlow: StateFlow<User?>

    /**
     * Nullable, so the consumers shown here drop null with filterNotNull and act only once a mode
     * has been set.
     */
    val modeFlow: StateFlow<LevelChooserMode?>

    fun onContinueButtonClicked()

    fun onSolvePlacementTestButtonClicked()

    fun setProgressionId(progressionId: Int?)

    fun setMode(mode: LevelChooserMode)

    /**
     * The argument is the item the user tapped, as opposed to the progression id passed to
     * setProgressionId.
     */
    fun onLevelSelected(levelItem: LevelItem)
}
