/*
 * Dagger factory that builds a new PracticeExpressionsViewModelImpl on each get call from eight
 * providers supplied at construction. Every get asks each provider once, in field order, then
 * passes the eight results positionally to the view model constructor. The factory keeps no state
 * beyond the providers, so any sharing of the dependencies is decided by them.
 */
package app.practice.expressions;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.factory.datetime.DateTimeProvider;
import app.content.ContentStateHolder;
import app.model.BuildFlavor;
import expression.repository.ExpressionRepository;
import app.user.settings.UserSettingsRepository;
import analytics2.Analytics;
import dagger.internal.Factory;
import dagger.internal.Provider;
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsViewModelImpl;

public final class PracticeViewModelFactory implements Factory {
		private final Provider<ExceptionRecorder> crashlyticsProvider;
		private final Provider<UserRepository> userRepositoryProvider;
		private final Provider<DateTimeProvider> dateTimeProvider;
		/**
		 * Provides the ContentStateHolder that is handed to the view model in fourth position.
		 */
		private final Provider<ContentStateHolder> learningTimerProvider;
		private final Provider<BuildFlavor> flavorProvider;
		private final Provider<ExpressionRepository> expressionRepositoryProvider;
		private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;
		private final Provider<Analytics> analyticsProvider;
	
	/**
	 * Parameters are raw providers assigned to typed fields without checks; a provider yielding
	 * the wrong type makes get throw ClassCastException at the matching local.
	 */
	public PracticeViewModelFactory(Provider crashlyticsProvider,
			Provider userRepositoryProvider,
			Provider dateTimeProvider,
			Provider learningTimerProvider,
			Provider flavorProvider,
			Provider expressionRepositoryProvider,
			Provider userSettingsRepositoryProvider,
			Provider analyticsProvider) {
				this.crashlyticsProvider = crashlyticsProvider;
				this.userRepositoryProvider = userRepositoryProvider;
				this.dateTimeProvider = dateTimeProvider;
				this.learningTimerProvider = learningTimerProvider;
				this.flavorProvider = flavorProvider;
				this.expressionRepositoryProvider = expressionRepositoryProvider;
				this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
				this.analyticsProvider = analyticsProvider;
	}
	
		@Override
		public Object get() {
				ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
				UserRepository userRepository = this.userRepositoryProvider.get();
				// The local dateTimeProvider shadows the field of the same name, so the field has
				// to be read through this on the right-hand side.
				DateTimeProvider dateTimeProvider = this.dateTimeProvider.get();
				ContentStateHolder learningTimer = this.learningTimerProvider.get();
				BuildFlavor flavor = this.flavorProvider.get();
				ExpressionRepository expressionRepository = this.expressionRepositoryProvider.get();
				UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
				Analytics analytics = this.analyticsProvider.get();
		// Argument order must stay in step with the view model constructor's parameter order.
		PracticeExpressionsViewModelImpl instance = new PracticeExpressionsViewModelImpl(
				crashlytics,userRepository,dateTimeProvider,learningTimer,flavor,expressionRepository,userSettingsRepository,analytics
		);
				return instance;
		}
}
