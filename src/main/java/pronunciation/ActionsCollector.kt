/*
 * Collects the screen model's one-shot actions and carries each one out on the fragment.
 * Permission requests go through the fragment's permission requester, and the result is fed back
 * to the screen model. Settings navigation starts a system activity. Choice dialogs and answer
 * readiness are passed to the shared view model. Actions are handled one at a time in emit order,
 * so a later action waits until the current branch returns.
 */
package pronunciation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActionsCollector(val fragment: PronunciationFragment) {
  /**
   * Suspends the caller while collecting; scope only supplies the coroutine context for permission
   * requests.
   */
  suspend fun collect(scope: CoroutineScope) {
    fragment.screenModel
        .actions
        .collect(
            object : FlowCollector<PronunciationAction> {
              override suspend fun emit(value: PronunciationAction) {
                // The when has no subject, so it need not be exhaustive; a new PronunciationAction
                // subclass without a branch here is silently ignored.
                when {
                  value == PronunciationAction.RequestMicrophonePermission -> {
                    // The permission request is awaited inline, and its result is reported back
                    // before the next action is handled.
                    fragment.screenModel.onPermissionStateChanged(
                        fragment.permissionRequester
                            .requestPermission(
                                fragment.requireActivity(),
                                scope.coroutineContext,
                                Manifest.permission.RECORD_AUDIO,
                            ),
                    )
                  }
                  value == PronunciationAction.NavigateToSettings -> {
                    val intent =
                        Intent()
                            .apply {
                              // Opens this app's own details page in system settings, identified
                              // by the package: URI below.
                              action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                              addCategory(Intent.CATEGORY_DEFAULT)
                              data = Uri.parse("package:" + fragment.requireContext().packageName)
                              addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                              // NO_HISTORY and EXCLUDE_FROM_RECENTS stop the settings screen from
                              // staying in the back stack or the recents list.
                              addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                              addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            }

                    fragment.requireContext().startActivity(intent)
                  }
                  value == PronunciationAction.ShowMissingSrServiceChoice -> {
                    fragment.sharedViewModel.onChoiceTypeSelected(ChoiceType.MissingSpeechRecognizerService)
                  }
                  value == PronunciationAction.ShowMissingGoogleAppChoice -> {
                    fragment.sharedViewModel.onChoiceTypeSelected(ChoiceType.MissingGoogleApp)
                  }
                  // Uses is rather than == because this action is a data class that carries a
                  // description resource, which is forwarded to the choice type.
                  value is PronunciationAction.ShowMissingGoogleMicrophonePermissionChoice -> {
                    fragment.sharedViewModel.onChoiceTypeSelected(
                        ChoiceType.MissingGoogleMicrophonePermission(value.descriptionRes))
                  }
                  value == PronunciationAction.SetAnswerReady -> {
                    // Passes the current exercise id, or null when no exercise is loaded.
                    fragment.sharedViewModel.onExerciseAnswerReady(fragment.screenModel.currentExercise.value?.id)
                  }
                }
              }
            })
  }
}
