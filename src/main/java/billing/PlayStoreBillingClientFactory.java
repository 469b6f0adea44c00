/*
 * Dagger factory that builds a new PlayStoreBillingClient around the Application from its single
 * provider; the application is fetched on each get() call, not in the constructor.
 */
package billing;

import android.app.Application;

import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayStoreBillingClientFactory implements Factory {
    private final javax.inject.Provider<Application> applicationProvider;

    public PlayStoreBillingClientFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        return new PlayStoreBillingClient(application);
    }
}
