/*
 * Adds AppModule providers for recording and native speech recognition. The recorder and the
 * recognizer come from injected factories, while the recognition service's package and component
 * are fixed strings whatever osVersion is passed.
 */
package modules

import android.media.MediaRecorder
import android.speech.SpeechRecognizer
import app.recording.MediaRecorderFactory
import speechrecognition.RecognizerProvider

/*
 * AppModule's recording and native speech recognition values.
 */

fun AppModule.provideMediaRecorder(mediaRecorderFactory: MediaRecorderFactory): MediaRecorder =
    mediaRecorderFactory.createRecorder()

/**
 * Each call asks RecognizerProvider for a new SpeechRecognizer, so separate injections do not
 * share one recognizer.
 */
fun AppModule.provideNativeSpeechRecognizer(recognizerProvider: RecognizerProvider): SpeechRecognizer =
    recognizerProvider.createRecognizer()

/** The package of the system's Google speech recognition service (the same on every OS version). */
@Suppress("UNUSED_PARAMETER")
fun AppModule.provideNativeSrPackage(osVersion: Int): String = "com.google.android.googlequicksearchbox"

/** That service's component, in the form ComponentName.unflattenFromString reads. */
@Suppress("UNUSED_PARAMETER")
fun AppModule.provideNativeSrComponentName(osVersion: Int): String =
    "com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"
