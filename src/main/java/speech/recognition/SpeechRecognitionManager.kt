/*
 * Adapts Android's SpeechRecognizer to the Recognizer interface, sending results and errors to the
 * one RecognitionListener2 given through setListener. recognize registers this object, starts
 * listening and arms the TimeoutChecker. The first audio-level update of a session disarms the
 * timeout and records loading time once. cancel and stop destroy the platform recognizer, report
 * ERROR_NO_MATCH and take a fresh instance from the provider.
 */
package speech.recognition

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams

import android.content.Intent
import android.os.Bundle

import javax.inject.Provider

import speech.RecognitionListener2
import speech.Recognizer

import speechrecognition.TimeoutHandler
import speechrecognition.TimeoutChecker


class SpeechRecognitionManager(
    private val androidSpeechRecognizerProvider: Provider<android.speech.SpeechRecognizer>,
    private val isNativeSpeechRecognitionServiceAvailable: Boolean,
    private val timeoutChecker: TimeoutChecker,
    private val analytics: Analytics
) : Recognizer, android.speech.RecognitionListener, TimeoutHandler {

    /**
     * This is a var because cancel and stop replace the destroyed instance with a new one from the
     * provider.
     */
    private var androidSpeechRecognizer = androidSpeechRecognizerProvider.get()
    private var speechTranscriptListener: RecognitionListener2? = null
    /**
     * Reset on each recognize call, so loading time is recorded on the first RMS update of every
     * session.
     */
    private var loadingTimeRecorded = false

    override suspend fun recognize(intent: Intent) {
        loadingTimeRecorded = false
        // When the service is unavailable, nothing starts and no timeout is armed. A listener that
        // is set receives code 21; without a listener the call does nothing.
        if (isNativeSpeechRecognitionServiceAvailable) {
            androidSpeechRecognizer.setRecognitionListener(this)
            androidSpeechRecognizer.startListening(intent)
            timeoutChecker.start(this)
        } else {
            speechTranscriptListener?.onError(21)
        }
    }

    override fun start() {
        androidSpeechRecognizer.destroy()
        timeoutChecker.cancel()
    }

    /**
     * A timeout goes through notifyRecognitionError, so the listener sees code 22.
     */
    override fun onTimeout() = notifyRecognitionError()

    override fun setListener(speechTranscriptListener: RecognitionListener2) {
        this.speechTranscriptListener = speechTranscriptListener
        // This is also done in recognize, because the instance that cancel or stop takes from the
        // provider has no listener yet.
        androidSpeechRecognizer.setRecognitionListener(this)
    }

    override fun notifyRecognitionError() {
        speechTranscriptListener?.onError(22)
    }

    override fun cancel() {
        androidSpeechRecognizer.destroy()
        // Calling onError directly sends ERROR_NO_MATCH to the listener and cancels the timeout,
        // as if the platform had reported the error.
        onError(android.speech.SpeechRecognizer.ERROR_NO_MATCH)
        androidSpeechRecognizer = androidSpeechRecognizerProvider.get()
    }

    override fun stop() {
        androidSpeechRecognizer.destroy()
        onError(android.speech.SpeechRecognizer.ERROR_NO_MATCH)
        androidSpeechRecognizer = androidSpeechRecognizerProvider.get()
    }

    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onRmsChanged(rms: Float) {
        // Any audio-level update counts as activity. Example: with startTime 1000 and a current
        // time of 1350, loadingTime becomes 350 milliseconds.
        timeoutChecker.cancel()
        if (!loadingTimeRecorded) {
            loadingTimeRecorded = true
            analytics.updatePendingEvent(PendingEventParams(AnalyticsEvent.PendingEventState::class, null)) {
                copy(loadingTime = System.currentTimeMillis() - startTime)
            }
        }
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {
        speechTranscriptListener?.onError(error)
        timeoutChecker.cancel()
    }

    override fun onResults(results: Bundle?) {
        // A null bundle or a missing key produces an empty list, so the listener always gets a
        // list.
        speechTranscriptListener?.onResults(results?.getStringArrayList("results_recognition") ?: emptyList())
        timeoutChecker.cancel()
    }
}
