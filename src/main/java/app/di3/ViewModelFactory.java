/*
 * Dagger factory that builds a new MenuViewModelImpl on every get() call, pulling an
 * ExceptionRecorder and a UserRepository from the two providers given at construction.
 */
package app.di3;

import app.crashlytics.ExceptionRecorder;
import dagger.internal.Provider;
import dagger.internal.Factory;
import app.user.repository.UserRepository;

public final class ViewModelFactory implements Factory {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ViewModelFactory(Provider crashlyticsProviderFactory,
      Provider userRepositoryProviderFactory) {
    this.crashlyticsProvider = crashlyticsProviderFactory;
    this.userRepositoryProvider = userRepositoryProviderFactory;
  }

  @Override
  public final Object get() {
    // Both providers are asked again on each call, and no view model instance is kept here between
    // calls.
    return new MenuViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get());
  }
}
