/*
 * Adapts the Firebase AnalyticsConnector to BundleLogger by forwarding each bundle through
 * logEvent.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsEventLogger implements BundleLogger {

    @NonNull
    private final AnalyticsConnector analyticsConnector;

    public AnalyticsEventLogger(@NonNull AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Origin and event name are constants, so every bundle is logged as the same event and
        // only its contents differ.
        analyticsConnector.logEvent("clx", "_ae", bundle);
    }
}
