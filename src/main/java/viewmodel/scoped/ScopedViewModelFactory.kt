/*
 * Creates a new ScopedViewModel on each get call, taking the ExceptionRecorder and UserRepository
 * from its providers at that moment rather than at construction.
 */
package viewmodel.scoped

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository

import dagger.internal.Factory

import javax.inject.Provider

class ScopedViewModelFactory (
    crashlyticsProvider: dagger.internal.Provider<ExceptionRecorder>,
    userRepositoryProvider: dagger.internal.Provider<UserRepository>
) : Factory<ScopedViewModel> {
    /**
     * The Dagger providers are stored under the javax.inject.Provider type, which compiles only
     * because they are subtypes of it.
     */
    private val crashlyticsProvider: Provider<ExceptionRecorder> = crashlyticsProvider
    private val userRepositoryProvider: Provider<UserRepository> = userRepositoryProvider

    override fun get() = ScopedViewModel(crashlyticsProvider.get(), userRepositoryProvider.get())
}
