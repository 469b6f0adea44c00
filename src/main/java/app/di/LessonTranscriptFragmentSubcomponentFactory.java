/*
 * Builds a LessonTranscriptFragmentSubcomponentImpl for the fragment passed to create, sharing the
 * held component and attaching a LessonTranscriptModule made fresh for that call.
 */
package app.di;

import app.di2.LessonTranscriptModule;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class LessonTranscriptFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public LessonTranscriptFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    LessonTranscriptFragment fragment = (LessonTranscriptFragment) o;
    // Null is refused here with NullPointerException; an argument that is not a
    // LessonTranscriptFragment has already failed the cast above.
    Objects.requireNonNull(fragment);
    return new LessonTranscriptFragmentSubcomponentImpl(appComponentImpl, new LessonTranscriptModule(), fragment);
  }
}
