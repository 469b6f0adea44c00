/*
 * Creates one ConsentModeSettingsFragmentSubcomponentImpl per fragment, giving each a new
 * ConsentModeSettingsModule and the shared app component.
 */
package app.di;

import app.di2.ConsentModeSettingsModule;
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class ConsentModeSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public ConsentModeSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null instance fails here with a NullPointerException; an instance of any other type fails
    // at the cast below with a ClassCastException.
    Preconditions.checkNotNull(instance);
    return new ConsentModeSettingsFragmentSubcomponentImpl(appComponentImpl, new ConsentModeSettingsModule(), (ConsentModeSettingsFragment) instance);
  }
}
