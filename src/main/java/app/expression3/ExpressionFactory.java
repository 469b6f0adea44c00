/*
 * Creates a LessonTranscriptViewModelImpl each time get() is called. The exception recorder, user
 * repository, expression repository and date-time provider come from providers supplied at
 * construction.
 */
package app.expression3;

import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import app.user.repository.UserRepository;
import expression.repository.ExpressionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpressionFactory implements Factory {
	/**
	 * Supplies the ExceptionRecorder passed as the first view model argument.
	 */
	private final Provider<ExceptionRecorder> crashlyticsProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<ExpressionRepository> expressionRepositoryProvider;
	private final Provider<DateTimeProvider> dateTimeProvider;
	
	public ExpressionFactory( dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider expressionRepositoryProvider, dagger.internal.Provider dateTimeProvider ) {
		this.crashlyticsProvider = crashlyticsProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.expressionRepositoryProvider = expressionRepositoryProvider;
		this.dateTimeProvider = dateTimeProvider;
	}
	
	/**
	 * Every call pulls each dependency from its provider again and builds a new view model. The
	 * result is returned as Object, so callers need to cast it.
	 */
	@Override
	final public Object get() {
		final ExceptionRecorder crashlytics = crashlyticsProvider.get();
		final UserRepository userRepository = userRepositoryProvider.get();
		final ExpressionRepository expressionRepository = expressionRepositoryProvider.get();
		final DateTimeProvider dateTimeProvider = this.dateTimeProvider.get();
		
		return new LessonTranscriptViewModelImpl( crashlytics, userRepository, expressionRepository, dateTimeProvider );
	}
}
