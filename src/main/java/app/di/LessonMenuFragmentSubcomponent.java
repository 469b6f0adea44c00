/*
 * Injects a LessonMenuFragment with a child fragment injector, an email client and a view model.
 * The constructor stores the fragment and builds a ProfileViewModelFactory from six app-level
 * providers, two of them passed through raw Provider casts; each inject call then reads the app
 * component and resolves the view model through LessonMenuViewModelFactory for the stored
 * fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment;

import app.di2.LessonMenuViewModelFactory;
import app.lessonmenu.ProfileViewModelFactory;
import app.lessonmenu.LessonMenuViewModelImpl;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * One subcomponent per lesson menu fragment, holding a provider for that fragment's view model.
 */
public final class LessonMenuFragmentSubcomponent implements AndroidInjector<LessonMenuFragment> {
    private final LessonMenuFragmentSubcomponent lessonMenuFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final LessonMenuFragment lessonMenuFragment;

    /**
     * Created once in the constructor and shared by every injection through this subcomponent.
     */
    private dagger.internal.Provider<LessonMenuViewModelImpl> lessonMenuViewModelImplProvider;

    public LessonMenuFragmentSubcomponent(AppComponentImpl appComponentImpl,
            LessonMenuFragment lessonMenuFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.lessonMenuFragment = lessonMenuFragmentParam;
        // All inputs are app-scoped providers, so the same lesson timer and analytics instances
        // are shared with other screens.
        lessonMenuViewModelImplProvider = new ProfileViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
    }

    @Override
    public void inject(LessonMenuFragment arg0) {
        // The argument is injected as is; only the view model lookup depends on the stored
        // fragment.
        injectLessonMenuFragment(arg0);
    }

    /**
     * Injection order only matters insofar as the fields are independent; the view model uses the
     * fragment captured at construction.
     */
    private LessonMenuFragment injectLessonMenuFragment(LessonMenuFragment instance) {
        // A new activity injector is built for each injection.
        instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        instance.viewModel = LessonMenuViewModelFactory.provideLessonMenuViewModel(lessonMenuFragment, lessonMenuViewModelImplProvider);
        // Returns the fragment it was given, now with its fields set.
        return instance;
    }
}
