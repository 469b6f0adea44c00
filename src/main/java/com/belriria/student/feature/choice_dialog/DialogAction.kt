/*
 * Defines, as a sealed hierarchy, the actions a choice dialog can emit, so a when over
 * DialogAction can be exhaustive without an else branch. The actions without parameters are data
 * objects with one instance each, and the others carry a Choice, a package name or a URL.
 */
package com.belriria.student.feature.choice_dialog

sealed class DialogAction {

    data class SendResult(val choice: Choice) : DialogAction()
    data object Dismiss : DialogAction()
    data class SendResultAndDismiss(val choice: Choice) : DialogAction()
    data class NavigateToGoogleSettingsAndDismiss(val srServicePackageName: String) : DialogAction()
    data object NavigateToAppNotificationSettings : DialogAction() {
        override fun toString(): String {
            return "NavigateToAppNotificationSettings"
        }
    }
    data object ClearCacheAndDismiss : DialogAction() {
        override fun toString(): String {
            return "ClearCacheAndDismiss"
        }
    }
    data class NavigateToWebView(val url: String) : DialogAction()
    data object RestartApplication : DialogAction() {
        override fun toString(): String {
            return "RestartApplication"
        }
    }
    data class DownloadMissingSrServiceAndDismiss(val srServicePackageName: String) : DialogAction()
}
