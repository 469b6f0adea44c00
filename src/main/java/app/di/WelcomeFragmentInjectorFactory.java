/*
 * Creates the injector for a WelcomeFragment by building a WelcomeFragmentSubcomponent with a new
 * BillingModule on each create call.
 */
package app.di;

import com.belriria.student.feature.onboarding.welcome.WelcomeFragment;

import app.di2.BillingModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class WelcomeFragmentInjectorFactory implements AndroidInjector.Factory<WelcomeFragment> {
    private final AppComponentImpl appComponentImpl;

    public WelcomeFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<WelcomeFragment> create(WelcomeFragment instance) {
        // A null fragment fails here with NullPointerException before the module or subcomponent
        // is created.
        Objects.requireNonNull(instance);
        return new WelcomeFragmentSubcomponent(appComponentImpl, new BillingModule(), instance);
    }
}
