/*
 * Creates a new NotificationRepositoryImpl on each get() call, handing it the NotificationApi and
 * ExceptionRecorder obtained from the two injected providers.
 */
package app.notification;

import api.NotificationApi;
import app.crashlytics.ExceptionRecorder;
import injection.Factory;
import injection.Provider;

public final class NotificationManagerFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<NotificationApi> notificationApiProvider;

    /**
     * Parameters come API first, recorder second, which is the reverse of the field order, so
     * callers must follow this order.
     */
    public NotificationManagerFactory(Provider notificationApiProvider, Provider crashlyticsProvider) {
        this.notificationApiProvider = notificationApiProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public final Object get() {
        return new NotificationRepositoryImpl((NotificationApi) this.notificationApiProvider.get(), (ExceptionRecorder) this.crashlyticsProvider.get());
    }
}
