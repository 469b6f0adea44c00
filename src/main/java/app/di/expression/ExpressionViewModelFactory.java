package app.di.expression;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import expression.repository.ExpressionRepository;

/**
 * Builds a new ExpressionFavouriteViewModel each time get() is called.
 */
public final class ExpressionViewModelFactory implements tm.b_2 {

    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;
    private final ym.a_2<ExpressionRepository> expressionRepositoryProvider;

    public ExpressionViewModelFactory(tm.d_2 crashlyticsProvider,
                                      tm.d_2 userRepositoryProvider,
                                      tm.d_2 expressionRepositoryProvider
    ) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.expressionRepositoryProvider = expressionRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a separate view model, but the providers decide whether repositories
        // are shared.
        return new ExpressionFavouriteViewModel(crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                expressionRepositoryProvider.get());
    }

}
