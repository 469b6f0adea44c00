/*
 * Contract for a screen that shows one expression and lets the user toggle whether it is a
 * favourite.
 */
package app.di.expression

import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.StateFlow

interface ExpressionViewModel {
    val isFavourite: StateFlow<Boolean>
    val expression: StateFlow<Expression?>

    fun onFavouriteButtonClicked()
    fun enableReplaceTranslationWithExpression()
    fun setExpression(expression: Expression)
}
