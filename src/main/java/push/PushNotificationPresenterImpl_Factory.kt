/*
 * Builds a new presenter on each get, resolving the application and the notification manager at
 * that moment. The foreground provider itself is passed on, so foreground status is read whenever
 * the handler asks, not at construction.
 */
package push

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import dagger.internal.Factory
import javax.inject.Provider

class PushNotificationPresenterImpl_Factory(
    private val applicationProvider: Provider<Application>,
    private val notificationManagerProvider: Provider<NotificationManagerCompat>,
    private val isAppInForegroundProvider: Provider<Boolean>,
) : Factory<PushNotificationPresenterImpl> {
    override fun get(): PushNotificationPresenterImpl =
        PushNotificationPresenterImpl(applicationProvider.get(), notificationManagerProvider.get(), isAppInForegroundProvider)
}
