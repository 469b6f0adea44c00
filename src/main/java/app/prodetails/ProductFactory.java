package app.prodetails;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import billing2.ProductRepository;

/**
 * Produces a fresh ProDetailsViewModelImpl on each get() call. Its dependencies are fetched lazily
 * from the stored providers.
 */
public final class ProductFactory implements tm.b_2 {
  private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

  private final ym.a_2<UserRepository> userRepositoryProvider;

  private final ym.a_2<ProductRepository> productRepositoryProvider;

  public ProductFactory(tm.d_2 crashlyticsProvider,
      tm.d_2 userRepositoryProvider,
      tm.d_2 productRepositoryProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Argument order must follow the ProDetailsViewModelImpl constructor: recorder, user
    // repository, product repository.
    return new ProDetailsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get());
  }
}
