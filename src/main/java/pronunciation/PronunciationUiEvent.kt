package pronunciation

/**
 * User input from the pronunciation screen: play taps and record-button touch gestures.
 */
sealed class PronunciationUiEvent {
  data object PlayButtonClicked : PronunciationUiEvent()

  data class RecordButtonClicked(val touchEvent: TouchGesture) : PronunciationUiEvent()
}
