/*
 * The three states exclude each other, so the two buttons can never show loaders at once.
 */
package app.choice

/** Which of the choice dialog's buttons, if any, shows its loader while the choice is carried out. */
enum class ChoiceDialogUiState {
    NOT_LOADING,
    PRIMARY_BUTTON_LOADING,
    SECONDARY_BUTTON_LOADING
}
