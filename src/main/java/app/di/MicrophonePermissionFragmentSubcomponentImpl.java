/*
 * Injects a MicrophonePermissionFragment. initialize, run from the constructor, builds a
 * MicrophonePermissionFactory over two app-level providers, and inject sets the child injector,
 * email client and view model. The view model comes from MicrophonePermissionViewModelFactory
 * using the fragment given at construction and that factory, with no module involved.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment;
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import app.microphone.MicrophonePermissionFactory;
import app.di2.MicrophonePermissionViewModelFactory;
import di.AppComponentImpl;

public final class MicrophonePermissionFragmentSubcomponentImpl implements AndroidInjector<MicrophonePermissionFragment> {

    private final AppComponentImpl appComponentImpl;

    private final MicrophonePermissionFragmentSubcomponentImpl microphonePermissionFragmentSubcomponentImpl = this;

    private final MicrophonePermissionFragment microphonePermissionFragment;

    /**
     * Assigned during construction with a newly created factory, so it is non-null whenever inject
     * runs.
     */
    private Provider<MicrophonePermissionViewModelImpl> microphonePermissionViewModelImplProvider;

    public MicrophonePermissionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                         MicrophonePermissionFragment microphonePermissionFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.microphonePermissionFragment = microphonePermissionFragmentParam;

        initialize(microphonePermissionFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MicrophonePermissionFragment microphonePermissionFragmentParam) {
        // Created once per subcomponent; later injections reuse this factory rather than building
        // another.
        this.microphonePermissionViewModelImplProvider = new MicrophonePermissionFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    }

    @Override
    public void inject(MicrophonePermissionFragment fragment) {
        injectMicrophonePermissionFragment(fragment);
    }

    private MicrophonePermissionFragment injectMicrophonePermissionFragment(
        MicrophonePermissionFragment instance) {
        // buildActivityInjector is invoked on every injection, not cached here.
        instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // Passes the stored fragment rather than instance, so the subcomponent should inject the
        // fragment it was created for.
        instance.viewModel = MicrophonePermissionViewModelFactory.provideMicrophonePermissionViewModel(microphonePermissionFragment,
          microphonePermissionViewModelImplProvider);
        return instance;
    }
}
