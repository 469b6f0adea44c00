package auth.login;

import dagger.android.HasAndroidInjector;

/**
 * An application that hands activities their injector.
 */
public interface InjectorApplication extends HasAndroidInjector {}
