/*
 * Injects a LeaveReviewFragment. The constructor keeps the app component, the module and the
 * fragment, and initialize builds a view-model provider factory from the crash reporter, user
 * repository and analytics providers. inject writes the android injector and email client straight
 * into fragment fields, then uses the fragment's members injector for the view model and a
 * keyboard controller. The view model is obtained through the module's provider method with the
 * fragment stored at construction.
 */
package app.di;

import app.di2.LeaveReviewModule;
import app.di2.LeaveReviewViewModelFactory;
import app.factory.reporting.LeaveReviewViewModelImpl;
import app.factory.reporting.ReportingStateFactory;
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment;
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment_MembersInjector;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class LeaveReviewFragmentSubcomponentImpl implements AndroidInjector<LeaveReviewFragment> {
  private final LeaveReviewModule leaveReviewModule;

  private final AppComponentImpl appComponentImpl;

  private final LeaveReviewFragmentSubcomponentImpl leaveReviewFragmentSubcomponentImpl = this;

  private final LeaveReviewFragment arg0;

  private Provider<LeaveReviewViewModelImpl> leaveReviewViewModelImplProvider;

  public LeaveReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      LeaveReviewModule leaveReviewModuleParam, LeaveReviewFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.leaveReviewModule = leaveReviewModuleParam;
    this.arg0 = fragmentParam;
    // initialize reads appComponentImpl, so this call has to stay after that assignment.
    initialize(leaveReviewModuleParam, fragmentParam);

  }

  private void initialize(final LeaveReviewModule leaveReviewModuleParam,
      final LeaveReviewFragment fragmentParam) {
    this.leaveReviewViewModelImplProvider = new ReportingStateFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
  }

  @Override
  public void inject(LeaveReviewFragment arg0) {
    injectLeaveReviewFragment(arg0);
  }

  private LeaveReviewFragment injectLeaveReviewFragment(LeaveReviewFragment instance) {
    // Assigning the field directly needs mChildFragmentInjector to be visible from app.di; the
    // value is a new injector from the app component.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();

    instance.emailClient = (app.email.EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();

    // The provider is passed unresolved, so the module method controls whether a
    // LeaveReviewViewModelImpl is built.
    LeaveReviewFragment_MembersInjector.injectViewModel(instance, LeaveReviewViewModelFactory.provideLeaveReviewViewModel(leaveReviewModule, arg0, leaveReviewViewModelImplProvider));

    // The keyboard controller comes from the app-component keyboard manager provider and is
    // fetched on each inject call.
    LeaveReviewFragment_MembersInjector.injectKeyboardController(instance, AppComponentImpl.getKeyboardManagerProvider(appComponentImpl).get());

    return instance;
  }
}
