/*
 * Contract for logging a non-null Bundle under a caller-supplied, non-null event name.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface EventLogger {
    void logEventWithName(@NonNull Bundle bundle, @NonNull String event);
}
