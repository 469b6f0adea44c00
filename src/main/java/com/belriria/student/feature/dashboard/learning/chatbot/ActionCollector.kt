/*
 * Turns each ChatbotEvent from the screen model's actions flow into a side effect on the
 * ChatbotFragment. These effects are permission requests, navigation, help and translation
 * animations, hiding the keyboard, and calls on the shared view model. ActionsSubscriber passes an
 * instance to collect, so events are handled one at a time in the order they are emitted. The
 * permission request runs inside emit, so later events wait until it returns. Events that match no
 * branch are ignored.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.Manifest
import androidx.navigation.fragment.findNavController
import chatbot.ui.fadeInAndShow
import chatbot.ui.fadeOutAndHide
import chatbot.ui.screenModel
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(
  private val fragment: ChatbotFragment,
  private val scope: CoroutineScope,
) : FlowCollector<ChatbotEvent> {
  override suspend fun emit(value: ChatbotEvent) {
    if (value == ChatbotEvent.RequestMicrophonePermission) {
      // Ask for the microphone permission and hand the result to the view model
      val permissionResult = fragment.permissionRequester.requestPermission(
        fragment.requireActivity(),
        scope.coroutineContext,
        Manifest.permission.RECORD_AUDIO,
      )

      // The answer goes back to the screen model that asked for it, and that model decides the
      // next step.
      fragment.screenModel.onPermissionResult(permissionResult)
    } else if (value is ChatbotEvent.ShowMicrophonePermissionDialog) {
      fragment.findNavController().navigate(R.id.action_chatbotFragment_to_microphonePermissionFragment, null, null)
    } else if (value is ChatbotEvent.ShowHelp) {
      // ShowHelp and HideHelp drive the two ends of one transition on the same container, so each
      // undoes the other.
      fragment.binding.helpContainer.transitionToEnd()
    } else if (value is ChatbotEvent.HideHelp) {
      fragment.binding.helpContainer.transitionToStart()
    } else if (value is ChatbotEvent.SetLessonProgress) {
      fragment.sharedViewModel.setSelectedItem(value.lessonProgress)
    } else if (value is ChatbotEvent.ShowTranslation) {
      val translationItem = fragment.binding.machineTranslationContainer
      // Translation show and hide both run through the fragment's shared animationRunner.
      translationItem.fadeInAndShow(fragment.animationRunner)
    } else if (value is ChatbotEvent.HideTranslation) {
      val translationItem = fragment.binding.machineTranslationContainer
      translationItem.fadeOutAndHide(fragment.animationRunner)
    } else if (value is ChatbotEvent.Close) {
      fragment.keyboardHelper.hideKeyboard(fragment.binding.inputBinding.textInput)

      // The names change here: the event's reachedGoals set becomes filters and progression
      // becomes position.
      fragment.sharedViewModel.updateFilters(
        filters = value.reachedGoals,
        position = value.progression
      )
    } else if (value is ChatbotEvent.HideKeyboard) {
      fragment.keyboardHelper.hideKeyboard(fragment.binding.inputBinding.textInput)
    } else if (value is ChatbotEvent.ShowMissingSrServiceChoice) {
      // Each of the three Missing* events maps to one ChoiceType. Only the microphone one carries
      // data, which is its description resource id.
      fragment.sharedViewModel.onChoiceTypeSelected(ChoiceType.MissingSpeechRecognizerService)
    } else if (value is ChatbotEvent.ShowMissingGoogleMicrophonePermissionChoice) {
      fragment.sharedViewModel.onChoiceTypeSelected(
        ChoiceType.MissingGoogleMicrophonePermission(value.descriptionRes),
      )
    } else if (value is ChatbotEvent.ShowMissingGoogleAppChoice) {
      fragment.sharedViewModel.onChoiceTypeSelected(ChoiceType.MissingGoogleApp)
    }
  }
}
