/*
 * Navigation events that the classroom menu view model sends to its fragment.
 */
package app.di3

sealed class MenuAction {
    data object NavigateToLeave : MenuAction()
}
