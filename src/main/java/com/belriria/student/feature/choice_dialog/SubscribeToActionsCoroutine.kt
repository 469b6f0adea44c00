/*
 * Collects the view model's dialog actions for ChoiceFragment and turns each one into a
 * fragment-side effect. Depending on the action, it posts a result under CHOICE_REQUEST_KEY,
 * navigates up, restarts the app or clears caches. Other actions open system settings, the
 * speech-module download or a web view. Most actions close the dialog, but SendResult,
 * NavigateToWebView and NavigateToAppNotificationSettings leave it open.
 */
package com.belriria.student.feature.choice_dialog

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import app.navigation2.LessonNavigator
import speech.downloadGoogleSpeechRecognitionModule
import speech.navigateToGoogleSettings

class SubscribeToActionsCoroutine(private val fragment: ChoiceFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.actions.collectLatest { action ->
            when (action) {
                is DialogAction.SendResultAndDismiss -> {
                    // The choice goes under the CHOICE key and is set before navigateUp, so the
                    // result exists by the time the dialog closes.
                    fragment.setFragmentResult(
                        "CHOICE_REQUEST_KEY",
                        bundleOf("CHOICE" to action.choice)
                    )
                    fragment.findNavController().navigateUp()
                }
                is DialogAction.SendResult -> {
                    // Unlike SendResultAndDismiss, this posts the result and keeps the dialog
                    // open.
                    fragment.setFragmentResult(
                        "CHOICE_REQUEST_KEY",
                        bundleOf("CHOICE" to action.choice)
                    )
                }
                is DialogAction.Dismiss -> fragment.findNavController().navigateUp()
                is DialogAction.RestartApplication -> {
                    LessonNavigator.restartApplication(
                        fragment.requireActivity()
                    )
                }
                is DialogAction.ClearCacheAndDismiss -> {
                    // Both the internal and the external cache directories are deleted.
                    // externalCacheDir can be null, for example when external storage is
                    // unavailable, and then that step is skipped.
                    fragment.requireContext().cacheDir.deleteRecursively()
                    fragment.requireContext().externalCacheDir?.deleteRecursively()
                    fragment.findNavController().navigateUp()
                }
                is DialogAction.NavigateToGoogleSettingsAndDismiss -> {
                    fragment.requireActivity().navigateToGoogleSettings(action.srServicePackageName)
                    fragment.findNavController().navigateUp()
                }

                is DialogAction.DownloadMissingSrServiceAndDismiss -> {
                    // A failure to start the download goes to the view model's reportError instead
                    // of propagating out of the collector. The dialog is dismissed either way.
                    try {
                        fragment.requireActivity()
                            .downloadGoogleSpeechRecognitionModule(action.srServicePackageName)
                    } catch (e: Exception) {
                        fragment.viewModel.reportError(e)
                    }

                    fragment.findNavController().navigateUp()
                }
                is DialogAction.NavigateToWebView -> {
                    // The web view opens with the dialog still on the back stack.
                    LessonNavigator.navigateToWebView(
                        fragment.requireActivity(),
                        action.url,
                        null
                    )
                }

                DialogAction.NavigateToAppNotificationSettings -> {
                    val activity = fragment.requireActivity()
                    // From Android O onward, the app's notification settings screen opens directly
                    // via the package extra. Older versions fall back to the app details screen,
                    // addressed by a package URI.
                    val settingsIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                            putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                        }
                    } else {
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                            data = Uri.fromParts("package", activity.packageName, null)
                        }
                    }

                    activity.startActivity(settingsIntent)
                }
            }
        }
    }
}
