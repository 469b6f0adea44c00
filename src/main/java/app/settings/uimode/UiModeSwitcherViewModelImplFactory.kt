/*
 * Dagger factory: get pulls one value from each of the three providers and passes them, in this
 * order, to the view model's constructor.
 */
package app.settings.uimode

import app.crashlytics.ExceptionRecorder
import app.settings3.UiModeSwitcher
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider

/** Makes a new UiModeSwitcherViewModelImpl from what the providers give, on every get(). */
internal class UiModeSwitcherViewModelImplFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val uiModeSwitcherProvider: Provider<UiModeSwitcher>
) : Factory<UiModeSwitcherViewModelImpl> {
    /**
     * No instance is cached; every call builds a fresh view model.
     */
    override fun get(): UiModeSwitcherViewModelImpl =
        UiModeSwitcherViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), uiModeSwitcherProvider.get())
}
