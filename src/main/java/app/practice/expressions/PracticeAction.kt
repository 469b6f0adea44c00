/*
 * Commands that the practice expressions fragment collects from its screen model and executes;
 * object cases carry no data, while the data classes carry the list type, lesson arguments or
 * sales mode needed to navigate.
 */
package app.practice.expressions

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.billing.sales.SalesMode

sealed class PracticeAction {
    data object NavigateToExpressionStrengthInfo : PracticeAction()
    data object StartPracticeComponentsTooltipFlow : PracticeAction()
    data object EnableItemAnimations : PracticeAction()
    data object DisableItemAnimations : PracticeAction()
    data class NavigateToExpressionList(val type : ExpressionListType) : PracticeAction()
    data class NavigateToLesson(val lessonArguments : LessonArguments) : PracticeAction()
    data class NavigateToSales(val salesMode : SalesMode.FetchByPosition) : PracticeAction()
}
