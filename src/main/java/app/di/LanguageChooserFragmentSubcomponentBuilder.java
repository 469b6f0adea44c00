/*
 * Creates a LanguageChooserFragmentSubcomponentImpl for each fragment passed to create, with a new
 * LanguageChooserModule and the shared AppComponentImpl.
 */
package app.di;

import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.di2.LanguageChooserModule;
import di.AppComponentImpl;

public final class LanguageChooserFragmentSubcomponentBuilder implements AndroidInjector.Factory<LanguageChooserFragment> {

    private final AppComponentImpl appComponentImpl;

    public LanguageChooserFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<LanguageChooserFragment> create(
      LanguageChooserFragment languageChooserFragmentParam) {
        // A null fragment fails here with NullPointerException, before any module or subcomponent
        // exists.
        Objects.requireNonNull(languageChooserFragmentParam);
        // Each call builds its own LanguageChooserModule, so fragments never share a module
        // instance.
        return new LanguageChooserFragmentSubcomponentImpl(appComponentImpl, new LanguageChooserModule(), languageChooserFragmentParam);
    }
}
