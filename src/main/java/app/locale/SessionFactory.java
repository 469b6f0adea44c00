/*
 * Builds an AppLocaleControllerImpl on each get() call. It passes a coroutine scope, a UserDao and
 * a RunningActivityProvider resolved at that moment, plus the language-code provider object
 * itself. The first three come from InternalProvider arguments; the fourth is a
 * DefaultLanguageFactory stored as a Provider of String.
 */
package app.locale;

import kotlinx.coroutines.CoroutineScope;
import app.data.user.UserDao;
import dagger.internal.Factory;
import inject.InternalProvider;
import app.di2.DefaultLanguageFactory;
import dagger.internal.Provider;

public final class SessionFactory implements Factory {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<RunningActivityProvider> runningActivityProvider;

  private final Provider<String> systemLanguageCodeProvider;

  public SessionFactory(
      InternalProvider coroutineScopeProvider,
      InternalProvider userDaoProvider,
      InternalProvider runningActivityProvider,
      DefaultLanguageFactory systemLanguageCodeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.userDaoProvider = userDaoProvider;
    this.runningActivityProvider = runningActivityProvider;
    // The raw cast lets the DefaultLanguageFactory sit in a Provider<String> field. None of its
    // values are cast here, since get() passes on the provider itself.
    this.systemLanguageCodeProvider = (Provider) systemLanguageCodeProvider;
  }

  @Override
  public Object get() {
    // The language code provider is handed over itself, not its current value.
    return new AppLocaleControllerImpl(
        coroutineScopeProvider.get(),
        userDaoProvider.get(),
        runningActivityProvider.get(),
        systemLanguageCodeProvider);
  }
}
