/*
 * Dagger factory for UserInputViewModel: the constructor stores four providers, and each get()
 * call asks each one for its value in the order exception recorder, user repository, character
 * provider, speech recorder, passing them positionally into a newly constructed view model.
 */
package app.imeaction;

import app.characters.CharacterProvider;
import app.crashlytics.ExceptionRecorder;
import app.recording.SpeechRecorder;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpeechRecognitionFactory implements Factory {

    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<CharacterProvider> specialCharactersProvider;
    private final Provider<SpeechRecorder> speechRecognizerAdapterProvider;

    public SpeechRecognitionFactory(

        Provider crashlyticsProvider,
        Provider userRepositoryProvider,
        Provider specialCharactersProvider,
        Provider speechRecognizerAdapterProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.specialCharactersProvider = specialCharactersProvider;
        this.speechRecognizerAdapterProvider = speechRecognizerAdapterProvider;
    }

    @Override
    public Object get() {
        // Providers are queried again on every call, so each view model receives whatever
        // instances the providers return at that moment.
        return new UserInputViewModel(
            crashlyticsProvider.get(),
            userRepositoryProvider.get(),
            specialCharactersProvider.get(),
            speechRecognizerAdapterProvider.get()
        );
    }
}
