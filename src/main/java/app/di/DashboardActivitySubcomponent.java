/*
 * Injects a DashboardActivity with an email client, a view model and a suspended animation runner.
 * The constructor stores the app component and the activity, then builds a DashboardViewModelImpl
 * provider once from six app-level providers. inject later fills the activity's fields, resolving
 * the email client and the animation runner through app providers at that moment.
 */
package app.di;

import animation.AwaitableAnimations;
import app.dashboard.viewmodel.DashboardViewModelImpl;
import app.dashboard.viewmodel.DashboardViewModelImplFactory;
import app.di2.DashboardViewModelFactory;
import app.email.EmailClient;
import com.belriria.student.feature.dashboard.DashboardActivity;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class DashboardActivitySubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final DashboardActivitySubcomponent dashboardActivitySubcomponentImpl =
      this;

  private final DashboardActivity dashboardActivity;

  private Provider<DashboardViewModelImpl> dashboardViewModelImplProvider;

  public DashboardActivitySubcomponent(final AppComponentImpl appComponentImpl, final DashboardActivity dashboardActivity) {
      this.appComponentImpl = appComponentImpl;
      this.dashboardActivity = dashboardActivity;
    {{    this.dashboardViewModelImplProvider= new DashboardViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getShakeDetectorProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getFlavorProvider(appComponentImpl));

      }
    }
  }

  @Override
  public void inject(Object dashboardActivity) {
    // An argument that is not a DashboardActivity fails here with ClassCastException.
    injectDashboardActivity2((DashboardActivity) dashboardActivity);
  }

  private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The activity given to the constructor is passed here, not instance, so the view model is
    // tied to the activity this subcomponent was created for. That activity and the prepared
    // provider go to provideViewModel, and instance only receives the result.
    instance.viewModel = DashboardViewModelFactory.provideViewModel(dashboardActivity, dashboardViewModelImplProvider);
    instance.suspendedAnimationRunner = (AwaitableAnimations) AppComponentImpl.getSuspendedAnimationRunnerProvider(appComponentImpl).get();
    return instance;
  }
}
