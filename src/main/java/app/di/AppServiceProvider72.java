/*
 * An untyped Provider that creates a PronunciationFragmentSubcomponentFactory from the stored
 * component's appComponentImpl.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AppServiceProvider72 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public AppServiceProvider72(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    // Each invocation constructs a new factory rather than reusing one.
    return new PronunciationFragmentSubcomponentFactory(appComponent.appComponentImpl);
  }
}
