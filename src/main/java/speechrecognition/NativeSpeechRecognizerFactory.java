package speechrecognition;

import android.speech.SpeechRecognizer;

import analytics2.Analytics;
import app.di2.SpeechRecognitionAvailableFactory;

import injection.b_2;
import injection.d_2;

public final class NativeSpeechRecognizerFactory implements b_2 {
    private final ym.a_2<Integer> osVersionProvider;
    private final ym.a_2<Boolean> isNativeSpeechRecognitionServiceAvailableProvider;
    private final ym.a_2<TimeoutChecker> timeoutCheckerProvider;
    private final ym.a_2<Analytics> analyticsProvider;
    private final ym.a_2<SpeechRecognizer> androidSpeechRecognizerProvider;

    /**
     * Only the three d_2 parameters are interchangeable at compile time; the other two are typed
     * as concrete factories.
     */
    public NativeSpeechRecognizerFactory(d_2 osVersionProvider,
                                         SpeechRecognitionAvailableFactory isNativeSpeechRecognitionServiceAvailableProvider,
                                         SpeechRecognitionServiceFactory timeoutCheckerProvider,
                                         d_2 analyticsProvider,
                                         d_2 androidSpeechRecognizerProvider) {
        this.osVersionProvider = osVersionProvider;
        this.isNativeSpeechRecognitionServiceAvailableProvider = isNativeSpeechRecognitionServiceAvailableProvider;
        this.timeoutCheckerProvider = timeoutCheckerProvider;
        this.analyticsProvider = analyticsProvider;
        this.androidSpeechRecognizerProvider = androidSpeechRecognizerProvider;
    }

    @Override
    public final Object get() {
        // Auto-unboxing means a null from either of these providers throws NullPointerException
        // here.
        int intValue = this.osVersionProvider.get();
        boolean booleanValue = this.isNativeSpeechRecognitionServiceAvailableProvider.get();
        TimeoutChecker timeoutChecker = this.timeoutCheckerProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        // The SpeechRecognizer provider is passed on unresolved, so no SpeechRecognizer is
        // obtained while this method runs.
        ym.a_2<SpeechRecognizer> androidSpeechRecognizerProvider = this.androidSpeechRecognizerProvider;
        return new RecognizerFactory(intValue, booleanValue, timeoutChecker, analytics, androidSpeechRecognizerProvider);
    }
}
