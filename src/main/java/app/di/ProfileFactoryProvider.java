package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Hands out a new ProfileSubcomponentFactory on each get call, built on the component that
 * AppComponentImpl.getAppComponentImpl returns for the held one.
 */
public final class ProfileFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponentImpl;

  public ProfileFactoryProvider(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final Object get() {
    return new ProfileSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));
  }
}
