/*
 * Holds the two one-shot actions that the leave view model sends to its sheet.
 */
package app.classroom.leave

sealed class ViewAction {
    data object Close : ViewAction()
    data object DismissDialog : ViewAction()
}
