package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.SylaRenFragment;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Builds the injector for one SylaRenFragment. A null argument is rejected before the
 * subcomponent is created.
 */
public final class SylaRenFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public SylaRenFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A wrong argument type throws ClassCastException, so the map key must match this fragment
    // class.
    SylaRenFragment fragmentInstance = (SylaRenFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new SylaRenFragmentSubcomponentImpl(appComponentImpl, fragmentInstance);
  }
}
