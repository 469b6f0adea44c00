/*
 * Creates one LeaveReviewFragmentSubcomponentImpl per fragment, each with a new LeaveReviewModule
 * and the shared app component.
 */
package app.di;

import app.di2.LeaveReviewModule;
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class LeaveReviewFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public LeaveReviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null instance fails here with a NullPointerException, before any module or subcomponent is
    // built.
    Preconditions.checkNotNull(instance);
    return new LeaveReviewFragmentSubcomponentImpl(appComponentImpl, new LeaveReviewModule(), (LeaveReviewFragment) instance);
  }
}
