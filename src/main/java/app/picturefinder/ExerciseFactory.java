/*
 * Dagger factory that creates a fresh picturefinder.PictureFinderViewModelImpl each time get is
 * called. The five providers captured by the constructor are each queried once per get, in field
 * order. Their results are passed positionally to the view model constructor, so whether they are
 * shared instances depends only on the providers.
 */
package app.picturefinder;

import kotlin.coroutines.CoroutineContext;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.exercise.api.SolutionEvaluator;
import retry.RetryController;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExerciseFactory implements Factory {
		private final dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider;
		private final dagger.internal.Provider<UserRepository> userRepositoryProvider;
		private final dagger.internal.Provider<SolutionEvaluator> exerciseRepositoryProvider;
		private final dagger.internal.Provider<CoroutineContext> coroutineContextProvider;
		private final dagger.internal.Provider<RetryController> retryControllerProvider;
	
	/**
	 * Providers arrive untyped; each must yield the type of the field it is stored in, or get
	 * fails with a ClassCastException at the matching local.
	 */
	public ExerciseFactory(Provider crashlyticsProvider,
			Provider userRepositoryProvider,
			Provider exerciseRepositoryProvider,
			Provider coroutineContextProvider,
			Provider retryControllerProvider) {
				this.crashlyticsProvider = crashlyticsProvider;
				this.userRepositoryProvider = userRepositoryProvider;
				this.exerciseRepositoryProvider = exerciseRepositoryProvider;
				this.coroutineContextProvider = coroutineContextProvider;
				this.retryControllerProvider = retryControllerProvider;
	}
	
		@Override
		public Object get() {
				ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
				UserRepository userRepository = this.userRepositoryProvider.get();
				SolutionEvaluator exerciseRepository = this.exerciseRepositoryProvider.get();
				CoroutineContext coroutineContext = this.coroutineContextProvider.get();
				RetryController retryController = this.retryControllerProvider.get();
		// The evaluator goes third and the retry controller last; reordering these arguments would
		// break the match with the view model constructor's parameters.
		picturefinder.PictureFinderViewModelImpl instance = new picturefinder.PictureFinderViewModelImpl(
				crashlytics,userRepository,exerciseRepository,coroutineContext,retryController
		);
				return instance;
		}
}
