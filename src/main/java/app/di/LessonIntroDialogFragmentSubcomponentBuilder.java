/*
 * Builds a LessonIntroDialogFragmentSubcomponent for each dialog fragment it is given, pairing the
 * app component from its constructor with a new LessonContentModule2.
 */
package app.di;

import app.di2.LessonContentModule2;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Implements the raw AndroidInjector.Factory, so the argument type is checked only by the cast in
 * create.
 */
public final class LessonIntroDialogFragmentSubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public LessonIntroDialogFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    // Rejects null before building; a fresh LessonContentModule2 is created per subcomponent.
    Objects.requireNonNull(builder);
    // Throws ClassCastException if the argument is not a LessonIntroDialogFragment.
    return new LessonIntroDialogFragmentSubcomponent(appComponentImpl, new LessonContentModule2(), (LessonIntroDialogFragment) builder);
  }
}
