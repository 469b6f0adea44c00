/*
 * Supplies FullScreenBlockerActivity injector factories on demand, each bound to the app component
 * resolved from the stored one.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Each get() call returns a new injector factory. The result is not memoized here.
 */
public final class FullScreenBlockerFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public FullScreenBlockerFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    // getAppComponentImpl is applied to the stored component before it is handed to the factory.
    return new FullScreenBlockerInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
