/*
 * Builds the InfoFragment injector directly as an InfoFragmentSubcomponentImpl, handing it the
 * application component, a new InfoModule and the fragment.
 */
package app.di;

import app.di2.InfoModule;
import com.belriria.student.feature.billing.info.InfoFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class InfoFragmentSubcomponentFactory implements AndroidInjector.Factory<InfoFragment> {
  private final AppComponentImpl appComponentImpl;

  public InfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<InfoFragment> create(InfoFragment fragment) {
    // Passing null throws NullPointerException here instead of failing later inside injection.
    Objects.requireNonNull(fragment);
    return new InfoFragmentSubcomponentImpl(appComponentImpl, new InfoModule(), fragment);
  }
}
