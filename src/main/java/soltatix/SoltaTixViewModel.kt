package soltatix

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.SoltaTixItem
import kotlinx.coroutines.flow.StateFlow

interface SoltaTixViewModel :
    ErrorAwareViewModel,
    ActionViewModel<SoltaTixAction> {

    /**
     * Captions shown in order as rows of the guide list.
     */
    val guideItems: StateFlow<List<SoltaTixItem>>

    /**
     * Should result in a Close action for the screen.
     */
    fun onCloseButtonClicked()
}
