/*
 * Lists the one-shot UI commands the review view model sends to its fragment.
 */
package app.factory.reporting

sealed class LeaveReviewAction{
    data object HideKeyboard : LeaveReviewAction()
    data object Close: LeaveReviewAction()
    data object SendResult: LeaveReviewAction()
}
