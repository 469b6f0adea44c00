package app.factory.recorder

import analytics2.Analytics
import android.media.MediaRecorder
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Records into [outputFile] with a fresh MediaRecorder from [recorderRef] per take; a take ends
 * after a long silence or on [stop] (see RecordSpeechCoroutine).
 */
class SpeechRecorderImpl(
    val recorderRef: Provider<MediaRecorder>,
    val outputFile: File,
    val analytics: Analytics
) : SpeechRecorder {

    enum class State { IDLE, RECORDING, STOPPED }

    @Volatile
    var state: State = State.IDLE

    lateinit var mediaRecorder: MediaRecorder

    var lastSpeechTime: Long = 0L

    override fun stop() {
        state = State.STOPPED
    }

    /**
     * Stops and releases the current recorder; the recorded file stays in place.
     */
    fun stopRecording() {
        if (::mediaRecorder.isInitialized) {
            runCatching { mediaRecorder.stop() }
            mediaRecorder.release()
        }
        state = State.STOPPED
    }

    override fun record(): Flow<File?> = flow { RecordSpeechCoroutine(this@SpeechRecorderImpl)(this) }
}
