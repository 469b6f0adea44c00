/*
 * Creates a PictureFinderFragmentSubcomponentImpl for each PictureFinderFragment it is given,
 * binding it to the stored app component.
 */
package app.di;

import app.di2.GlideModule;
import app.di2.PictureFinderModule;
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * The raw AndroidInjector.Factory accepts any object, so the fragment type is enforced only by the
 * cast in create, after the null check.
 */
public final class PictureFinderFragmentSubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public PictureFinderFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    // Rejects null before building; each call gets fresh PictureFinderModule and GlideModule
    // instances.
    Objects.requireNonNull(builder);
    // Throws ClassCastException if the argument is not a PictureFinderFragment.
    return new PictureFinderFragmentSubcomponentImpl(appComponentImpl, new PictureFinderModule(), new GlideModule(), (PictureFinderFragment) builder);
  }
}
