/*
 * A Dagger factory for the sales view model. It holds nine providers: crash recording, user,
 * product, subscription and notification repositories, a coroutine scope, two URL strings and
 * analytics. On each get it calls every provider once and passes the results, in declaration
 * order, to a new SalesViewModelImpl.
 */
package app.di.purchase;

import app.crashlytics.ExceptionRecorder;
import app.notification.NotificationRepository;
import app.subscription.SubscriptionRepository;
import app.user.repository.UserRepository;
import analytics2.Analytics;
import billing2.ProductRepository;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseViewModelFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<ProductRepository> productRepositoryProvider;
    private final javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    private final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;
    private final javax.inject.Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * The two String providers are told apart only by position: terms and conditions first,
     * privacy policy second. Swapping them in the constructor would swap the URLs without any type
     * error.
     */
    private final javax.inject.Provider<String> termsAndConditionsUrlProvider;
    private final javax.inject.Provider<String> privacyPolicyUrlProvider;
    private final javax.inject.Provider<Analytics> analyticsProvider;

    /**
     * The arguments must come in the same order as the fields, because the last eight are untyped
     * Dagger providers.
     */
    public PurchaseViewModelFactory(
            dagger.internal.Provider crashlyticsProvider,
            dagger.internal.Provider userRepositoryProvider,
            dagger.internal.Provider productRepositoryProvider,
            dagger.internal.Provider subscriptionRepositoryProvider,
            dagger.internal.Provider notificationRepositoryProvider,
            dagger.internal.Provider coroutineScopeProvider,
            dagger.internal.Provider termsAndConditionsUrlProvider,
            dagger.internal.Provider privacyPolicyUrlProvider,
            dagger.internal.Provider analyticsProvider
    ) {

        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.termsAndConditionsUrlProvider = termsAndConditionsUrlProvider;
        this.privacyPolicyUrlProvider = privacyPolicyUrlProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Builds a new view model on every call, and the two URL strings are read fresh from their
        // providers each time.
        return new SalesViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                productRepositoryProvider.get(),
                subscriptionRepositoryProvider.get(),
                notificationRepositoryProvider.get(),
                coroutineScopeProvider.get(),
                termsAndConditionsUrlProvider.get(),
                privacyPolicyUrlProvider.get(),
                analyticsProvider.get()
        );
    }
}
