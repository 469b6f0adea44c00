package app.imeaction;

import app.characters.CharacterProvider;
import app.crashlytics.ExceptionRecorder;
import app.recording.SpeechRecorder;
import app.user.repository.UserRepository;
import injection.b_2;
import injection.d_2;
import ym.a_2;

public final class SpeechRecognitionFactory implements b_2 {

    private final a_2<ExceptionRecorder> crashlyticsProvider;
    private final a_2<UserRepository> userRepositoryProvider;
    /**
     * Yields CharacterProvider values and is passed third, between the user repository and the
     * speech recorder.
     */
    private final a_2<CharacterProvider> specialCharactersProvider;
    private final a_2<SpeechRecorder> speechRecognizerAdapterProvider;

    public SpeechRecognitionFactory(

        d_2 crashlyticsProvider,
        d_2 userRepositoryProvider,
        d_2 specialCharactersProvider,
        d_2 speechRecognizerAdapterProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.specialCharactersProvider = specialCharactersProvider;
        this.speechRecognizerAdapterProvider = speechRecognizerAdapterProvider;
    }

    /**
     * Builds a new UserInputViewModel on every call, with dependencies freshly fetched from each
     * of the four providers.
     */
    @Override
    public Object get() {
        return new UserInputViewModel(
            crashlyticsProvider.get(),
            userRepositoryProvider.get(),
            specialCharactersProvider.get(),
            speechRecognizerAdapterProvider.get()
        );
    }
}
