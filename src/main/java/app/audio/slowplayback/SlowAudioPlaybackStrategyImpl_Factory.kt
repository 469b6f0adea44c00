/*
 * A Dagger factory for the slow playback strategy, whose only dependency is the user settings
 * repository. get resolves the provider and builds a new strategy, create only stores the
 * provider, and newInstance takes a resolved repository.
 */
package app.audio.slowplayback

import app.injection.PlaybackState
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Dagger's factory of [SlowAudioPlaybackStrategyImpl] (the form dagger-compiler generates).
 */
class SlowAudioPlaybackStrategyImpl_Factory(
    private val userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>
) : dagger.internal.Factory<SlowAudioPlaybackStrategyImpl> {
    /**
     * Each call builds a separate strategy, although the repository may be shared if its provider
     * is scoped.
     */
    override fun get(): SlowAudioPlaybackStrategyImpl = newInstance(userSettingsRepositoryProvider.get())

    companion object {
        // Stores the provider without resolving it.
        @JvmStatic
        fun create(userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>): SlowAudioPlaybackStrategyImpl_Factory =
            SlowAudioPlaybackStrategyImpl_Factory(userSettingsRepositoryProvider)

        // Skips the provider, so the caller must supply a ready repository.
        @JvmStatic
        fun newInstance(userSettingsRepository: UserSettingsRepository): SlowAudioPlaybackStrategyImpl =
            SlowAudioPlaybackStrategyImpl(userSettingsRepository)
    }
}
