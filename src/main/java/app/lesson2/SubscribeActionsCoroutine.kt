/*
 * Runs for as long as the lesson activity's scope lives and turns each action from the view model
 * into a navigation, a UI effect or finishing the activity. The actions first pass through
 * app.flow's debounce, which is given the activity's lesson tracker and the transcript predicate.
 * Most navigation goes to the fragment_container nav graph. Other cases act on the activity
 * directly: hiding the keyboard, starting the shop, closing, or showing and hiding the low-volume
 * dropdown.
 */
package app.lesson2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.application.xeropan.R
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment
import app.di.player.LessonItemContainerFragmentArgs
import app.di.player.ToChoiceFragmentAction
import app.lesson.toLessonIntroArgs
import app.navigation.navigateSafely
import app.navigation.navigateSafelyToDestination
import chatbot.ui.ChatbotFragmentArgs
import chatbot.ui.ChatbotToChoiceAction
import chatbot.ui.fadeInAndShow
import chatbot.ui.fadeOutAndHide
import navigation.actions.FlashCardBottomSheetAction
import navigation.actions.LessonIntroAction
import navigation.actions.LessonMenuAction
import navigation.actions.LessonResultSummaryAction
import app.flow.debounce
import app.navigation2.LessonNavigator
import app.notification3.SimpleDropdownNotification
import kotlinx.coroutines.CoroutineScope

class SubscribeActionsCoroutine(private val activity: LessonActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The transcript predicate lets the debounce step handle ShowLessonTranscript apart from
        // the other actions; 500 is passed unchanged.
        activity.viewModel.actions.debounce(500, activity.lessonTracker, IsLessonTranscriptPredicate)
            .collect {
                // The lookup is lazy, so branches such as Close, HideKeyboard, NavigateToShop and
                // the notification cases never resolve the nav controller.
                val fragmentContainerNavController by lazy { activity.findNavController(R.id.fragment_container) }
                // Each of the thirteen LessonAction cases has a branch, so a new subclass needs
                // its own branch here.
                when (it) {
                    is LessonAction.ShowLessonTranscript -> fragmentContainerNavController.navigate(ActionOnlyNavDirections(R.id.action_global_lessonTranscriptFragment))
                    is LessonAction.NavigateToChatbot -> {
                        // This call uses the plain navigate with a raw action id, an argument
                        // bundle and the activity's chatbot nav options, instead of
                        // navigateSafely.
                        fragmentContainerNavController.navigate(
                            R.id.action_global_chatbotFragment,
                            ChatbotFragmentArgs(it.chatbot).toBundle(),
                            activity.chatbotNavOptions()
                        )
                    }
                    is LessonAction.NavigateToLessonItemsContainer -> {
                        fragmentContainerNavController.navigate(R.id.action_global_lessonItemContainerFragment,
                            LessonItemContainerFragmentArgs(it.lesson).toBundle())
                    }
                    is LessonAction.NavigateToLessonResultSummary -> {
                        fragmentContainerNavController.navigateSafely(LessonResultSummaryAction(it.args))
                    }
                    is LessonAction.ShowChoiceDialog -> {
                        // The choice dialog is reached through a different action depending on the
                        // screen on top. From any destination other than these two, the action is
                        // dropped with no effect.
                        val currentDestination =
                            fragmentContainerNavController.currentDestination?.id
                        if (currentDestination == R.id.lessonItemContainerFragment) {
                            fragmentContainerNavController.navigateSafely(
                                ToChoiceFragmentAction(
                                    it.choiceType
                                )
                            )
                        } else if (currentDestination == R.id.chatbotFragment) {
                            fragmentContainerNavController.navigateSafely(
                                ChatbotToChoiceAction(
                                    it.choiceType
                                )
                            )
                        }
                    }
                    // Finishing the activity ends its lifecycle scope, which stops this collection
                    // along with it.
                    LessonAction.Close -> activity.finish()
                    is LessonAction.NavigateToLessonMenu -> fragmentContainerNavController.navigateSafelyToDestination(LessonMenuAction(it.lessonId,it.chatbot),LessonMenuFragment::class)
                    is LessonAction.NavigateToLessonIntro -> fragmentContainerNavController.navigateSafely(LessonIntroAction(it.lesson.toLessonIntroArgs()))
                    is LessonAction.NavigateToFlashCardBottomSheet -> fragmentContainerNavController.navigateSafely(FlashCardBottomSheetAction(it.expression))
                    // If no view has focus, nothing is hidden.
                    LessonAction.HideKeyboard -> activity.currentFocus?.let { activity.keyboardManager.hideKeyboard(it) }
                    LessonAction.NavigateToShop -> LessonNavigator.startShopActivity(activity, ShopActivityStartDestination.Shop)
                    is LessonAction.ShowLowVolumeNotification -> {
                        // For example, isMuted = false produces a dropdown with no title and only
                        // the low-volume description.
                        val title = if (it.isMuted) activity.getString(R.string.muted_audio_notification_title) else null
                        val text = activity.getString(R.string.low_audio_volume_notification_description)
                        // The text is set before the container fades in, so the dropdown shows the
                        // new text as soon as it appears.
                        activity.binding.dropdownNotificationHud.setViewModel(SimpleDropdownNotification(title,text))
                        activity.binding.container.fadeInAndShow(activity.lessonSettings)
                    }
                    is LessonAction.HideLowVolumeNotification -> activity.binding.container.fadeOutAndHide(activity.lessonSettings)
                }
            }
    }

}
