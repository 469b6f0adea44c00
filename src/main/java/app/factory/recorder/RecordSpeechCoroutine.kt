/*
 * Runs one speech recording session for a SpeechRecorderImpl and emits the recorded file, or null
 * if no speech was heard. A polling flow samples the recorder's peak amplitude, and
 * SpeechDetectionFlow turns each sample into a speech flag. Collection start prepares and starts
 * the recorder and marks the owner RECORDING. first then ends collection once silence lasts long
 * enough or the owner is STOPPED.
 */
package app.factory.recorder

import analytics2.AnalyticsEvent
import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.isActive

class RecordSpeechCoroutine(
    private val owner: SpeechRecorderImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<File?>) {
        // Blocks an overlapping session, because both sessions would share the owner's recorder
        // and output file.
        if (owner.state == SpeechRecorderImpl.State.RECORDING) {
            throw IllegalStateException("Speech recording already in progress!")
        }

        val amplitudesFlow: Flow<Double> = flow {
            while (currentCoroutineContext().isActive) {
                val mediaRecorder = owner.mediaRecorder
                val amplitude = mediaRecorder.maxAmplitude
                emit(amplitude.toDouble())
                delay(SAMPLING_INTERVAL_MS)
            }
        }

        SpeechDetectionFlow(amplitudesFlow)
            .scan(initial = Pair(false, false)) { prev, newValue ->
                Pair(newValue, (prev.second || newValue))
            }
            .onStart {
                // Remove any existing output file
                val outputFile = owner.outputFile
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                val recorder = owner.recorderRef.get().also {
                    owner.mediaRecorder = it
                }
                recorder.prepare()
                recorder.start()

                owner.state = SpeechRecorderImpl.State.RECORDING

                owner.lastSpeechTime = System.currentTimeMillis()
                owner.analytics.updatePendingEvent(analytics2.PendingEventParams(AnalyticsEvent.PendingEventState::class, null)) {
                    copy(recordingStartDelay = System.currentTimeMillis() - startTime)
                }
            }
            .first { (isSpeech, hadSpeech) ->
                val now = System.currentTimeMillis()
                // Example: with 300 ms sampling, silence ends the session at about the ninth quiet
                // sample after the last speech, near 2700 ms, since 2400 ms is not yet over 2500.
                if ((!isSpeech && now - owner.lastSpeechTime > REQUIRED_SILENT_DURATION)
                    || owner.state == SpeechRecorderImpl.State.STOPPED
                ) {
                    owner.stopRecording()
                    collector.emit(if (hadSpeech) owner.outputFile else null)
                    return@first true
                } else if (isSpeech) {
                    owner.lastSpeechTime = now
                }
                false
            }
    }

    companion object {
        private const val SAMPLING_INTERVAL_MS = 300L
        private const val REQUIRED_SILENT_DURATION = 2500L
    }
}
