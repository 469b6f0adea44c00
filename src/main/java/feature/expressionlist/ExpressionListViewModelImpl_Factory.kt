/*
 * Builds ExpressionListViewModelImpl for Dagger, holding the exception-recorder and
 * user-repository providers passed to its constructor.
 */
package feature.expressionlist

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import javax.inject.Provider

class ExpressionListViewModelImpl_Factory : Factory<ExpressionListViewModelImpl> {
    private val crashlyticsProvider: Provider<ExceptionRecorder>
    private val userRepositoryProvider: Provider<UserRepository>

    constructor(
        crashlyticsProvider: dagger.internal.Provider<ExceptionRecorder>,
        userRepositoryProvider: dagger.internal.Provider<UserRepository>
    ) {
        this.crashlyticsProvider = crashlyticsProvider
        this.userRepositoryProvider = userRepositoryProvider
    }

    /**
     * Both providers are called on every get, so each call yields a new view model whose
     * dependencies follow each provider's own scoping.
     */
    override fun get(): ExpressionListViewModelImpl = ExpressionListViewModelImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get()
        )
}
