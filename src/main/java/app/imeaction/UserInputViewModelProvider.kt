/*
 * Dagger factory that builds a new UserInputViewModel on every get from four star-typed providers.
 */
package app.imeaction

import app.characters.CharacterProvider
import app.crashlytics.ExceptionRecorder
import app.recording.SpeechRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider

/** Builds the user input view model from its providers, in the constructor's order. */
class UserInputViewModelProvider(
    private val crashlytics: Provider<*>,
    private val userRepository: Provider<*>,
    private val specialCharactersProvider: Provider<*>,
    private val speechRecognizerAdapter: Provider<*>,
) : Factory<UserInputViewModel> {
    /**
     * The providers are star-typed, so each value is cast; a provider bound to the wrong type
     * throws a ClassCastException here rather than at injection setup.
     */
    override fun get(): UserInputViewModel = UserInputViewModel(
        crashlytics.get() as ExceptionRecorder,
        userRepository.get() as UserRepository,
        specialCharactersProvider.get() as CharacterProvider,
        speechRecognizerAdapter.get() as SpeechRecorder,
    )
}
