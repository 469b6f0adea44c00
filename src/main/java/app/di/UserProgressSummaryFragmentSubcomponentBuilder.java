/*
 * Creates a UserProgressSummaryFragmentSubcomponentImpl for each fragment. It passes the shared
 * app component, plus a new GlideModule and a new ShopModule on every create call.
 */
package app.di;

import app.di2.GlideModule;
import app.di2.ShopModule;
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class UserProgressSummaryFragmentSubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public UserProgressSummaryFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    // Null input is rejected with NullPointerException before the cast to
    // UserProgressSummaryFragment, which throws ClassCastException for any other type.
    Objects.requireNonNull(builder);
    return new UserProgressSummaryFragmentSubcomponentImpl(appComponentImpl, new GlideModule(), new ShopModule(), (UserProgressSummaryFragment) builder);
  }
}
