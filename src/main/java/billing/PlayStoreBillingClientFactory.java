package billing;

import android.app.Application;

import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient;

import injection.b_2;
import injection.d_2;

public final class PlayStoreBillingClientFactory implements b_2 {
    private final ym.a_2<Application> applicationProvider;

    public PlayStoreBillingClientFactory(d_2 applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call builds a new PlayStoreBillingClient from the Application the provider returns;
     * nothing is kept in this class.
     */
    @Override
    public final Object get() {
        Application application = this.applicationProvider.get();
        return new PlayStoreBillingClient(application);
    }
}
