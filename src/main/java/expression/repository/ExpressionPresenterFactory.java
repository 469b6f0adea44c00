/*
 * Factory that keeps a single ExpressionApi provider and, on each get() call, builds a new
 * ExpressionRepositoryImpl around the api instance it returns.
 */
package expression.repository;

import api.ExpressionApi;
import auth.login.DependencyProvider;
import injection.Factory;
import dagger.internal.Provider;

public final class ExpressionPresenterFactory implements Factory {
    private final Provider<ExpressionApi> expressionApiProvider;

    @Override
    public final Object get() {
        ExpressionApi expressionApi = this.expressionApiProvider.get();
        return new ExpressionRepositoryImpl(expressionApi);
    }

    public ExpressionPresenterFactory(DependencyProvider expressionApi) {
        this.expressionApiProvider = expressionApi;
    }
}
