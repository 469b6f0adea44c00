/*
 * Builds a SubscriptionRepositoryImpl around the CouponApi that the stored provider returns,
 * making a new repository object on every get() call.
 */
package app.subscription;

import api.CouponApi;
import binding.BindingProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionFactory implements Factory {
    private final Provider<CouponApi> subscriptionApiProvider;

    public SubscriptionFactory(BindingProvider provider) {
        this.subscriptionApiProvider = provider;
    }

    public Object get() {
        return new SubscriptionRepositoryImpl(this.subscriptionApiProvider.get());
    }
}
