/*
 * Injects the lesson item container fragment. The constructor wraps the fragment in a provider and
 * combines it with an audio player view-model provider to make an audio player controller
 * provider. That controller provider feeds the container view-model provider. A separate
 * lesson-shared view-model provider is built from eleven app component providers. inject then sets
 * the child injector, email client, both view models and the lesson tracker.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.audio.slowplayback.LessonContentViewModelProvider;
import app.di.player.CrashlyticsUserPlayerSettingsFactory;
import app.di.player.LessonItemContainerViewModelImpl;
import app.di2.LessonItemContainerAltViewModelFactory;
import app.di2.LessonItemContainerModule;
import app.di2.LessonItemContainerViewModelFactory2;
import app.email.EmailClient;
import app.di2.LessonItemContainerViewModelFactory;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson.shared.LessonSharedViewModelImplProvider;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class LessonItemContainerFragmentSubcomponentImpl implements AndroidInjector {
	private final LessonItemContainerFragmentSubcomponentImpl lessonItemContainerFragmentSubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;
	private final LessonItemContainerModule lessonItemContainerModule;
	private final LessonItemContainerFragment fragment;
	private Provider<LessonItemContainerFragment> fragmentProvider;
	private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;
	private Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;
	private Provider<LessonItemContainerViewModelImpl> lessonItemContainerViewModelImplProvider;
	private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

	public LessonItemContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
													   LessonItemContainerModule
															   lessonItemContainerModule,
													   LessonItemContainerFragment
															   fragment) {
		this.appComponentImpl = appComponentImpl;
		this.lessonItemContainerModule = lessonItemContainerModule;
		this.fragment = fragment;
		// InstanceFactory.create wraps the fragment that already exists, so it can be passed where
		// a Provider is required. It rejects a null fragment.
		this.fragmentProvider = InstanceFactory.create(fragment);
		// The concrete LessonContentViewModelProvider type matters because the next line casts the
		// field back to it. This provider uses the primary audio player provider.
		this.audioPlayerViewModelImplProvider = new LessonContentViewModelProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl));
		// The cast is valid only because the field above holds a LessonContentViewModelProvider.
		// The controller provider needs both the fragment provider and that view-model provider,
		// so both must be set before this line.
		this.provideAudioPlayerViewModelProvider = new LessonItemContainerViewModelFactory(lessonItemContainerModule, fragmentProvider, (LessonContentViewModelProvider) audioPlayerViewModelImplProvider);
		// Takes the controller provider built on the line above. These three provider assignments
		// must stay in this order.
		this.lessonItemContainerViewModelImplProvider = new CrashlyticsUserPlayerSettingsFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), provideAudioPlayerViewModelProvider, AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl));
		// This provider does not depend on the audio chain above. It shares only app component
		// providers, such as the primary audio player, the user settings repository and the crash
		// reporting provider.
		this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImplProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
	}

	@Override
	public void inject(Object instance) {
		final LessonItemContainerFragment typedInstance = (LessonItemContainerFragment) instance;
		// Gives the fragment the app component's activity injector, which dagger.android uses for
		// the fragment's children.
		dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(typedInstance, appComponentImpl.buildActivityInjector());
		// The explicit cast to EmailClient turns the provider's result into the field's type.
		typedInstance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
		// This view model and the shared one on the next line are created against the
		// constructor's fragment, so inject should be given that same fragment.
		typedInstance.viewModel = LessonItemContainerViewModelFactory2.provideLessonItemContainerViewModel(lessonItemContainerModule, fragment, lessonItemContainerViewModelImplProvider);
		typedInstance.sharedViewModel = LessonItemContainerAltViewModelFactory.provideLessonItemContainerAltViewModel(lessonItemContainerModule, fragment, lessonSharedViewModelImplProvider);
		// lessonTracker takes whatever the exercise fragment factory provider returns.
		typedInstance.lessonTracker = AppComponentImpl.getExerciseFragmentFactoryProvider(appComponentImpl).get();
	}
}
