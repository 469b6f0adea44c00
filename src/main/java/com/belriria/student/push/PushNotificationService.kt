/*
 * Receives Firebase Cloud Messaging events, turning incoming data messages into local
 * notifications and passing new push tokens to DeviceRepository. Dependencies are injected in
 * onCreate from the application's injector before super.onCreate, so every lateinit field is set
 * before any message or token callback arrives. Token registration runs in the injected coroutine
 * scope, which onDestroy cancels, stopping any registration still in flight.
 */
package com.belriria.student.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belriria.student.model.notification.Notification
import app.defaults.LoadingState
import app.device.DeviceRepository
import injection.AndroidInjectorProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import menu.NotificationType
import pushnotifications.NotificationHandler
import app.settings.AppSettingsRepository
import app.util2.MiscUtils

class PushNotificationService : FirebaseMessagingService() {

    override fun onCreate() {
        val application = application
        // The application must implement AndroidInjectorProvider; otherwise the service throws at
        // once with both class names in the message, instead of failing later on an uninitialised
        // field.
        if (application !is AndroidInjectorProvider) {
            throw RuntimeException("${application.javaClass.canonicalName} does not implement ${AndroidInjectorProvider::class.java.canonicalName}")
        }
        val injector = application.androidInjector()
        MiscUtils.checkInjectedNotNull(
            "%s.androidInjector() returned null",
            injector,
            application.javaClass
        )
        injector.inject(this)
        super.onCreate()
    }

    @Inject
    lateinit var serviceScope: CoroutineScope

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    @Inject
    lateinit var pushNotificationPresenter: NotificationHandler

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super.onDestroy stops any token registration still running in this
        // scope.
        serviceScope.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Values come from the message's data map: a missing notification_id becomes 0, and a
        // notification_type that is absent or matches no NotificationType becomes UNKNOWN, e.g.
        // "7" with no entry whose type is 7 gives UNKNOWN.
        pushNotificationPresenter.showNotification(
            Notification(
                id = remoteMessage.data["notification_id"]?.toLong() ?: 0L,
                type = remoteMessage.data["notification_type"]?.toInt()?.let { code ->
                    NotificationType.entries.firstOrNull { it.type == code }
                }
                    ?: NotificationType.UNKNOWN,
                message = remoteMessage.data["message"] ?: "",
                title = remoteMessage.data["subject"],
                buttons = emptyList()
            )
        )
    }

    override fun onNewToken(newToken: String) {
        // The work is launched so the suspending reads do not block the messaging callback.
        serviceScope.launch {
            // The device is registered only while an auth token is stored
            val isAuthenticated = !appSettingsRepository.authToken.first().isNullOrBlank()
            if (isAuthenticated) {
                // registerDevice returns a Flow; collecting it drives the registration, and any
                // emitted values are discarded.
                deviceRepository.registerDevice(
                    newToken = newToken
                )
                    // Registration errors are ignored
                    .catch { }
                    .collect { }
            }
        }
    }

}
