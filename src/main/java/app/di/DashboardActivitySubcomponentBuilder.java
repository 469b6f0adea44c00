/*
 * Creates one DashboardActivitySubcomponent per activity and shares the app component given here.
 * requireNonNull rejects a null activity with NullPointerException before the cast runs.
 */
package app.di;

import com.belriria.student.feature.dashboard.DashboardActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class DashboardActivitySubcomponentBuilder implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public DashboardActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object builder) {
    Objects.requireNonNull(builder);
    return new DashboardActivitySubcomponent(appComponentImpl, (DashboardActivity) builder);
  }
}
