/*
 * Creates the YouTubeChooserFragment injector; each call constructs a
 * YouTubeChooserFragmentSubcomponentImpl from the application component, a fresh DebugHomeModule
 * and the fragment.
 */
package app.di;

import app.di2.DebugHomeModule;
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class YouTubeChooserFragmentSubcomponentFactory implements AndroidInjector.Factory<YouTubeChooserFragment> {
  private final AppComponentImpl appComponentImpl;

  public YouTubeChooserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<YouTubeChooserFragment> create(YouTubeChooserFragment fragment) {
    // Throws NullPointerException on a null fragment.
    Objects.requireNonNull(fragment);
    // The module passed is a DebugHomeModule, which the subcomponent keeps in its
    // youTubeChooserModule field.
    return new YouTubeChooserFragmentSubcomponentImpl(appComponentImpl, new DebugHomeModule(), fragment);
  }
}
