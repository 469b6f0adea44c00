/*
 * Events the flash card pager emits: go to a page, report the shown expression's id, or finish.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

sealed class FlashCardsPagerAction {
    data class NavigateToNextFlashcard(val nextFlashCardPosition: Int) : FlashCardsPagerAction()
    data class NotifyParentAboutCurrentExpression(val currentExpressionId: Long) :
        FlashCardsPagerAction()

    data object ReturnFinishedResult : FlashCardsPagerAction()
}
