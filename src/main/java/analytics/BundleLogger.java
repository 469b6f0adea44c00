/*
 * Contract for sinks that accept a prepared Bundle; AnalyticsEventLogger implements it.
 */
package analytics;

import android.os.Bundle;

public interface BundleLogger {
    void logEvent(Bundle bundle);


}
