package app.di;

import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity;

import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Builds one injector per activity instance. Each call wraps the shared app component, so
 * app-scoped bindings are shared while the subcomponent's state belongs to this activity.
 */
public final class VeltaRexInjectorFactory implements AndroidInjector.Factory<VeltaRexActivity> {
    private final AppComponentImpl appComponentImpl;

    public VeltaRexInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<VeltaRexActivity> create(VeltaRexActivity instance) {
        // Fails fast on null, so the subcomponent never holds a null activity that its view model
        // factory would later use.
        Objects.requireNonNull(instance);
        return new VeltaRexSubcomponent(appComponentImpl, instance);
    }
}
