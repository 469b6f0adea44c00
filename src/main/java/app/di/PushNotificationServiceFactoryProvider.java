/*
 * Every get call constructs a new PushNotificationServiceSubcomponentFactory on top of the
 * component that AppComponentImpl.getAppComponentImpl returns for the held app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class PushNotificationServiceFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public PushNotificationServiceFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new PushNotificationServiceSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
