/*
 * Lists the one-shot actions the blanks screen model sends to the fragment.
 */
package app.blanks

sealed class BlanksAction {
    data object HideKeyboard : BlanksAction()
}
