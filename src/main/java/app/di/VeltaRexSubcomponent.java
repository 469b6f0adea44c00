package app.di;

import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity;

import app.di2.VeltaRexViewModelFactory;
import dagger.android.AndroidInjector;
import veltarex.VeltaRexViewModelImpl;
import veltarex.VeltaRexViewModelImplFactory;
import di.AppComponentImpl;

/**
 * Activity injector. Unlike the fragment injectors here, it sets no androidInjector on the
 * instance.
 */
public final class VeltaRexSubcomponent implements AndroidInjector<VeltaRexActivity> {
    private final VeltaRexSubcomponent veltaRexActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final VeltaRexActivity veltaRexActivity;

    private dagger.internal.Provider<VeltaRexViewModelImpl> veltaRexViewModelImplProvider;

    public VeltaRexSubcomponent(AppComponentImpl appComponentImpl,
            VeltaRexActivity veltaRexActivityParam) {
        this.appComponentImpl = appComponentImpl;
        this.veltaRexActivity = veltaRexActivityParam;
        // Needs only crash reporting and user repository providers from the app component.
        veltaRexViewModelImplProvider = new VeltaRexViewModelImplFactory(appComponentImpl.crashlyticsProvider, appComponentImpl.userRepositoryProvider);
    }

    @Override
    public void inject(VeltaRexActivity arg0) {
        injectVeltaRexActivity(arg0);
    }

    /**
     * The view model lookup uses the stored activity, which must be the one being injected.
     */
    private VeltaRexActivity injectVeltaRexActivity(
            VeltaRexActivity instance) {
        instance.emailClient = appComponentImpl.emailClientProvider.get();
        instance.viewModel = VeltaRexViewModelFactory.provideVeltaRexViewModel(veltaRexActivity, veltaRexViewModelImplProvider);
        return instance;
    }
}
