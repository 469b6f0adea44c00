package app.di;

import app.di2.GlideModule;
import app.di2.CalroRelModule;
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class CalroRelFragmentSubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public CalroRelFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    // Rejects null before building; each call gets fresh CalroRelModule and GlideModule
    // instances.
    Objects.requireNonNull(builder);
    // Throws ClassCastException if the argument is not a CalroRelFragment.
    return new CalroRelFragmentSubcomponentImpl(appComponentImpl, new CalroRelModule(), new GlideModule(), (CalroRelFragment) builder);
  }
}
