/*
 * Produces a MatchThePairsSubcomponent for each MatchThePairsFragment, combining the shared
 * application component with a MatchThePairsModule constructed fresh on every call.
 */
package app.di;

import app.di2.MatchThePairsModule;
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class MatchThePairsFragmentSubcomponentFactory implements AndroidInjector.Factory<MatchThePairsFragment> {
  // Fixed at construction, so every subcomponent from this factory sees the same application
  // component.
  private final AppComponentImpl appComponentImpl;

  public MatchThePairsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<MatchThePairsFragment> create(MatchThePairsFragment fragment) {
    // requireNonNull turns a null fragment into an immediate NullPointerException.
    Objects.requireNonNull(fragment);
    return new MatchThePairsSubcomponent(appComponentImpl, new MatchThePairsModule(), fragment);
  }
}
