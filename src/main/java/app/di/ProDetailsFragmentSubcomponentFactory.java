/*
 * Creates ProDetailsFragment injectors as ProDetailsFragmentSubcomponentImpl objects, each
 * receiving the application component, a new ProDetailsModule and the fragment being injected.
 */
package app.di;

import app.di2.ProDetailsModule;
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ProDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory<ProDetailsFragment> {
  // The same application component is used for every injector created.
  private final AppComponentImpl appComponentImpl;

  public ProDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ProDetailsFragment> create(ProDetailsFragment fragment) {
    // A null fragment ends the call with NullPointerException.
    Objects.requireNonNull(fragment);
    return new ProDetailsFragmentSubcomponentImpl(appComponentImpl, new ProDetailsModule(), fragment);
  }
}
