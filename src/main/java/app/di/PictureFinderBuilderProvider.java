/*
 * Supplies a new PictureFinderFragmentSubcomponentBuilder on each get call, bound to the app
 * component resolved from the stored one.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class PictureFinderBuilderProvider implements Provider<Object> {
  /**
   * Public and final, so it is set only in the constructor.
   */
  public final AppComponentImpl appComponentImpl;

  public PictureFinderBuilderProvider(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final Object get() {
    // Each call builds a new builder bound to the same app component; nothing is cached here.
    return new PictureFinderFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));
  }
}
