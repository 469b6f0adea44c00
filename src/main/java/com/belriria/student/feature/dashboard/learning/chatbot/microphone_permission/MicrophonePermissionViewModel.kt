/*
 * Contract for the permission dialog's view model: error-aware, exposes actions, and offers
 * navigateToSettings.
 */
package com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel

interface MicrophonePermissionViewModel : ErrorAwareViewModel, ActionViewModel<MicrophonePermissionViewModelImpl.MicrophonePermissionAction> {
	fun navigateToSettings()
}
