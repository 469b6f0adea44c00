/*
 * Injects the debug activity. The constructor prepares one view-model provider from the crash
 * reporting and user repository providers. inject then sets four fields on the activity: three
 * from app component providers, and the view model through a static factory method.
 */
package app.di;

import com.belriria.student.feature.debug.DebugActivity;

import app.di2.DebugActivityViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import viewmodel.scoped.ScopedViewModel;
import viewmodel.scoped.ScopedViewModelFactory;
import di.AppComponentImpl;

public final class DebugActivitySubcomponentImpl implements AndroidInjector {
	private final DebugActivitySubcomponentImpl debugActivitySubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;
	private final DebugActivity activity;
	private Provider<ScopedViewModel> debugViewModelImplProvider;

	public DebugActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
										 DebugActivity
												 activity) {
		this.appComponentImpl = appComponentImpl;
		this.activity = activity;
		this.debugViewModelImplProvider = new ScopedViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
	}

	@Override
	public void inject(Object instance) {
		final DebugActivity typedInstance = (DebugActivity) instance;
		typedInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
		typedInstance.toastManager = AppComponentImpl.getToastManagerProvider(appComponentImpl).get();
		// The view model is created against the activity given to the constructor, so inject
		// should receive that same activity.
		typedInstance.viewModel = DebugActivityViewModelFactory.provideDebugActivityViewModel(activity, debugViewModelImplProvider);
		// featureFlags takes whatever the app locale controller provider returns.
		typedInstance.featureFlags = AppComponentImpl.getAppLocaleControllerProvider(appComponentImpl).get();
	}
}
