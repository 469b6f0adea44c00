package injection;

import dagger.android.HasAndroidInjector;

/**
 * An application that hands services their injector.
 */
public interface AndroidInjectorProvider extends HasAndroidInjector {}
