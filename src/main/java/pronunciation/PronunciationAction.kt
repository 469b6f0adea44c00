/*
 * One-shot commands from the screen model, carried out by ActionsCollector as permission requests,
 * settings navigation, choice dialogs or answer readiness.
 */
package pronunciation

sealed class PronunciationAction {
  data object NavigateToSettings : PronunciationAction()

  data object RequestMicrophonePermission : PronunciationAction()

  data object SetAnswerReady : PronunciationAction()

  data object ShowMissingGoogleAppChoice : PronunciationAction()

  data class ShowMissingGoogleMicrophonePermissionChoice(val descriptionRes: Int) :
      PronunciationAction()

  data object ShowMissingSrServiceChoice : PronunciationAction()
}
