/*
 * Creates a StoryIntroFragmentSubcomponentImpl for each StoryIntroFragment, giving it the
 * application component and a StoryIntroModule made for that call alone.
 */
package app.di;

import app.di2.StoryIntroModule;
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class StoryIntroFragmentSubcomponentFactory implements AndroidInjector.Factory<StoryIntroFragment> {
  // Reused unchanged across all created injectors.
  private final AppComponentImpl appComponentImpl;

  public StoryIntroFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<StoryIntroFragment> create(StoryIntroFragment fragment) {
    // Null fragments are rejected with NullPointerException.
    Objects.requireNonNull(fragment);
    return new StoryIntroFragmentSubcomponentImpl(appComponentImpl, new StoryIntroModule(), fragment);
  }
}
