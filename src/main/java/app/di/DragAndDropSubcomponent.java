/*
 * Builds and applies the injector for one DragAndDropFragment. The fragment is wrapped in a
 * provider and combined with an audio player view model provider to form an AudioPlayerController
 * provider. That controller provider becomes one input of the drag-and-drop view model factory,
 * and a separate lesson shared view model factory is built alongside it. inject sets the Android
 * injector and email client, then creates the screen and shared view models from the stored module
 * and fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment;

import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.LessonContentViewModelProvider;
import app.di.dragdrop.DragAndDropModelProvider;
import app.di.dragdrop.DragAndDropViewModelFactory;
import app.di.dragdrop.DragAndDropViewModelImpl;
import app.di2.DragAndDropModule;
import app.di2.DragAndDropViewModelFactory2;
import app.di2.DragAndDropAltViewModelFactory;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class DragAndDropSubcomponent implements AndroidInjector {
    private final DragAndDropSubcomponent dragAndDropFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final DragAndDropModule dragAndDropModule;
    private final DragAndDropFragment fragment;
    private Provider<DragAndDropFragment> fragmentProvider;
    private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;
    private Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;
    private Provider<DragAndDropViewModelImpl> dragAndDropViewModelImplProvider;
    private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

    public DragAndDropSubcomponent(AppComponentImpl appComponentImpl, DragAndDropModule dragAndDropModule,
            DragAndDropFragment fragment) {
        this.appComponentImpl = appComponentImpl;
        this.dragAndDropModule = dragAndDropModule;
        this.fragment = fragment;
        // Wraps the constructor's fragment so it can be handed to provider-based factories; every
        // get returns that same fragment.
        this.fragmentProvider = InstanceFactory.create(fragment);
        // The field is declared as Provider<AudioPlayerViewModelImpl> but holds a
        // LessonContentViewModelProvider, and the next line casts it back to that class to pass it
        // on.
        this.audioPlayerViewModelImplProvider = new LessonContentViewModelProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl));
        // The name is fully qualified to tell app.di2.DragAndDropViewModelFactory apart from the
        // imported app.di.dragdrop class with the same simple name. This line must run after the
        // two above, because it reads fragmentProvider and audioPlayerViewModelImplProvider, which
        // are still null before then.
        this.provideAudioPlayerViewModelProvider = new app.di2.DragAndDropViewModelFactory(dragAndDropModule, fragmentProvider, (LessonContentViewModelProvider) audioPlayerViewModelImplProvider);
        // Takes the controller provider from the previous line as one input, so it has to come
        // after it. It also takes the instance returned by
        // DragAndDropModelProvider.SingletonHolder.getInstance().
        this.dragAndDropViewModelImplProvider = new DragAndDropViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), DragAndDropModelProvider.SingletonHolder.getInstance(), AppComponentImpl.getIoContextProvider(appComponentImpl), provideAudioPlayerViewModelProvider, AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
        this.lessonSharedViewModelImplProvider = new LessonSharedViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
    }

    @Override
    public void inject(Object instance) {
        DragAndDropFragment fragmentInstance = (DragAndDropFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragmentInstance, appComponentImpl.buildActivityInjector());
        fragmentInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The screen and shared view models both use the fragment kept since construction rather
        // than the argument passed to inject.
        fragmentInstance.viewModel = DragAndDropViewModelFactory2.provideDragAndDropViewModel(dragAndDropModule, fragment, dragAndDropViewModelImplProvider);
        fragmentInstance.sharedViewModel = DragAndDropAltViewModelFactory.provideDragAndDropAltViewModel(dragAndDropModule, fragment, lessonSharedViewModelImplProvider);
    }
}
