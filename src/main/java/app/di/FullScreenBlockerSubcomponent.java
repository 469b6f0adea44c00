/*
 * Injects a FullScreenBlockerActivity with an email client and a view model. The constructor
 * stores the activity and builds the view model factory from two app-level providers; injection
 * then reads the app component's email client provider and asks FullScreenBlockerViewModelFactory
 * for the view model, scoped to the stored activity.
 */
package app.di;

import com.belriria.student.feature.full_screen_blocker.FullScreenBlockerActivity;

import app.di2.FullScreenBlockerViewModelFactory;
import dagger.android.AndroidInjector;
import fullscreenblocker.FullScreenBlockerViewModelImpl;
import fullscreenblocker.FullScreenBlockerViewModelImplFactory;
import di.AppComponentImpl;

/**
 * Activity injector. Unlike the fragment injectors here, it sets no androidInjector on the
 * instance.
 */
public final class FullScreenBlockerSubcomponent implements AndroidInjector<FullScreenBlockerActivity> {
    private final FullScreenBlockerSubcomponent fullScreenBlockerActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final FullScreenBlockerActivity fullScreenBlockerActivity;

    /**
     * Set once in the constructor and reused by every inject call, so all injections share one
     * factory instance.
     */
    private dagger.internal.Provider<FullScreenBlockerViewModelImpl> fullScreenBlockerViewModelImplProvider;

    public FullScreenBlockerSubcomponent(AppComponentImpl appComponentImpl,
            FullScreenBlockerActivity fullScreenBlockerActivityParam) {
        this.appComponentImpl = appComponentImpl;
        this.fullScreenBlockerActivity = fullScreenBlockerActivityParam;
        // Needs only crash reporting and user repository providers from the app component.
        fullScreenBlockerViewModelImplProvider = new FullScreenBlockerViewModelImplFactory(appComponentImpl.crashlyticsProvider, appComponentImpl.userRepositoryProvider);
    }

    @Override
    public void inject(FullScreenBlockerActivity arg0) {
        // The argument receives the fields, while the view model lookup keys on the activity
        // stored at construction.
        injectFullScreenBlockerActivity(arg0);
    }

    /**
     * The view model lookup uses the stored activity, which must be the one being injected.
     */
    private FullScreenBlockerActivity injectFullScreenBlockerActivity(
            FullScreenBlockerActivity instance) {
        // Reads the emailClientProvider field directly rather than through a static accessor, and
        // calls get on each injection.
        instance.emailClient = appComponentImpl.emailClientProvider.get();
        instance.viewModel = FullScreenBlockerViewModelFactory.provideFullScreenBlockerViewModel(fullScreenBlockerActivity, fullScreenBlockerViewModelImplProvider);
        return instance;
    }
}
