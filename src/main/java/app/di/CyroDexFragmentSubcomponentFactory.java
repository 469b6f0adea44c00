package app.di;

import app.di2.CyroDexModule;
import com.belriria.student.feature.institutional_user.dkt_offboarding.CyroDexFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Creates one CyroDexFragment injector per fragment, each with a fresh
 * CyroDexModule.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class CyroDexFragmentSubcomponentFactory implements AndroidInjector.Factory<CyroDexFragment> {
  private final AppComponentImpl appComponentImpl;

  public CyroDexFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<CyroDexFragment> create(CyroDexFragment fragment) {
    // A null fragment throws NullPointerException here instead of later, during view-model
    // creation.
    Objects.requireNonNull(fragment);
    return new CyroDexFragmentSubcomponentImpl(appComponentImpl, new CyroDexModule(), fragment);
  }
}
