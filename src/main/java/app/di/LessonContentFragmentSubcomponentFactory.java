/*
 * Builds the injector for a LessonContentFragment: the fragment, a new LessonContentModule and the
 * held app component go into a fresh LessonContentSubcomponent.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment;

import app.di2.LessonContentModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class LessonContentFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public LessonContentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // checkNotNull rejects null before the cast, and the cast throws for any object that is not a
    // LessonContentFragment.
    LessonContentFragment fragmentInstance = (LessonContentFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new LessonContentSubcomponent(appComponentImpl, new LessonContentModule(), fragmentInstance);
  }
}
