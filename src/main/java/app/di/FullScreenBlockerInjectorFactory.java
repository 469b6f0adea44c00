/*
 * Turns a FullScreenBlockerActivity into its own FullScreenBlockerSubcomponent, checking for null
 * first and passing along the app component given at construction.
 */
package app.di;

import com.belriria.student.feature.full_screen_blocker.FullScreenBlockerActivity;

import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Builds one injector per activity instance. Each call wraps the shared app component, so
 * app-scoped bindings are shared while the subcomponent's state belongs to this activity.
 */
public final class FullScreenBlockerInjectorFactory implements AndroidInjector.Factory<FullScreenBlockerActivity> {
    private final AppComponentImpl appComponentImpl;

    public FullScreenBlockerInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<FullScreenBlockerActivity> create(FullScreenBlockerActivity instance) {
        // Fails fast on null, so the subcomponent never holds a null activity that its view model
        // factory would later use.
        Objects.requireNonNull(instance);
        // The activity passed here is the one the subcomponent later uses for its view model
        // lookup, so inject should receive this same activity.
        return new FullScreenBlockerSubcomponent(appComponentImpl, instance);
    }
}
