/*
 * Assembles the onboarding view model. The constructor stores fifteen providers, and each get()
 * call resolves fourteen of them and passes the results, in a fixed positional order, into a new
 * OnboardingViewModelImpl. The system language code provider is handed over unresolved, so the
 * view model decides when to read it. The OS version arrives boxed and is unwrapped to a primitive
 * int. No state is kept between calls beyond the stored providers.
 */
package onboarding;

import app.crashlytics.ExceptionRecorder;
import app.locale.AppLocaleController;
import app.notification.NotificationRepository;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import app.classroom.events.ClassroomEventBus;
import app.classroom2.ClassroomRepository;
import app.preferences.LegacyMigrator;
import analytics2.Analytics;
import auth.login.Authenticator;
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl;
import lesson.repository.LessonRepository;
import retry.RetryController;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingFactory implements Factory {
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<RetryController> retryControllerProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LessonRepository> lessonRepositoryProvider;
    private final Provider<ClassroomRepository> classroomRepositoryProvider;
    private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<ClassroomEventBus> eventBusProvider;
    private final Provider<AppLocaleController> appLocaleControllerProvider;
    private final Provider<LegacyMigrator> legacyMigratorProvider;
    /**
     * Supplies the OS version as a boxed Integer; get() reads it through Number.intValue(), so a
     * null value here would throw NullPointerException when the view model is built.
     */
    private final Provider<Integer> osVersionProvider;
    /**
     * Kept as a provider rather than a value: get() passes this provider object, not its result,
     * to the view model.
     */
    private final Provider<String> systemLanguageCodeProvider;

    /**
     * Parameter order differs from the field declaration order and matches the view model
     * constructor's argument order instead. Because every parameter is a raw Provider, swapping
     * two arguments still compiles and only shows up as a ClassCastException in get() when the
     * types differ.
     */
    public OnboardingFactory(Provider crashlyticsProvider, Provider userRepositoryProvider, Provider authenticatorProvider, Provider retryControllerProvider, Provider analyticsProvider, Provider appSettingsRepositoryProvider, Provider userSettingsRepositoryProvider, Provider notificationRepositoryProvider, Provider osVersionProvider, Provider lessonRepositoryProvider, Provider classroomRepositoryProvider, Provider eventBusProvider, Provider legacyMigratorProvider, Provider appLocaleControllerProvider, Provider systemLanguageCodeProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.retryControllerProvider = retryControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.osVersionProvider = osVersionProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.classroomRepositoryProvider = classroomRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.legacyMigratorProvider = legacyMigratorProvider;
        this.appLocaleControllerProvider = appLocaleControllerProvider;
        this.systemLanguageCodeProvider = systemLanguageCodeProvider;
    }

    @Override
    public final Object get() {
        // Copies the thirteen object-typed providers into locals before building; the OS version
        // and language code providers are read straight from their fields in the call below.
        Provider<ExceptionRecorder> crashlyticsProvider = this.crashlyticsProvider;
        Provider<UserRepository> userRepositoryProvider = this.userRepositoryProvider;
        Provider<Authenticator> authenticatorProvider = this.authenticatorProvider;
        Provider<RetryController> retryControllerProvider = this.retryControllerProvider;
        Provider<Analytics> analyticsProvider = this.analyticsProvider;
        Provider<AppSettingsRepository> appSettingsRepositoryProvider = this.appSettingsRepositoryProvider;
        Provider<UserSettingsRepository> userSettingsRepositoryProvider = this.userSettingsRepositoryProvider;
        Provider<NotificationRepository> notificationRepositoryProvider = this.notificationRepositoryProvider;
        Provider<LessonRepository> lessonRepositoryProvider = this.lessonRepositoryProvider;
        Provider<ClassroomRepository> classroomRepositoryProvider = this.classroomRepositoryProvider;
        Provider<ClassroomEventBus> eventBusProvider = this.eventBusProvider;
        Provider<LegacyMigrator> legacyMigratorProvider = this.legacyMigratorProvider;
        Provider<AppLocaleController> appLocaleControllerProvider = this.appLocaleControllerProvider;
        // Java evaluates arguments left to right, so each provider's get() runs once per factory
        // call in the order written, crashlytics first and app locale controller last; each cast
        // assumes its provider yields the declared type.
        return new OnboardingViewModelImpl((ExceptionRecorder) crashlyticsProvider.get(), (UserRepository) userRepositoryProvider.get(), (Authenticator) authenticatorProvider.get(), (RetryController) retryControllerProvider.get(), (Analytics) analyticsProvider.get(), (AppSettingsRepository) appSettingsRepositoryProvider.get(), (UserSettingsRepository) userSettingsRepositoryProvider.get(), (NotificationRepository) notificationRepositoryProvider.get(), ((Number) this.osVersionProvider.get()).intValue(), (LessonRepository) lessonRepositoryProvider.get(), (ClassroomRepository) classroomRepositoryProvider.get(), (ClassroomEventBus) eventBusProvider.get(), (LegacyMigrator) legacyMigratorProvider.get(), (AppLocaleController) appLocaleControllerProvider.get(), this.systemLanguageCodeProvider);
    }
}
