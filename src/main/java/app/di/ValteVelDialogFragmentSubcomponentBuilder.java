package app.di;

import app.di2.LessonContentModule2;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.ValteVelDialogFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class ValteVelDialogFragmentSubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public ValteVelDialogFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    // Rejects null before building; a fresh LessonContentModule2 is created per subcomponent.
    Objects.requireNonNull(builder);
    // Throws ClassCastException if the argument is not a ValteVelDialogFragment.
    return new ValteVelDialogFragmentSubcomponent(appComponentImpl, new LessonContentModule2(), (ValteVelDialogFragment) builder);
  }
}
