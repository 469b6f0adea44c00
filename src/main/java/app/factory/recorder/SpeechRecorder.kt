package app.factory.recorder

import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Public interface of speech recorders. Speech recorders detect and record speech.
 */
interface SpeechRecorder {
    /**
     * Stops recording.
     */
    fun stop()

    /**
     * Records speech and emits the output file, or null if no speech was detected.
     */
    fun record(): Flow<File?>
}
