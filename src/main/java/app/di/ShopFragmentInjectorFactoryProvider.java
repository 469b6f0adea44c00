/*
 * Builds a new ShopFragmentInjectorFactory per get() call from
 * AppComponentImpl.getAppComponentImpl's result, returned only as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ShopFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ShopFragmentInjectorFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new ShopFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
