/*
 * Defines every one-off command the lesson view model sends to the activity, which handles each
 * case in SubscribeActionsCoroutine.
 */
package app.lesson2

import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryArgs
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.Lesson

sealed class LessonAction {
    /**
     * The chatbot is optional here and is passed on to the lesson menu as is.
     */
    data class NavigateToLessonMenu(val lessonId: Long,val chatbot: Chatbot?) : LessonAction()
    data class ShowChoiceDialog(val choiceType: ChoiceType) : LessonAction()
    data class NavigateToLessonItemsContainer(val lesson: ExerciseLesson) : LessonAction()
    data class NavigateToLessonIntro(val lesson: Lesson) : LessonAction()
    /**
     * The handler shows a title only when this is true; the description text is shown either way.
     */
    data class ShowLowVolumeNotification(val isMuted: Boolean) : LessonAction()
    data class NavigateToChatbot(val chatbot: Chatbot) : LessonAction()
    data class NavigateToLessonResultSummary(val args: LessonResultSummaryArgs) : LessonAction()
    data class NavigateToFlashCardBottomSheet(val expression: Expression) : LessonAction()
    /**
     * These cases carry no data, so each one exists as a single shared instance and is matched by
     * value in a when.
     */
    data object HideKeyboard : LessonAction()
    data object ShowLessonTranscript : LessonAction()
    data object Close : LessonAction()
    data object NavigateToShop : LessonAction()
    data object HideLowVolumeNotification : LessonAction()
}
