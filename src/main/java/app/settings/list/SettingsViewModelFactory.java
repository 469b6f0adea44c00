/*
 * Builds a SettingsViewModelImpl from nineteen providers: eleven service and repository
 * dependencies, then build metadata (app version, build number, OS version), then five URL
 * strings. The constructor just stores every provider. get() resolves all of them in one call, in
 * the same order as the fields, and passes the values by position. No provider is passed through
 * uncalled, so the view model receives fixed values taken at the moment get() runs.
 */
package app.settings.list;

import app.classroom.events.ClassroomEventBus;
import app.crashlytics.ExceptionRecorder;
import app.factory.datetime.DateTimeProvider;
import app.model.BuildFlavor;
import app.settings.AppSettingsRepository;
import app.subscription.SubscriptionRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;
import billing2.ProductRepository;
import clipboard.ClipboardManagerWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.localization.ResourceProvider;

public final class SettingsViewModelFactory implements Factory {

    private final Provider<ExceptionRecorder> crashlyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    /**
     * Holds the provider of a DateTimeProvider, not the DateTimeProvider itself; get() calls it
     * once for each view model built.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;

    private final Provider<ClassroomEventBus> eventBusProvider;

    private final Provider<BuildFlavor> flavorProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<ClipboardManagerWrapper> clipboardManagerProvider;

    private final Provider<ProductRepository> productRepositoryProvider;

    /**
     * Seven of the providers from here on share the type Provider<String>. The compiler cannot
     * catch two of them being swapped in the constructor or in get(), so their positions must be
     * checked against the view model's parameters by hand.
     */
    private final Provider<String> appVersionProvider;

    private final Provider<String> buildNumberProvider;

    /**
     * Typed as Integer rather than int because a provider yields an object. get() unboxes it, so a
     * null from this provider throws NullPointerException there.
     */
    private final Provider<Integer> osVersionProvider;

    private final Provider<String> surveyUrlProvider;

    private final Provider<String> termsAndConditionsUrlProvider;

    private final Provider<String> privacyPolicyUrlProvider;

    private final Provider<String> publicAdministrationTaCUrlProvider;

    private final Provider<String> publicAdministrationPPUrlProvider;

    /**
     * Assignments follow the parameter order. The dagger.internal.Provider parameters are stored
     * in javax.inject.Provider fields, which compiles only because the first type is assignable to
     * the second.
     */
    public SettingsViewModelFactory(dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider, dagger.internal.Provider<UserRepository> userRepositoryProvider, dagger.internal.Provider<AppSettingsRepository> appSettingsRepositoryProvider, dagger.internal.Provider<UserSettingsRepository> userSettingsRepositoryProvider, dagger.internal.Provider<SubscriptionRepository> subscriptionRepositoryProvider, dagger.internal.Provider<DateTimeProvider> dateTimeProvider, dagger.internal.Provider<ClassroomEventBus> eventBusProvider, dagger.internal.Provider<BuildFlavor> flavorProvider, dagger.internal.Provider<ResourceProvider> resourceProvider, dagger.internal.Provider<ClipboardManagerWrapper> clipboardManagerProvider, dagger.internal.Provider<ProductRepository> productRepositoryProvider, dagger.internal.Provider<String> appVersionProvider, dagger.internal.Provider<String> buildNumberProvider, dagger.internal.Provider<Integer> osVersionProvider, dagger.internal.Provider<String> surveyUrlProvider, dagger.internal.Provider<String> termsAndConditionsUrlProvider, dagger.internal.Provider<String> privacyPolicyUrlProvider, dagger.internal.Provider<String> publicAdministrationTaCUrlProvider, dagger.internal.Provider<String> publicAdministrationPPUrlProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.eventBusProvider = eventBusProvider;
        this.flavorProvider = flavorProvider;
        this.resourceProvider = resourceProvider;
        this.clipboardManagerProvider = clipboardManagerProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.appVersionProvider = appVersionProvider;
        this.buildNumberProvider = buildNumberProvider;
        this.osVersionProvider = osVersionProvider;
        this.surveyUrlProvider = surveyUrlProvider;
        this.termsAndConditionsUrlProvider = termsAndConditionsUrlProvider;
        this.privacyPolicyUrlProvider = privacyPolicyUrlProvider;
        this.publicAdministrationTaCUrlProvider = publicAdministrationTaCUrlProvider;
        this.publicAdministrationPPUrlProvider = publicAdministrationPPUrlProvider;
    }

    @Override
    public final Object get() {
        // Each provider is called exactly once, left to right, so an exception from any of them
        // stops the whole construction and no view model is returned.
        // osVersionProvider.get().intValue() is the only unboxing step.
        return new SettingsViewModelImpl(crashlyticsProvider.get(),userRepositoryProvider.get(),appSettingsRepositoryProvider.get(),userSettingsRepositoryProvider.get(),subscriptionRepositoryProvider.get(),dateTimeProvider.get(), eventBusProvider.get(), flavorProvider.get(),resourceProvider.get(),clipboardManagerProvider.get(),productRepositoryProvider.get(), appVersionProvider.get(),buildNumberProvider.get(),osVersionProvider.get().intValue(),surveyUrlProvider.get(),termsAndConditionsUrlProvider.get(), privacyPolicyUrlProvider.get(), publicAdministrationTaCUrlProvider.get(),publicAdministrationPPUrlProvider.get());
    }
}
