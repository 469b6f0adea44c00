/*
 * Events the practice view model sends through its actions flow for the fragment to handle.
 */
package practice

sealed class PracticeAction {
    data object NavigateToShop : PracticeAction()
}
