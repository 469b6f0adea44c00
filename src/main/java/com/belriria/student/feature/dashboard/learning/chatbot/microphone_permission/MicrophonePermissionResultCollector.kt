/*
 * Turns dialog actions into a fragment result. NavigateToSettings sets a result under a fixed
 * request key, and the result bundle holds one string entry. Only a listener registered for that
 * exact key receives it.
 */
package com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector

// Reports the request to open the settings back to whoever opened the dialog.
internal class MicrophonePermissionResultCollector(
	private val fragment: MicrophonePermissionFragment,
) : FlowCollector<MicrophonePermissionViewModelImpl.MicrophonePermissionAction> {
	override suspend fun emit(value: MicrophonePermissionViewModelImpl.MicrophonePermissionAction) {
		// The action class is sealed, so adding an action needs a matching branch here.
		when (value) {
			MicrophonePermissionViewModelImpl.MicrophonePermissionAction.NavigateToSettings -> fragment.setFragmentResult(
				requestKey = "MicrophonePermissionDialogFragmentRequestKey",
				result = bundleOf("MicrophonePermissionDialogFragmentBundleKey" to "MicrophonePermissionDialogFragmentResult")
			)
		}
	}
}
