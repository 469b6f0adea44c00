/*
 * A Dagger factory for the expression favourites view model. It stores providers for crash
 * recording, the user repository and the expression repository, and on each get it asks all three
 * again.
 */
package app.di.expression;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import expression.repository.ExpressionRepository;

public final class ExpressionViewModelFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<ExpressionRepository> expressionRepositoryProvider;

    public ExpressionViewModelFactory(dagger.internal.Provider crashlyticsProvider,
                                      dagger.internal.Provider userRepositoryProvider,
                                      dagger.internal.Provider expressionRepositoryProvider
    ) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.expressionRepositoryProvider = expressionRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Builds a new ExpressionFavouriteViewModel on every call, with arguments in the same
        // order as the constructor parameters.
        return new ExpressionFavouriteViewModel(crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                expressionRepositoryProvider.get());
    }

}
