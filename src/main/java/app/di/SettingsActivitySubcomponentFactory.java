/*
 * Wraps a SettingsActivity and the held app component in a new SettingsActivitySubcomponent, which
 * serves as that activity's injector.
 */
package app.di;

import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class SettingsActivitySubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // checkNotNull rejects null, and any other type fails this cast.
    SettingsActivity activityInstance = (SettingsActivity) dagger.internal.Preconditions.checkNotNull(instance);
    return new SettingsActivitySubcomponent(appComponentImpl, activityInstance);
  }
}
