/*
 * Builds the injector for a UiModeSwitcherFragment from the held app component, a fresh
 * UiModeSwitcherModule and the fragment, as a new UiModeSwitcherFragmentSubcomponentImpl.
 */
package app.di;

import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment;

import app.di2.UiModeSwitcherModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class UiModeSwitcherFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public UiModeSwitcherFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Null input fails in checkNotNull, and input of another type fails the cast with
    // ClassCastException.
    UiModeSwitcherFragment fragmentInstance = (UiModeSwitcherFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new UiModeSwitcherFragmentSubcomponentImpl(appComponentImpl, new UiModeSwitcherModule(), fragmentInstance);
  }
}
