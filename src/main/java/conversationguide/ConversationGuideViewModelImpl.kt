/*
 * Backs the guide screen with a fixed list of three caption rows. A close click becomes a Close
 * action, which the fragment's collector turns into navigating up. The crash recorder and user
 * repository go straight to the base class.
 */
package conversationguide

import app.action.ActionFlow
import app.action.createActionFlow
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideItem
import app.crashlytics.ExceptionRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.user.repository.UserRepository

/**
 * Holds no other state, so the view model is the same whether the screen is opened once or again
 * after a rotation.
 */
class ConversationGuideViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), ConversationGuideViewModel {

    /**
     * Three fixed captions, in display order; the list never changes after creation.
     */
    private val _guideItems = MutableStateFlow(
        listOf(
            ConversationGuideItem(R.string.chatbot_tutorial_2_part_1),
            ConversationGuideItem(R.string.chatbot_tutorial_2_part_2),
            ConversationGuideItem(R.string.chatbot_tutorial_2_part_3)
        )
    )
    /**
     * asStateFlow hides the mutable flow, so only this class can change the rows. Collectors get
     * the current list at once on subscribing.
     */
    override val guideItems: StateFlow<List<ConversationGuideItem>> = _guideItems.asStateFlow()

    /**
     * Created once per view model instance. onCloseButtonClicked sends into it, and the fragment's
     * collector reads from it.
     */
    override val actions: ActionFlow<ConversationGuideAction> = createActionFlow<ConversationGuideAction>()

    /**
     * Exposes the same flow instance each time, so every collector reads from one channel of
     * actions.
     */
    val actionFlow: ActionFlow<ConversationGuideAction> get() = actions

    override fun onCloseButtonClicked() {
        // The send is launched in the view model scope, so a send that suspends does not block the
        // click handler, and it is dropped if the view model is cleared first.
        viewModelScope.launch { actions.send(ConversationGuideAction.Close) }
    }
}
