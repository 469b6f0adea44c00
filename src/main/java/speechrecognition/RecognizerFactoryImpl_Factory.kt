/*
 * Builds RecognizerFactoryImpl from five inputs: an OS version, a flag saying whether the native
 * recognition service is available, a TimeoutChecker, Analytics, and a SpeechRecognizer provider.
 * Four of these are resolved when get runs. The fifth is handed over still as a Provider.
 */
package speechrecognition

import analytics2.Analytics
import android.speech.SpeechRecognizer

/**
 * Dagger's factory of [RecognizerFactoryImpl] (the form dagger-compiler generates). The speech
 * recognizer provider is handed on as it is, so no recognizer is made while this runs.
 */
class RecognizerFactoryImpl_Factory(
    private val osVersionProvider: javax.inject.Provider<out Int>,
    private val isNativeSpeechRecognitionServiceAvailableProvider: javax.inject.Provider<out Boolean>,
    private val timeoutCheckerProvider: javax.inject.Provider<out TimeoutChecker>,
    private val analyticsProvider: javax.inject.Provider<out Analytics>,
    private val androidSpeechRecognizerProvider: javax.inject.Provider<SpeechRecognizer>
) : dagger.internal.Factory<RecognizerFactoryImpl> {
    /**
     * The first four values are fixed when this call runs. For example, if the availability
     * provider later returned false, a factory already built here would keep the true it received.
     * Each call also makes a new RecognizerFactoryImpl.
     */
    override fun get(): RecognizerFactoryImpl = newInstance(
        osVersionProvider.get(), isNativeSpeechRecognitionServiceAvailableProvider.get(),
        timeoutCheckerProvider.get(), analyticsProvider.get(), androidSpeechRecognizerProvider
    )

    companion object {
        // create stores all five providers and resolves none of them.
        @JvmStatic
        fun create(
            osVersionProvider: javax.inject.Provider<out Int>,
            isNativeSpeechRecognitionServiceAvailableProvider: javax.inject.Provider<out Boolean>,
            timeoutCheckerProvider: javax.inject.Provider<out TimeoutChecker>,
            analyticsProvider: javax.inject.Provider<out Analytics>,
            androidSpeechRecognizerProvider: javax.inject.Provider<SpeechRecognizer>
        ): RecognizerFactoryImpl_Factory = RecognizerFactoryImpl_Factory(
            osVersionProvider, isNativeSpeechRecognitionServiceAvailableProvider, timeoutCheckerProvider,
            analyticsProvider, androidSpeechRecognizerProvider
        )

        // Unlike the other parameters, the last one stays a Provider, so a caller must pass a
        // provider rather than a SpeechRecognizer instance.
        @JvmStatic
        fun newInstance(
            osVersion: Int,
            isNativeSpeechRecognitionServiceAvailable: Boolean,
            timeoutChecker: TimeoutChecker,
            analytics: Analytics,
            androidSpeechRecognizerProvider: javax.inject.Provider<SpeechRecognizer>
        ): RecognizerFactoryImpl = RecognizerFactoryImpl(
            osVersion, isNativeSpeechRecognitionServiceAvailable, timeoutChecker, analytics, androidSpeechRecognizerProvider
        )
    }
}
