/*
 * Implements the recognizer contract on top of a recorder and a transcription repository.
 * recognize records until the recorder emits a file, reports end of speech, transcribes the file
 * and delivers one result or an error to the listener. stop and cancel end the recording from
 * outside, and cancel also silences the rest of the current round.
 */
package app.speech

import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.factory.prompt.OpenAiRepository
import app.factory.recorder.SpeechRecorder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import speech.RecognitionListener2
import speech.Recognizer

/**
 * Records speech with [speechRecorder] and has [openAiRepository] transcribe the recorded file;
 * the outcome goes to the listener in the same form the platform recognizer gives it.
 */
class OpenAiSpeechRecognizer(
    private val openAiRepository: OpenAiRepository,
    private val speechRecorder: SpeechRecorder
) : Recognizer {

    /**
     * Must be set through setListener before any recognition; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: RecognitionListener2
    /**
     * Reset at the start of each recognize call and checked after each suspension, so a cancel
     * during recording or transcription suppresses the outcome.
     */
    private var cancelled = false

    override fun setListener(listener: RecognitionListener2) {
        this.listener = listener
    }

    // Same code as the platform-backed recognizer reports for a recognition error.
    override fun notifyRecognitionError() {
        listener.onError(22)
    }

    // Releases a recording still running, like the platform-backed recognizer releases its engine.
    override fun start() {
        speechRecorder.stop()
    }

    // Ends the recording; the recorded file is then transcribed.
    override fun stop() {
        speechRecorder.stop()
    }

    // Ends the recording and drops its outcome.
    override fun cancel() {
        cancelled = true
        speechRecorder.stop()
    }

    /**
     * The language comes from [RecognizerIntent.EXTRA_LANGUAGE], the text the user is expected to
     * say from [EXTRA_EXPECTED_EXPRESSION].
     */
    override suspend fun recognize(file: Intent) {
        cancelled = false
        val languageCode = file.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE) ?: ""
        val expectedExpression = file.getStringExtra(EXTRA_EXPECTED_EXPRESSION) ?: ""
        try {
            val audioFile = speechRecorder.record().first()
            // A cancelled round returns without any listener callback.
            if (cancelled) return
            if (audioFile == null) {
                listener.onError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
                return
            }
            listener.onEndOfSpeech()
            val text = openAiRepository.transcribe(audioFile, languageCode, expectedExpression).first()
            if (!cancelled) listener.onResults(listOf(text))
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown so that it propagates instead of turning into a
            // network error.
            throw e
        } catch (e: Exception) {
            // Any other failure is reported as a network error, including a flow that completes
            // without emitting, which makes first throw.
            if (!cancelled) listener.onError(SpeechRecognizer.ERROR_NETWORK)
        }
    }

    companion object {
        const val EXTRA_EXPECTED_EXPRESSION = "expected_expression"
    }
}
