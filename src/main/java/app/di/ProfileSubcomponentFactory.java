/*
 * Creates the injector for a ProfileFragment, passing a new ProfileModule2 and a new GlideModule
 * alongside the app component on every create call.
 */
package app.di;

import com.belriria.student.feature.dashboard.profile.ProfileFragment;

import app.di2.GlideModule;
import app.di2.ProfileModule2;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class ProfileSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    public ProfileSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Null gets through the cast and is caught by the getClass call below. A different type
        // throws ClassCastException here.
        ProfileFragment fragment = (ProfileFragment) instance;
        // throws if the instance is null
        fragment.getClass();
        return new ProfileFragmentSubcomponentImpl(appComponentImpl, new ProfileModule2(), new GlideModule(), fragment);
    }
}
