/*
 * Sets out the contract for the practice-expressions screen's state holder. Read-only StateFlows
 * expose list, statistics, tooltip and overlay state, and plain methods accept screen events, on
 * top of the error, action and content-state contracts.
 */
package app.practice.expressions

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.content.ContentStateHolder
import app.expressions.ExpressionStatistics
import items.ExpressionListItem
import kotlinx.coroutines.flow.StateFlow

interface PracticeExpressionsViewModel : ErrorAwareViewModel, ActionViewModel<PracticeAction>, ContentStateHolder {
    val expressions: StateFlow<List<ExpressionListItem>>
    val expressionStatistics: StateFlow<ExpressionStatistics>
    val isTooltipFlowShown: StateFlow<Boolean>
    /**
     * Nullable, so null is a third state beside true and false.
     */
    val canShowOverlays: StateFlow<Boolean?>
    fun onStart()
    fun showTooltip()
    fun setOverlayVisible(isOverlayVisible: Boolean)
    fun refreshStatistics()
    fun showExpression(expressionListItem: ExpressionListItem)
    fun showOverlay()
    fun hideTooltip()
    fun dismissOverlay()
    fun onStartPassiveExpressionsLessonButtonClicked()
}
