/*
 * Chooses the recognizer implementation from the OS version number. Android 10 (Q) gets
 * SpeechRecognitionManager, and every other version gets SpeechRecognizerController. Both receive
 * the same availability flag, timeout checker and analytics, so one TimeoutChecker is shared by
 * every recognizer this factory creates.
 */
package speechrecognition

import android.os.Build
import android.speech.SpeechRecognizer
import analytics2.Analytics
import speech.Recognizer
import speech.RecognizerFactory
import speech.recognition.SpeechRecognitionManager
import speech.recognition2.SpeechRecognizerController

/**
 * Constructs unified speech recognition interface based on phone's OS version
 */
class RecognizerFactoryImpl(
    private val osVersion: Int,
    private val isNativeSpeechRecognitionServiceAvailable: Boolean,
    private val timeoutChecker: TimeoutChecker,
    private val analytics: Analytics,
    private val androidSpeechRecognizerProvider: javax.inject.Provider<SpeechRecognizer>
) : RecognizerFactory {
    override fun create(): Recognizer =
        if (osVersion == Build.VERSION_CODES.Q) {
            // Receives the provider itself instead of a resolved recognizer.
            SpeechRecognitionManager(
                androidSpeechRecognizerProvider = androidSpeechRecognizerProvider,
                isNativeSpeechRecognitionServiceAvailable = isNativeSpeechRecognitionServiceAvailable,
                timeoutChecker = timeoutChecker,
                analytics = analytics,
            )
        } else {
            // The provider is resolved once, at creation time, and the controller keeps this
            // single recognizer.
            val recognizer: SpeechRecognizer = androidSpeechRecognizerProvider.get()
            SpeechRecognizerController(
                androidSpeechRecognizer = recognizer,
                isNativeSpeechRecognitionServiceAvailable = isNativeSpeechRecognitionServiceAvailable,
                timeoutChecker = timeoutChecker,
                analytics = analytics,
            )
        }
}
