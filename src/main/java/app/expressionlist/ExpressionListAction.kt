/*
 * Commands the expression list fragment carries out: navigation targets that carry their own
 * arguments, plus switches for the list's item animations.
 */
package app.expressionlist

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.learning.expression.Expression

sealed class ExpressionListAction {
    data class NavigateToLesson(val lessonArguments: LessonArguments) : ExpressionListAction()

    data class NavigateToFlashCardBottomSheet(val expression: Expression) : ExpressionListAction()

    data object NavigateToShop : ExpressionListAction()

    data class NavigateToSales(val salesMode: SalesMode.FetchByPosition) : ExpressionListAction()

    /**
     * When collected, this sets the list's item animator to null, while EnableItemAnimations
     * installs a new ReuseBlockingItemAnimator.
     */
    data object DisableItemAnimations : ExpressionListAction()

    data object EnableItemAnimations : ExpressionListAction()
}
