package app.di.purchase;

import app.crashlytics.ExceptionRecorder;
import app.notification.NotificationRepository;
import app.subscription.SubscriptionRepository;
import app.user.repository.UserRepository;
import analytics2.Analytics;
import billing2.ProductRepository;
import iq.h0_2;

/**
 * Builds a new SalesViewModelImpl with its dependencies each time get() is called.
 */
public final class PurchaseViewModelFactory implements tm.b_2 {

    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;
    private final ym.a_2<ProductRepository> productRepositoryProvider;
    private final ym.a_2<SubscriptionRepository> subscriptionRepositoryProvider;
    private final ym.a_2<NotificationRepository> notificationRepositoryProvider;
    private final ym.a_2<h0_2> coroutineScopeProvider;
    private final ym.a_2<String> termsAndConditionsUrlProvider;
    private final ym.a_2<String> privacyPolicyUrlProvider;
    private final ym.a_2<Analytics> analyticsProvider;

    /**
     * Two String providers follow each other here, so swapping the terms and privacy arguments
     * compiles but shows the wrong links.
     */
    public PurchaseViewModelFactory(
            tm.d_2 crashlyticsProvider,
            tm.d_2 userRepositoryProvider,
            tm.d_2 productRepositoryProvider,
            tm.d_2 subscriptionRepositoryProvider,
            tm.d_2 notificationRepositoryProvider,
            tm.d_2 coroutineScopeProvider,
            tm.d_2 termsAndConditionsUrlProvider,
            tm.d_2 privacyPolicyUrlProvider,
            tm.d_2 analyticsProvider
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

    /**
     * Each provider is read at call time, not at construction, so every view model gets whatever
     * instance its provider gives then.
     */
    @Override
    public final Object get() {
        // The argument order must match the SalesViewModelImpl constructor, especially for the two
        // URL strings.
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
