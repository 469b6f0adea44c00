/*
 * Creates a FlashCardFragmentSubcomponentImpl for each FlashCardFragment. It shares the app
 * component, but every create call passes a new FlashCardModule and a new GlideModule.
 */
package app.di;

import app.di2.FlashCardModule;
import app.di2.GlideModule;
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class FlashCardFragmentSubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public FlashCardFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    // A null fragment throws NullPointerException here, before the cast runs.
    Objects.requireNonNull(builder);
    return new FlashCardFragmentSubcomponentImpl(appComponentImpl, new FlashCardModule(), new GlideModule(), (FlashCardFragment) builder);
  }
}
