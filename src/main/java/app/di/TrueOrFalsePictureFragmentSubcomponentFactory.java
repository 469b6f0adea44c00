/*
 * Creates a TrueOrFalsePictureFragmentInjector per fragment, each with a new
 * TrueOrFalsePictureModule and a new GlideModule besides the shared app component.
 */
package app.di;

import app.di2.GlideModule;
import app.di2.TrueOrFalsePictureModule;
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class TrueOrFalsePictureFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public TrueOrFalsePictureFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null instance throws a NullPointerException here, before either module is created; a
    // non-TrueOrFalsePictureFragment then fails at the cast.
    Preconditions.checkNotNull(instance);
    return new TrueOrFalsePictureFragmentInjector(appComponentImpl, new TrueOrFalsePictureModule(), new GlideModule(), (TrueOrFalsePictureFragment) instance);
  }
}
