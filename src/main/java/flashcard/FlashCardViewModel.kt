/*
 * Declares the flash card contract, which joins audio control, expression handling, error
 * awareness and a FlashCardEvent action stream with calls to show an expression, select one by id
 * and play the example sentence; it also exposes the current card model and translation as state
 * flows.
 */
package flashcard

import app.action.ActionViewModel
import app.audio.slowplayback.AudioPlayerController
import app.base.ErrorAwareViewModel
import com.belriria.student.model.learning.expression.Expression
import app.di.expression.ExpressionViewModel
import kotlinx.coroutines.flow.StateFlow
import translation.TranslationItem

interface FlashCardViewModel: AudioPlayerController, ExpressionViewModel, ErrorAwareViewModel,
    ActionViewModel<FlashCardEvent> {

    fun openExpressionDetails()

    fun showExpression(expression: Expression, showFavouriteButton: Boolean)
    val flashCardModel: StateFlow<FlashCardModel?>
    val translation: StateFlow<TranslationItem?>
    fun playExampleSentence()
    fun selectExpression(expressionId: Long, checkEnabled: Boolean)
}
