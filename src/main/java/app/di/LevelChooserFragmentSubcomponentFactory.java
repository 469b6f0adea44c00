/*
 * Builds a LevelChooserFragmentSubcomponentImpl for each LevelChooserFragment from the application
 * component and the fragment alone; no module object is involved.
 */
package app.di;

import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class LevelChooserFragmentSubcomponentFactory implements AndroidInjector.Factory<LevelChooserFragment> {
  // Shared by every injector this factory creates.
  private final AppComponentImpl appComponentImpl;

  public LevelChooserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<LevelChooserFragment> create(LevelChooserFragment fragment) {
    // Throws NullPointerException for a null fragment.
    Objects.requireNonNull(fragment);
    return new LevelChooserFragmentSubcomponentImpl(appComponentImpl, fragment);
  }
}
