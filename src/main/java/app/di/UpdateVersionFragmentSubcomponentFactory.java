/*
 * Creates the injector for an UpdateVersionFragment by placing the held app component, a new
 * UpdateVersionModule and the fragment in an UpdateVersionSubcomponent.
 */
package app.di;

import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment;

import app.di2.UpdateVersionModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class UpdateVersionFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public UpdateVersionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // checkNotNull refuses null, and an argument that is not an UpdateVersionFragment fails the
    // cast.
    UpdateVersionFragment fragmentInstance = (UpdateVersionFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new UpdateVersionSubcomponent(appComponentImpl, new UpdateVersionModule(), fragmentInstance);
  }
}
