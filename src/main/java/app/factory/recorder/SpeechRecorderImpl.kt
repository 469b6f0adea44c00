/*
 * Keeps a speech recorder's state in internal fields, open to the recording coroutine that record
 * starts.
 */
package app.factory.recorder

import analytics2.Analytics
import android.media.MediaRecorder
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Records into [outputFile] with a fresh MediaRecorder from [recorderRef] per take, until speech
 * is followed by silence or [stop] is called.
 */
class SpeechRecorderImpl(
    internal val recorderRef: javax.inject.Provider<MediaRecorder>,
    internal val outputFile: File,
    internal val analytics: Analytics
) : SpeechRecorder {

    enum class State { IDLE, RECORDING, STOPPED }

    internal var state = State.IDLE
    /**
     * Not assigned anywhere in this class; reading it before it is set throws
     * UninitializedPropertyAccessException, and stopRecording reads it.
     */
    internal lateinit var mediaRecorder: MediaRecorder
    internal var lastSpeechTime = 0L

    /**
     * The flow is cold: nothing records until it is collected, and each collection runs
     * RecordSpeechCoroutine again.
     */
    override fun record(): Flow<File?> = flow { RecordSpeechCoroutine(this@SpeechRecorderImpl)(this) }

    // The sampling loop notices STOPPED at its next sample and ends the take.
    override fun stop() {
        // From IDLE or STOPPED this has no effect, so calling stop before or after a take changes
        // nothing.
        if (state == State.RECORDING) state = State.STOPPED
    }

    internal fun stopRecording() {
        // MediaRecorder.stop throws when nothing valid was recorded; the recorder is released either way.
        runCatching { mediaRecorder.stop() }
        mediaRecorder.release()
        state = State.IDLE
    }
}
