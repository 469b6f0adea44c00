/*
 * Creates the injector for a FlashCardBottomSheetFragment by pairing the held app component with a
 * fresh FlashCardBottomSheetModule and the fragment itself.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment;

import app.di2.FlashCardBottomSheetModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class FlashCardBottomSheetFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public FlashCardBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Null input fails in checkNotNull before the cast, and an object of another type fails the
    // cast with ClassCastException.
    FlashCardBottomSheetFragment fragmentInstance = (FlashCardBottomSheetFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new FlashCardBottomSheetSubcomponent(appComponentImpl, new FlashCardBottomSheetModule(), fragmentInstance);
  }
}
