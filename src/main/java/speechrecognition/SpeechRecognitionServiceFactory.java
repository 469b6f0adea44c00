/*
 * Dagger factory with no dependencies that returns a new TimeoutCheckerImpl on every get() call.
 */
package speechrecognition;

import dagger.internal.Factory;

public final class SpeechRecognitionServiceFactory implements Factory {
    @Override
    public final Object get() {
        return new TimeoutCheckerImpl();
    }

    /**
     * Class initialization of this holder runs once, so getInstance always returns the same
     * factory.
     */
    public static final class SingletonHolder {
        private static final SpeechRecognitionServiceFactory INSTANCE = new SpeechRecognitionServiceFactory();

        public static SpeechRecognitionServiceFactory getInstance() {
            return INSTANCE;
        }
    }
}
