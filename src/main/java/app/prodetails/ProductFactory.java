/*
 * Builds a new ProDetailsViewModelImpl on each get() call from three stored providers, taking the
 * exception recorder, the user repository and the product repository in that order.
 */
package app.prodetails;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import billing2.ProductRepository;

public final class ProductFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<ProductRepository> productRepositoryProvider;

  public ProductFactory(dagger.internal.Provider crashlyticsProvider,
      dagger.internal.Provider userRepositoryProvider,
      dagger.internal.Provider productRepositoryProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached, so two get() calls yield two view models, though they share dependencies
    // if the providers return the same objects.
    return new ProDetailsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get());
  }
}
