/*
 * Creates a ProfileViewModel each time get() is called, drawing one value from each of six
 * providers and passing them in the constructor's parameter order.
 */
package app.profile;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.factory.datetime.DateTimeProvider;
import app.user.settings.UserSettingsRepository;
import app.localization.ResourceProvider;
import binding.BindingProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSettingsFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<DateTimeProvider> dateTimeProvider;
    private final Provider<Integer> osVersionProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    /**
     * Parameters are raw Provider types bound by position: crashlytics, user repository,
     * date-time, user settings, resources, OS version. A swapped pair still compiles and only
     * fails with ClassCastException once get() passes the value on.
     */
    public UserSettingsFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.crashlyticsProvider = provider;
        this.userRepositoryProvider = provider2;
        this.dateTimeProvider = provider3;
        this.userSettingsRepositoryProvider = provider4;
        this.resourceProvider = provider5;
        this.osVersionProvider = provider6;
    }

    public Object get() {
        // The OS version is unboxed through Number.intValue(), so a provider returning null throws
        // NullPointerException here.
        return new ProfileViewModel(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.dateTimeProvider.get(), this.userSettingsRepositoryProvider.get(), this.resourceProvider.get(), ((Number) this.osVersionProvider.get()).intValue());
    }
}
