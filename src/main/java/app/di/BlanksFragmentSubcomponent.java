/*
 * Injects a BlanksFragment by wiring view-model providers once, in the constructor, and then
 * filling the fragment's fields in inject. The constructor builds a chain. Audio-player and
 * user-input providers are adapted through BlanksModule factories, and their results feed the
 * FillTheGapViewModelFactory that backs the fragment's main view model. A separate
 * LessonSharedViewModelProvider backs the shared view model. Each instance is bound to the one
 * fragment and module given at construction, and both are reused on every injection.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.audio.slowplayback.LessonContentViewModelProvider;
import app.blanks.BlanksViewModelImpl;
import app.blanks.FillTheGapViewModelFactory;
import app.di2.BlanksExerciseViewModelFactory;
import app.di2.BlanksModule;
import app.di2.BlanksPracticeViewModelFactory;
import app.di2.BlanksReviewViewModelFactory;
import app.di2.BlanksViewModelFactory;
import app.imeaction.TextInputViewModel;
import app.imeaction.UserInputViewModel;
import app.imeaction.UserInputViewModelProvider;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelProvider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class BlanksFragmentSubcomponent implements AndroidInjector<BlanksFragment> {
    private final BlanksFragmentSubcomponent blanksFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final BlanksModule blanksModule;

    /**
     * The fragment given at construction. Injection passes this one, not the inject argument, to
     * the module's view-model factory methods.
     */
    private final BlanksFragment blanksFragment;

    private dagger.internal.Provider<BlanksFragment> blanksFragmentProvider;

    private dagger.internal.Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

    private dagger.internal.Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;

    private dagger.internal.Provider<UserInputViewModel> userInputViewModelImplProvider;

    private dagger.internal.Provider<TextInputViewModel> provideUserInputViewModelProvider;

    private dagger.internal.Provider<BlanksViewModelImpl> blanksViewModelImplProvider;

    private dagger.internal.Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

    public BlanksFragmentSubcomponent(AppComponentImpl appComponentImpl, BlanksModule blanksModuleParam,
            BlanksFragment blanksFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.blanksModule = blanksModuleParam;
        this.blanksFragment = blanksFragmentParam;
        // Wraps the fragment as a provider so the module factories below can take it. It must be
        // assigned before them, because a field not yet set would be passed as null.
        blanksFragmentProvider = dagger.internal.InstanceFactory.create(blanksFragmentParam);
        // Built from crash reporting, user repository and primary audio player providers. It is
        // only an input to the module factory on the next line.
        audioPlayerViewModelImplProvider = new LessonContentViewModelProvider(appComponentImpl.crashlyticsProvider,
                appComponentImpl.userRepositoryProvider, appComponentImpl.primaryAudioPlayerProvider);
        // Must be assigned before the fill-the-gap factory below reads it, or that factory would
        // receive null instead of the audio player provider.
        provideAudioPlayerViewModelProvider = (dagger.internal.Provider) new BlanksExerciseViewModelFactory(blanksModuleParam, blanksFragmentProvider, (LessonContentViewModelProvider) audioPlayerViewModelImplProvider);
        // Uses the special-character manager, obtained through a static accessor on
        // AppComponentImpl, and the speech recognizer adapter.
        userInputViewModelImplProvider = new UserInputViewModelProvider(appComponentImpl.crashlyticsProvider,
                appComponentImpl.userRepositoryProvider, AppComponentImpl.getSpecialCharacterProviderManagerProvider(appComponentImpl), appComponentImpl.speechRecognizerAdapterImplProvider);
        // Like the audio adapter above, this must exist before FillTheGapViewModelFactory is
        // built, which consumes it.
        provideUserInputViewModelProvider = new BlanksViewModelFactory(blanksModuleParam, blanksFragmentProvider, (UserInputViewModelProvider) userInputViewModelImplProvider);
        // Joins the chain: both adapted providers are passed alongside the exercise repository,
        // the IO context and the retry controller.
        blanksViewModelImplProvider = new FillTheGapViewModelFactory(appComponentImpl.crashlyticsProvider,
                appComponentImpl.userRepositoryProvider, appComponentImpl.fillTheGapModelFactoryImplProvider, appComponentImpl.exerciseRepositoryProvider, appComponentImpl.ioContextProvider, provideAudioPlayerViewModelProvider, appComponentImpl.appSettingsRepositoryImplProvider, provideUserInputViewModelProvider, appComponentImpl.retryControllerProvider);
        // Independent of the chain above. It draws on lesson, audio, settings and analytics
        // providers and on the correct and incorrect solution resource URI providers.
        lessonSharedViewModelImplProvider = new LessonSharedViewModelProvider(appComponentImpl.crashlyticsProvider,
                appComponentImpl.userRepositoryProvider, appComponentImpl.lessonRepositoryProvider, appComponentImpl.primaryAudioPlayerProvider, appComponentImpl.userSettingsRepositoryImplProvider, appComponentImpl.appSettingsRepositoryImplProvider, appComponentImpl.correctSolutionResourceUriProvider, appComponentImpl.incorrectSolutionResourceUriProvider, appComponentImpl.zenreRiaProvider, appComponentImpl.analyticsProvider, appComponentImpl.audioVolumeProvider);
    }

    @Override
    public void inject(BlanksFragment arg0) {
        injectBlanksFragment(arg0);
    }

    /**
     * Sets the Android injector first, then the email client, both view models, the keyboard
     * manager and the fill-the-gap context provider, and returns the same instance.
     */
    private BlanksFragment injectBlanksFragment(BlanksFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = appComponentImpl.emailClientProvider.get();
        // Hands over the provider rather than an instance built here, together with the module and
        // the stored fragment.
        instance.viewModel = BlanksPracticeViewModelFactory.provideViewModel(blanksModule, blanksFragment, blanksViewModelImplProvider);
        instance.sharedViewModel = BlanksReviewViewModelFactory.provideViewModel(blanksModule, blanksFragment, lessonSharedViewModelImplProvider);
        // Keyboard manager and fill-the-gap context come from providers fetched through static
        // accessors on AppComponentImpl, with get called on each injection.
        instance.keyboardManager = AppComponentImpl.getKeyboardManagerProvider(appComponentImpl).get();
        instance.fillTheGapContextProvider = AppComponentImpl.getFillTheGapContextProvider(appComponentImpl).get();
        return instance;
    }
}
