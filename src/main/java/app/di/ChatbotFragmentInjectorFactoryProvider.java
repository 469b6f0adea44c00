/*
 * Returns a new ChatbotFragmentInjectorFactory on every get() call, built from whatever
 * AppComponentImpl.getAppComponentImpl returns for the stored component; the result is typed only
 * as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ChatbotFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ChatbotFragmentInjectorFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new ChatbotFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
