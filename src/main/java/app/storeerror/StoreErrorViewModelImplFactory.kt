package app.storeerror

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger's factory of [StoreErrorViewModelImpl] (the form dagger-compiler generates).
 */
class StoreErrorViewModelImplFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<StoreErrorViewModelImpl> {
    override fun get(): StoreErrorViewModelImpl =
        StoreErrorViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
