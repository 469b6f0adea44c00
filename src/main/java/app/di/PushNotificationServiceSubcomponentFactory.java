/*
 * Creates a PushNotificationServiceInjector for a push notification service from the app component
 * alone.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class PushNotificationServiceSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public PushNotificationServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // The instance is only checked for null and is not passed on, so the injector does not depend
    // on which service asked for it.
    Preconditions.checkNotNull(instance);
    return new PushNotificationServiceInjector(appComponentImpl);
  }
}
