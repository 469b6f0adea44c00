package app.soltatix

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider
import soltatix.SoltaTixViewModelImpl

/** Makes a new SoltaTixViewModelImpl from what the providers give, on every get(). */
class SoltaTixViewModelImplFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>
) : Factory<SoltaTixViewModelImpl> {
    override fun get(): SoltaTixViewModelImpl =
        SoltaTixViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
