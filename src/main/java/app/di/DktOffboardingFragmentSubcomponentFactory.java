/*
 * Typed Factory<DktOffboardingFragment>, so create() needs no cast. After the null check it builds
 * the subcomponent from the app component, a new module instance and the fragment, in that
 * constructor order, so two fragments never share a module instance.
 */
package app.di;

import app.di2.DktOffboardingModule;
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Creates one DktOffboardingFragment injector per fragment, each with a fresh
 * DktOffboardingModule.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DktOffboardingFragmentSubcomponentFactory implements AndroidInjector.Factory<DktOffboardingFragment> {
  private final AppComponentImpl appComponentImpl;

  public DktOffboardingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<DktOffboardingFragment> create(DktOffboardingFragment fragment) {
    // A null fragment throws NullPointerException here instead of later, during view-model
    // creation.
    Objects.requireNonNull(fragment);
    return new DktOffboardingFragmentSubcomponentImpl(appComponentImpl, new DktOffboardingModule(), fragment);
  }
}
