/*
 * Turns a LessonActivity into its injector by wrapping it, together with the held app component,
 * in a new LessonActivitySubcomponentImpl.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class LessonActivitySubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public LessonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null argument is rejected by checkNotNull, and any argument that is not a LessonActivity
    // fails the cast.
    LessonActivity activityInstance = (LessonActivity) dagger.internal.Preconditions.checkNotNull(instance);
    return new LessonActivitySubcomponentImpl(appComponentImpl, activityInstance);
  }
}
