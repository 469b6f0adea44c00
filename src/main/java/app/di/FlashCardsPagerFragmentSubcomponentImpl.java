/*
 * Injects the flash card pager fragment. The constructor makes one view-model provider from the
 * crash reporting, user repository and secondary audio player providers. inject sets the
 * fragment's child injector, email client, view model and card factory. The module and fragment
 * are kept as fields only because inject needs them to create the view model.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment;
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl;

import app.di2.FlashCardsPagerModule;
import app.di2.FlashCardsPagerViewModelFactory2;
import factory.FlashCardFragmentFactory;
import dagger.android.AndroidInjector;
import flashcard.FlashCardsPagerViewModelFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class FlashCardsPagerFragmentSubcomponentImpl implements AndroidInjector {
	private final FlashCardsPagerFragmentSubcomponentImpl flashCardsPagerFragmentSubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;
	private final FlashCardsPagerModule flashCardsPagerModule;
	private final FlashCardsPagerFragment fragment;
	private Provider<FlashCardsPagerViewModelImpl> flashCardsPagerViewModelImplProvider;

	public FlashCardsPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
												   FlashCardsPagerModule flashCardsPagerModule,
												   FlashCardsPagerFragment fragment) {
		this.appComponentImpl = appComponentImpl;
		this.flashCardsPagerModule = flashCardsPagerModule;
		this.fragment = fragment;
		// This provider uses the secondary audio player provider. The lesson item container
		// subcomponent uses the primary one.
		this.flashCardsPagerViewModelImplProvider = new FlashCardsPagerViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSecondaryAudioPlayerProvider(appComponentImpl));
	}

	@Override
	public void inject(Object instance) {
		final FlashCardsPagerFragment typedInstance = (FlashCardsPagerFragment) instance;
		// Gives the fragment the app component's activity injector, so dagger.android can inject
		// the fragment's child fragments.
		dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(typedInstance, appComponentImpl.buildActivityInjector());
		typedInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
		// The view model is created against the fragment passed to the constructor, so the
		// instance given to inject must be that same fragment.
		typedInstance.viewModel = FlashCardsPagerViewModelFactory2.provideViewModel(flashCardsPagerModule, fragment, flashCardsPagerViewModelImplProvider);
		// A new FlashCardFragmentFactory is created directly on every inject call instead of
		// coming from a provider.
		typedInstance.flashCardFragmentFactory = new FlashCardFragmentFactory();
	}
}
