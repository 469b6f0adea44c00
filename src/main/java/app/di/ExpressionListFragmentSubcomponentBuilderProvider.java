/*
 * Produces a new ExpressionListFragmentSubcomponentBuilder on each get() call from
 * AppComponentImpl.getAppComponentImpl's result; callers receive it typed only as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ExpressionListFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ExpressionListFragmentSubcomponentBuilderProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new ExpressionListFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
