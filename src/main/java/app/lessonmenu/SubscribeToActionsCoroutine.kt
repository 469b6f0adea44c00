/*
 * Collects the lesson menu view model's action stream and turns each action into navigation: a
 * fragment result, going back, an in-graph destination, or the lesson and shop screens opened from
 * the activity.
 */
package app.lessonmenu

import androidx.core.os.bundleOf

import androidx.fragment.app.setFragmentResult

import com.application.xeropan.R

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment

import com.belriria.student.model.core.LessonType

import androidx.navigation.ActionOnlyNavDirections

import androidx.navigation.fragment.findNavController

import app.navigation.navigateSafely

import app.navigation2.LessonNavigator

// Handles the one-off actions emitted by the view model
suspend fun LessonMenuFragment.subscribeToActions() {
    // collect suspends for as long as the flow stays active, so this call does not return while
    // actions can still arrive.
    viewModel.actions.collect { action ->
        when (action) {
            LessonMenuAction.DoRestartConversation -> {
                // The result is set before going back, so a listener on the restart_conversation
                // key can receive it on the screen below.
                setFragmentResult(
                    "restart_conversation",
                    bundleOf("restart_conversation_bundle_key" to "restart_conversation_result")
                )
                findNavController().navigateUp()
            }

            LessonMenuAction.ShowConversationGuide ->
                findNavController()
                    .navigateSafely(ActionOnlyNavDirections(R.id.action_lessonMenuFragment_to_conversationGuideFragment))

            LessonMenuAction.NavigateToConversationSpeed ->
                findNavController().navigateSafely(
                    ActionLessonMenuFragmentToConversationSpeedFragment(args.chatbot!!),
                )

            LessonMenuAction.NavigateToVocabularyLesson -> {
                // Goes back first, then opens vocabulary practice for the chatbot's
                // vocabularyLessonId converted to Long; the chatbot and that id must both be
                // non-null.
                findNavController().navigateUp()
                LessonNavigator.navigateToLesson(
                    requireActivity(),
                    LessonArguments(args.chatbot!!.vocabularyLessonId!!.toLong(), LessonType.VOCABULARY_PRACTICE),
                )
            }
            LessonMenuAction.NavigateToShop -> {
                // The menu is not popped before the shop opens.
                LessonNavigator.navigateToShop(requireActivity(), ShopActivityStartDestination.Shop)
            }
            LessonMenuAction.Close -> {
                findNavController().navigateUp()
            }
        }
    }
}
