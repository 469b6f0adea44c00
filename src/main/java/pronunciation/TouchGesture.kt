/*
 * Feeds record-button and play-button input into one stream that is paired with the screen state.
 */
package pronunciation

/**
 * User input on the pronunciation screen: a classified touch on the record button, or a click on
 * the play button.
 */
sealed class TouchGesture {
    data class TouchEvent(val touchEvent: TapClassification) : TouchGesture()

    data object PlayClick : TouchGesture()
}
