package com.belriria.student.feature.dashboard.learning.chatbot

import app.audio.slowplayback.AudioPlayerState

/**
 * Used to join the display-finished signal with the player state when pairing them.
 */
class WaitForDisplayingMessageContinuation : suspend (Unit, AudioPlayerState) -> Unit {
    // Only combines the two signals; their values are not used
    override suspend fun invoke(
        finishedDisplay: Unit,
        audioPlayerState: AudioPlayerState
    ) { }
}
