package speech

import android.content.Intent

import app.recording.PlayerState

interface Recognizer {
    fun setListener(listener: PlayerState.Listener)
    fun start()
    fun stop()
    fun cancel()
    /**
     * Suspends while recognizing the input passed in the Intent.
     */
    suspend fun recognize(file: Intent)
}
