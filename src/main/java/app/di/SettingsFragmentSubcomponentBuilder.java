/*
 * Creates a SettingsFragmentSubcomponentImpl for each SettingsFragment. It shares the app
 * component and passes a new SettingsModule on every create call.
 */
package app.di;

import app.di2.SettingsModule;
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class SettingsFragmentSubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public SettingsFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    // Null input fails here with NullPointerException, and an argument that is not a
    // SettingsFragment fails at the cast.
    Objects.requireNonNull(builder);
    return new SettingsFragmentSubcomponentImpl(appComponentImpl, new SettingsModule(), (SettingsFragment) builder);
  }
}
