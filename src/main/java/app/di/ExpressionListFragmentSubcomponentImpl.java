/*
 * Injects an ExpressionListFragment. At construction it builds one view-model provider factory
 * from six app-component providers: crash reporting, user, date-time, expression repository,
 * ZenreRia and analytics. inject then sets the base android injector through the support-library
 * members injector, and sets the email client, the view model and an awaitable animation runner
 * directly on the fragment. Only the view model goes through the module, and it gets the fragment
 * stored at construction.
 */
package app.di;

import app.di2.ExpressionListModule;
import app.di2.ExpressionListViewModelFactory2;
import app.expressionlist.ExpressionAnalyticsFactory;
import app.expressionlist.ExpressionListViewModel2;
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class ExpressionListFragmentSubcomponentImpl implements AndroidInjector<ExpressionListFragment> {
  private final ExpressionListModule expressionListModule;

  private final AppComponentImpl appComponentImpl;

  private final ExpressionListFragmentSubcomponentImpl expressionListFragmentSubcomponentImpl = this;

  private final ExpressionListFragment arg0;

  private Provider<ExpressionListViewModel2> expressionListViewModelImplProvider;

  public ExpressionListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ExpressionListModule expressionListModuleParam, ExpressionListFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.expressionListModule = expressionListModuleParam;
    this.arg0 = fragmentParam;
    // The app component has to be stored before this call, because initialize reads that field to
    // reach every provider.
    initialize(expressionListModuleParam, fragmentParam);

  }

  private void initialize(final ExpressionListModule expressionListModuleParam,
      final ExpressionListFragment fragmentParam) {
    this.expressionListViewModelImplProvider = new ExpressionAnalyticsFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getDateTimeProvider(appComponentImpl), AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
  }

  @Override
  public void inject(ExpressionListFragment arg0) {
    injectExpressionListFragment(arg0);
  }

  private ExpressionListFragment injectExpressionListFragment(ExpressionListFragment instance) {
    // This goes through the support-library fragment injector rather than BaseFragment's, unlike
    // several sibling subcomponents, so ExpressionListFragment must extend that support fragment
    // type.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());

    instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();

    // The module method gets the provider rather than a built instance, so it decides whether and
    // when an ExpressionListViewModel2 is created.
    instance.viewModel = ExpressionListViewModelFactory2.provideExpressionListViewModel(expressionListModule, arg0, expressionListViewModelImplProvider);

    // The runner is fetched fresh from the app provider on each inject call, not held by this
    // subcomponent.
    instance.suspendedAnimationRunner = AppComponentImpl.getSuspendedAnimationRunnerProvider(appComponentImpl).get();

    return instance;
  }
}
