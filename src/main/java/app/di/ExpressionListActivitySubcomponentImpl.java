/*
 * Injects an ExpressionListActivity with an email client and a view model. The constructor stores
 * the activity and builds, once, an ExpressionListViewModelImpl_Factory from two app-level
 * providers; inject reads that provider each time it runs. No android injector field is set by
 * this subcomponent.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import feature.expressionlist.ExpressionListViewModelImpl;
import feature.expressionlist.ExpressionListViewModelImpl_Factory;
import dagger.internal.Provider;
import app.di2.ExpressionListViewModelFactory;
import di.AppComponentImpl;

public final class ExpressionListActivitySubcomponentImpl implements AndroidInjector<ExpressionListActivity> {

    private final AppComponentImpl appComponentImpl;

    private final ExpressionListActivitySubcomponentImpl expressionListActivitySubcomponentImpl = this;

    private final ExpressionListActivity expressionListActivity;

    /**
     * Held per subcomponent, so every inject call through this instance uses the same factory
     * object.
     */
    private Provider<ExpressionListViewModelImpl> expressionListSharedViewModelImplProvider;

    public ExpressionListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                                                   ExpressionListActivity expressionListActivityParam) {
        this.appComponentImpl = appComponentImpl;
        this.expressionListActivity = expressionListActivityParam;

        initialize(expressionListActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExpressionListActivity expressionListActivityParam) {
        this.expressionListSharedViewModelImplProvider = new ExpressionListViewModelImpl_Factory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    }

    @Override
    public void inject(ExpressionListActivity activity) {
        injectExpressionListActivity(activity);
    }

    private ExpressionListActivity injectExpressionListActivity(ExpressionListActivity instance) {
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The view model is built from the activity captured at creation, not the instance
        // argument, through ExpressionListViewModelFactory, so the same activity should be passed
        // to create and inject.
        instance.viewModel = ExpressionListViewModelFactory.provideExpressionListViewModel(expressionListActivity,
          expressionListSharedViewModelImplProvider);
        return instance;
    }
}
