/*
 * Creates a LearnFragmentSubcomponentImpl for each LearnFragment, paired with a new
 * EmptyProviderModule and the AppComponentImpl held since construction.
 */
package app.di;

import com.belriria.student.feature.dashboard.learn.LearnFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.di2.EmptyProviderModule;
import di.AppComponentImpl;

public final class LearnFragmentSubcomponentBuilder implements AndroidInjector.Factory<LearnFragment> {

    private final AppComponentImpl appComponentImpl;

    public LearnFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<LearnFragment> create(LearnFragment learnFragmentParam) {
        // A null fragment fails here with NullPointerException, before any module or subcomponent
        // is created.
        Objects.requireNonNull(learnFragmentParam);
        return new LearnFragmentSubcomponentImpl(appComponentImpl, new EmptyProviderModule(), learnFragmentParam);
    }
}
