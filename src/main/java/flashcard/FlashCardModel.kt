/*
 * Holds one expression with the display flags for a flash card and an optional handler that
 * receives an ExpressionReference when the expression is clicked.
 */
package flashcard

import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.expression.ExpressionReference

data class FlashCardModel(
    val expression: Expression,
    val showFavouriteButton: Boolean,
    val showExampleSentence:Boolean,
    val showExpressionTranslation: Boolean,
    val showPlayButton: Boolean,
    val onExpressionClick: ((ExpressionReference) -> Unit)?
) {
    /**
     * The shorter form hides the example sentence and sets no click handler.
     */
    constructor(
        expression: Expression,
        showFavouriteButton: Boolean,
        showExpressionTranslation: Boolean,
        showPlayButton: Boolean,
    ) : this(expression, showFavouriteButton, false, showExpressionTranslation, showPlayButton, null)
}
