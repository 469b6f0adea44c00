/*
 * Adapts Android's SpeechRecognizer to the app's Recognizer interface. recognize() starts
 * listening and arms the TimeoutChecker with this controller as handler. Platform callbacks are
 * forwarded to the RecognitionListener2 given to setListener. The first RMS change of each
 * recognition records loading time into the pending analytics event. setListener must come before
 * recognize() or any callback, because the listener is lateinit.
 */
package speech.recognition2

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import speechrecognition.TimeoutHandler
import speech.RecognitionListener2
import speech.Recognizer
import speechrecognition.TimeoutChecker

class SpeechRecognizerController(
    private val androidSpeechRecognizer: SpeechRecognizer,
    private val isNativeSpeechRecognitionServiceAvailable: Boolean,
    private val timeoutChecker: TimeoutChecker,
    private val analytics: Analytics
) : Recognizer, RecognitionListener, TimeoutHandler {

    /**
     * Reset by recognize(), so loading time is written once per recognition, on the first
     * onRmsChanged.
     */
    private var loadingTimeRecorded = false
    /**
     * Reading it before setListener throws UninitializedPropertyAccessException, e.g. from
     * onResults, onError or onTimeout.
     */
    private lateinit var speechTranscriptListener: RecognitionListener2

    override fun start() {
        androidSpeechRecognizer.destroy()
        timeoutChecker.cancel()
    }

    /**
     * A timeout is reported through notifyRecognitionError, the same fixed code other callers can
     * trigger.
     */
    override fun onTimeout() = notifyRecognitionError()

    /**
     * Registers this controller as the platform listener, so the callbacks below reach
     * speechTranscriptListener.
     */
    override fun setListener(speechTranscriptListener: RecognitionListener2) {
        this.speechTranscriptListener = speechTranscriptListener
        androidSpeechRecognizer.setRecognitionListener(this)
    }

    override fun notifyRecognitionError() {
        speechTranscriptListener.onError(22)
    }

    override fun cancel() {
        androidSpeechRecognizer.cancel()
    }

    /**
     * Without the native service, only error 21 reaches the listener; no timeout is armed, so
     * onTimeout cannot follow.
     */
    override suspend fun recognize(intent: Intent) {
        loadingTimeRecorded = false
        if (isNativeSpeechRecognitionServiceAvailable) {
            androidSpeechRecognizer.startListening(intent)
            timeoutChecker.start(this)
        } else {
            // No native recognition service on the device
            speechTranscriptListener.onError(21)
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) = Unit
    override fun onBeginningOfSpeech() = Unit

    /**
     * Every audio-level update cancels the timeout. Loading time is milliseconds from the pending
     * event's startTime to now, e.g. startTime 1000 and now 1350 gives 350.
     */
    override fun onRmsChanged(rms: Float) {
        timeoutChecker.cancel()
        if (!loadingTimeRecorded) {
            loadingTimeRecorded = true
            analytics.updatePendingEvent(PendingEventParams(AnalyticsEvent.PendingEventState::class, null)) {
                copy(loadingTime = System.currentTimeMillis() - startTime)
            }
        }
    }

    override fun onBufferReceived(buffer: ByteArray?) = Unit
    override fun onEndOfSpeech() = Unit

    /**
     * Passes the platform's own error code on unchanged, unlike the fixed codes used for timeouts
     * and a missing service.
     */
    override fun onError(error: Int) {
        speechTranscriptListener.onError(error)
        timeoutChecker.cancel()
    }

    override fun onResults(results: Bundle?) {
        val heardSentences = getHeardSentences(results)
        speechTranscriptListener.onResults(heardSentences)
        timeoutChecker.cancel()
    }

    /**
     * A null bundle or a missing RESULTS_RECOGNITION list yields an empty list, so onResults never
     * passes null.
     */
    private fun getHeardSentences(results: Bundle?) =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) ?: emptyList()

    override fun onPartialResults(partialResults: Bundle?) = Unit
    override fun onReadyForSpeech(params: Bundle?) = Unit
    override fun stop() {
        androidSpeechRecognizer.stopListening()
    }
}
