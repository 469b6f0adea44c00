/*
 * Creates a new ExpressionListViewModel2 on each get() call, resolving six stored providers at
 * that moment and passing their values positionally. The constructor keeps the raw providers
 * unresolved, so creating the factory builds none of the repositories, analytics or state holder.
 */
package app.expressionlist;

import analytics2.Analytics;
import app.content.ContentStateHolder;
import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import expression.repository.ExpressionRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.user.repository.UserRepository;

public final class ExpressionAnalyticsFactory implements Factory {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<ExpressionRepository> expressionRepositoryProvider;

  /**
   * Supplies the ContentStateHolder passed fifth to the view model.
   */
  private final Provider<ContentStateHolder> learningTimerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ExpressionAnalyticsFactory(
      Provider crashlyticsProvider,
      Provider userRepositoryProvider,
      Provider dateTimeProvider,
      Provider expressionRepositoryProvider,
      Provider learningTimerProvider,
      Provider analyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.expressionRepositoryProvider = expressionRepositoryProvider;
    this.learningTimerProvider = learningTimerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Argument order here differs from the other factories: the date-time value comes third.
    // Because the parameters have distinct types, a wrong order would fail to compile rather than
    // mix up values.
    return new ExpressionListViewModel2(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        dateTimeProvider.get(),
        expressionRepositoryProvider.get(),
        learningTimerProvider.get(),
        analyticsProvider.get());
  }
}
