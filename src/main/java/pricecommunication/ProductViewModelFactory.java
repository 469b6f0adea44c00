/*
 * Creates a PriceCommunicationViewModelImpl on each get call from an exception recorder, a user
 * repository and a product repository, all supplied by javax.inject providers given at
 * construction. Nothing is cached, so each call asks every provider again and yields a fresh view
 * model.
 */
package pricecommunication;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import billing2.ProductRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductViewModelFactory implements Factory<PriceCommunicationViewModelImpl> {
  private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<ProductRepository> productRepositoryProvider;

  public ProductViewModelFactory(Provider<ExceptionRecorder> crashlyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public final PriceCommunicationViewModelImpl get() {
    // Arguments are fetched left to right, so a provider that throws stops construction before the
    // later providers run.
    return new PriceCommunicationViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get());
  }
}
