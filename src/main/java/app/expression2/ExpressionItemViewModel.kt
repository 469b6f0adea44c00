/*
 * View model contract for one expression item: it combines error handling, expression state and
 * audio control, and adds loading an Expression.
 */
package app.expression2

import app.audio.slowplayback.AudioPlayerController
import app.base.ErrorAwareViewModel
import app.di.expression.ExpressionViewModel

import com.belriria.student.model.learning.expression.Expression

interface ExpressionItemViewModel :
    ErrorAwareViewModel,
    ExpressionViewModel,
    AudioPlayerController {
    fun loadExpression(expression: Expression)
}
