/*
 * Contract for the flash card pager's state holder: the screen hands in the expression list once,
 * reports page changes and edits, and gets navigation and result events back through its action
 * flow.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.StateFlow

interface FlashCardsPagerViewModel : ErrorAwareViewModel, ActionViewModel<FlashCardsPagerAction> {
    fun stopAudio()
    val isLastPage: StateFlow<Boolean>
    val currentExpressionId: StateFlow<Long?>
    fun onPageSelected(position: Int)
    fun updateExpression(expression: Expression)
    fun onNextButtonClicked()
    fun getExpressionsFavouriteState(): FlashCardsPagerViewModelImpl.ExpressionsFavouriteState
    val expressions: StateFlow<List<Expression>>
    fun setArgumentExpressions(expressions: List<Expression>)
}
