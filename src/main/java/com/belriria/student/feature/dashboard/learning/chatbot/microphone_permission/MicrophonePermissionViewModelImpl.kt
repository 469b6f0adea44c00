/*
 * Backs the permission dialog. navigateToSettings sends NavigateToSettings into the actions flow,
 * and the fragment collects that flow and turns each action into a fragment result.
 */
package com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission

import app.action.ActionFlow
import app.action.actionFlow
import app.crashlytics.ExceptionRecorder
import javax.inject.Inject
import app.user.repository.UserRepository
import app.base.BaseViewModelImpl

class MicrophonePermissionViewModelImpl @Inject constructor(
    crashlytics: ExceptionRecorder,
	userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), MicrophonePermissionViewModel {

	override val actions: ActionFlow<MicrophonePermissionAction> = actionFlow()

	override fun navigateToSettings() {
		actions.send(MicrophonePermissionAction.NavigateToSettings)
	}

	/**
	 * Sealed so collectors can match actions exhaustively. NavigateToSettings carries no data, so
	 * one object is enough.
	 */
	sealed class MicrophonePermissionAction {
		data object NavigateToSettings : MicrophonePermissionAction()
	}
}
