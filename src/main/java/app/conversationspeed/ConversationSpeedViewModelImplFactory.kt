/*
 * Builds ConversationSpeedViewModelImpl from six providers: the exception recorder, user
 * repository, settings repository, text-to-speech adapter, audio player and resource provider.
 * Each get() reads every provider once, in that order, and constructs a new view model. Two calls
 * therefore never share view model state such as the selected speed.
 */
package app.conversationspeed

import app.audio.slowplayback.AudioPlayer
import app.crashlytics.ExceptionRecorder
import app.localization.ResourceProvider
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider
import speech2.TextToSpeechAdapter

/** Makes a new ConversationSpeedViewModelImpl from what the providers give, on every get(). */
class ConversationSpeedViewModelImplFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val textToSpeechAdapterProvider: Provider<TextToSpeechAdapter>,
    private val audioPlayerProvider: Provider<AudioPlayer>,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<ConversationSpeedViewModelImpl> {
    override fun get(): ConversationSpeedViewModelImpl = ConversationSpeedViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        appSettingsRepositoryProvider.get(),
        textToSpeechAdapterProvider.get(),
        audioPlayerProvider.get(),
        resourceProviderProvider.get()
    )
}
