/*
 * Builds UiModeSwitcherImpl for Dagger from a provider of the app settings repository. create
 * wraps the provider, and get resolves it and delegates to newInstance, which calls the
 * constructor.
 */
package app.settings3

import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppSettingsRepository
import com.belriria.student.model.ui.settings.UiMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Dagger's factory of [UiModeSwitcherImpl] (the form dagger-compiler generates).
 */
class UiModeSwitcherImpl_Factory(
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>
) : dagger.internal.Factory<UiModeSwitcherImpl> {
    /**
     * Returns a new switcher on every call; the factory keeps no instance of its own.
     */
    override fun get(): UiModeSwitcherImpl = newInstance(appSettingsRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>): UiModeSwitcherImpl_Factory =
            UiModeSwitcherImpl_Factory(appSettingsRepositoryProvider)

        // Usable without Dagger to build from a ready repository.
        @JvmStatic
        fun newInstance(appSettingsRepository: AppSettingsRepository): UiModeSwitcherImpl =
            UiModeSwitcherImpl(appSettingsRepository)
    }
}
