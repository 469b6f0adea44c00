/*
 * Creates a ThirdPartyLoginFragmentSubcomponentImpl for each fragment, paired with a new
 * ExtraModule and the AppComponentImpl held since construction.
 */
package app.di;

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.di2.ExtraModule;
import di.AppComponentImpl;

public final class ThirdPartyLoginFragmentSubcomponentBuilder implements AndroidInjector.Factory<ThirdPartyLoginFragment> {

    private final AppComponentImpl appComponentImpl;

    public ThirdPartyLoginFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ThirdPartyLoginFragment> create(
      ThirdPartyLoginFragment thirdPartyLoginFragmentParam) {
        // A null fragment throws NullPointerException here, before any ExtraModule or subcomponent
        // is created.
        Objects.requireNonNull(thirdPartyLoginFragmentParam);
        return new ThirdPartyLoginFragmentSubcomponentImpl(appComponentImpl, new ExtraModule(), thirdPartyLoginFragmentParam);
    }
}
