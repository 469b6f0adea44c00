/*
 * Dagger factory that builds a RecognizerFactoryImpl from the OS version, a flag telling whether
 * the native speech recognition service is available, a timeout checker, analytics and a provider
 * of Android SpeechRecognizer objects. get() resolves the first four to values but hands over the
 * last provider itself, so no SpeechRecognizer is created while this factory runs.
 */
package speechrecognition;

import android.speech.SpeechRecognizer;

import analytics2.Analytics;
import app.di2.SpeechRecognitionAvailableFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NativeSpeechRecognizerFactory implements Factory {
    private final javax.inject.Provider<Integer> osVersionProvider;
    private final javax.inject.Provider<Boolean> isNativeSpeechRecognitionServiceAvailableProvider;
    private final javax.inject.Provider<TimeoutChecker> timeoutCheckerProvider;
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<SpeechRecognizer> androidSpeechRecognizerProvider;

    /**
     * Only the three Provider parameters are interchangeable at compile time; the other two are typed
     * as concrete factories.
     */
    public NativeSpeechRecognizerFactory(Provider osVersionProvider,
                                         SpeechRecognitionAvailableFactory isNativeSpeechRecognitionServiceAvailableProvider,
                                         SpeechRecognitionServiceFactory timeoutCheckerProvider,
                                         Provider analyticsProvider,
                                         Provider androidSpeechRecognizerProvider) {
        // The availability flag and the timeout checker arrive as concrete factory types and are
        // stored as plain Providers; SpeechRecognitionServiceFactory yields a new
        // TimeoutCheckerImpl on each get().
        this.osVersionProvider = osVersionProvider;
        this.isNativeSpeechRecognitionServiceAvailableProvider = isNativeSpeechRecognitionServiceAvailableProvider;
        this.timeoutCheckerProvider = timeoutCheckerProvider;
        this.analyticsProvider = analyticsProvider;
        this.androidSpeechRecognizerProvider = androidSpeechRecognizerProvider;
    }

    @Override
    public final Object get() {
        // Both values are unboxed from Integer and Boolean, so a provider that returns null throws
        // NullPointerException here.
        int intValue = this.osVersionProvider.get();
        boolean booleanValue = this.isNativeSpeechRecognitionServiceAvailableProvider.get();
        TimeoutChecker timeoutChecker = this.timeoutCheckerProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        javax.inject.Provider<SpeechRecognizer> androidSpeechRecognizerProvider = this.androidSpeechRecognizerProvider;
        return new RecognizerFactoryImpl(intValue, booleanValue, timeoutChecker, analytics, androidSpeechRecognizerProvider);
    }
}
