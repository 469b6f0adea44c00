/*
 * Builds NotificationRepositoryImpl for Dagger from a notification API and an exception recorder.
 * create only stores the two providers. get resolves both on every call and hands them to
 * newInstance, the plain constructor call. Each get therefore yields a new repository, with
 * whatever instances the providers return at that moment.
 */
package app.notification

import api.NotificationApi
import app.crashlytics.ExceptionRecorder
import app.notification2.NotificationDto
import app.sales.toSalesInfo
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.notification.Notification
import com.belriria.student.model.notification.NotificationButton
import com.belriria.student.network.error.MissingNotificationButtonsError
import com.belriria.student.network.error.MissingNotificationDescriptionError
import com.belriria.student.network.error.MissingNotificationTitleError
import com.belriria.student.network.error.UnknownNotificationButtonActionError
import com.belriria.student.network.error.UnknownNotificationTypeError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import menu.MenuAction
import menu.NotificationType
import menu.PolicyScope

/**
 * Dagger's factory of [NotificationRepositoryImpl] (the form dagger-compiler generates).
 */
class NotificationRepositoryImpl_Factory(
    private val notificationApiProvider: javax.inject.Provider<out NotificationApi>,
    private val crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>
) : dagger.internal.Factory<NotificationRepositoryImpl> {
    /**
     * Nothing is cached here, so two calls give two separate repositories.
     */
    override fun get(): NotificationRepositoryImpl = newInstance(notificationApiProvider.get(), crashlyticsProvider.get())

    companion object {
        // Stores the providers without resolving them; nothing is built until get is called.
        @JvmStatic
        fun create(notificationApiProvider: javax.inject.Provider<out NotificationApi>, crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>): NotificationRepositoryImpl_Factory =
            NotificationRepositoryImpl_Factory(notificationApiProvider, crashlyticsProvider)

        // The parameter named crashlytics is the ExceptionRecorder passed in, handed to the
        // repository unchanged.
        @JvmStatic
        fun newInstance(notificationApi: NotificationApi, crashlytics: ExceptionRecorder): NotificationRepositoryImpl =
            NotificationRepositoryImpl(notificationApi, crashlytics)
    }
}
