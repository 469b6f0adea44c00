/*
 * Creates a MicrophonePermissionFragmentSubcomponentImpl for each fragment passed to create,
 * sharing the AppComponentImpl given at construction; unlike module-based builders, no module is
 * made here.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class MicrophonePermissionFragmentSubcomponentBuilder implements AndroidInjector.Factory<MicrophonePermissionFragment> {

    private final AppComponentImpl appComponentImpl;

    public MicrophonePermissionFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<MicrophonePermissionFragment> create(
      MicrophonePermissionFragment microphonePermissionFragmentParam) {
        // A null fragment throws NullPointerException here, so no subcomponent is built for it.
        Objects.requireNonNull(microphonePermissionFragmentParam);
        return new MicrophonePermissionFragmentSubcomponentImpl(appComponentImpl, microphonePermissionFragmentParam);
    }
}
