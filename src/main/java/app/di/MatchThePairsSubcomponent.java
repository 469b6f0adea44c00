/*
 * Builds and applies the injector for one MatchThePairsFragment. The constructor creates two
 * providers: an ExerciseControllerFactory, held as the match-the-pairs view model provider, and a
 * LessonSharedViewModelFactory. inject then sets the Android injector, the email client, the
 * screen view model and the shared lesson view model, using the stored module and fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment;

import app.di2.MatchThePairsModule;
import app.di2.MatchThePairsViewModelFactory;
import app.di2.MatchThePairsViewModelProvider;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelFactory;
import dagger.android.AndroidInjector;
import feature.matchthepairs.MatchThePairsViewModelImpl;
import feature.matchthepairs.ExerciseControllerFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class MatchThePairsSubcomponent implements AndroidInjector {
    private final MatchThePairsSubcomponent matchThePairsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final MatchThePairsModule matchThePairsModule;
    private final MatchThePairsFragment fragment;
    private Provider<MatchThePairsViewModelImpl> matchThePairsViewModelImplProvider;
    private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

    public MatchThePairsSubcomponent(AppComponentImpl appComponentImpl, MatchThePairsModule matchThePairsModule,
            MatchThePairsFragment fragment) {
        this.appComponentImpl = appComponentImpl;
        this.matchThePairsModule = matchThePairsModule;
        this.fragment = fragment;
        // Because the ExerciseControllerFactory is held as a Provider<MatchThePairsViewModelImpl>,
        // its get yields that view model type. It draws on exercises, an IO context and retries.
        this.matchThePairsViewModelImplProvider = new ExerciseControllerFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getIoContextProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
        // Passes eleven AppComponentImpl getters by position. The list matches the one in
        // DragAndDropSubcomponent exactly, so any change to LessonSharedViewModelFactory's
        // parameters has to be made in both places.
        this.lessonSharedViewModelImplProvider = new LessonSharedViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
    }

    @Override
    public void inject(Object instance) {
        // Anything other than a MatchThePairsFragment fails here with ClassCastException.
        MatchThePairsFragment fragmentInstance = (MatchThePairsFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragmentInstance, appComponentImpl.buildActivityInjector());
        fragmentInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The names are swapped relative to their roles: MatchThePairsViewModelProvider builds the
        // screen view model, while MatchThePairsViewModelFactory builds the shared one. Both take
        // the fragment held since construction.
        fragmentInstance.viewModel = MatchThePairsViewModelProvider.provideViewModel(matchThePairsModule, fragment, matchThePairsViewModelImplProvider);
        fragmentInstance.sharedViewModel = MatchThePairsViewModelFactory.provideMatchThePairsViewModel(matchThePairsModule, fragment, lessonSharedViewModelImplProvider);
    }
}
