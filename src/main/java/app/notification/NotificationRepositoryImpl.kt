/*
 * Fetches notifications, drops the ones that fail validation, and maps the rest into domain
 * Notification models, reporting each problem to the exception recorder instead of throwing. Both
 * methods return cold flows, so no request is made until a collector subscribes, and each
 * collection repeats the request.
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

class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val crashlytics: ExceptionRecorder,
) : NotificationRepository {

    /**
     * Emits the whole filtered list once; nothing here catches an exception from the API call, so
     * it reaches the collector.
     */
    override fun getNotifications(filter: PolicyScope): Flow<List<Notification>> {
        return flow {

            val notifications: List<NotificationDto> =
                notificationApi.getNotifications(filter.scope)
                    .notificationList // fetch the api response from the server

            // The order matters because hasKnownType runs first, so an unknown type is reported
            // once as unknown and never reaches the simple checks. Example: a known simple type
            // with no subject is dropped with MissingNotificationTitleError, while bad button
            // actions only get reported.
            notifications
                .filter { hasKnownType(it) }
                .filter { isValidSimpleNotification(it) }
                .onEach { validateButtonActions(it) }
                .map {
                    // Null buttons become an empty list, and an action id matching no MenuAction
                    // resolves to UNKNOWN and is then removed, so the notification keeps only its
                    // recognised buttons.
                    val buttons = it.buttons?.map { button ->
                        NotificationButton(
                            action = MenuAction.entries.firstOrNull { a -> a.id == button.action }
                                ?: MenuAction.UNKNOWN,
                            label = button.label,
                            url = button.url
                        )
                    }?.filter { button ->
                        button.action != MenuAction.UNKNOWN
                    } ?: emptyList()

                    // The DTO subject becomes the title, and any sales info is mapped with the
                    // WEEKEND position.
                    Notification(
                        id = it.id,
                        type = NotificationType.entries.firstOrNull { type -> type.type == it.type }
                            ?: NotificationType.UNKNOWN,
                        message = it.message,
                        title = it.subject,
                        buttons = buttons,
                        salesInfo = it.salesInfo?.toSalesInfo(SalesPosition.WEEKEND)
                    )
                }
                .let { emit(it) }
        }
    }

    /**
     * The mark-read request runs only when the flow is collected, and Unit is emitted only after
     * the call returns without throwing.
     */
    override fun readNotification(notificationId: Long): Flow<Unit> {
        return flow {
            notificationApi.markNotificationRead(notificationId)
            emit(Unit)
        }
    }

    /**
     * Reports buttons whose action id matches no MenuAction other than UNKNOWN, but never filters
     * them; it records one error per offending button, so two bad buttons give two reports.
     */
    private fun validateButtonActions(notification: NotificationDto) {
        notification.buttons?.map {
            it.action
        }?.forEach { action ->
            if (MenuAction.entries
                    .filter { it != MenuAction.UNKNOWN }
                    .none { it.id == action }
            ) {
                crashlytics.recordException(
                    UnknownNotificationButtonActionError(
                        unknownType = action,
                        id = notification.id
                    ),
                    null
                )
            }
        }
    }

    /**
     * Returns true for types that are not found or not marked simple. For simple types it checks
     * buttons, then subject, then message, records only the first missing one, and returns false.
     */
    private fun isValidSimpleNotification(notification: NotificationDto): Boolean =
        NotificationType.entries
            .firstOrNull { it.type == notification.type }
            ?.isSimpleNotification
            ?.takeIf { it }
            ?.let {
                if (notification.buttons.isNullOrEmpty()) {
                    crashlytics.recordException(
                        MissingNotificationButtonsError(
                            type = notification.type,
                            id = notification.id
                        ),
                        null
                    )
                    false
                } else if (notification.subject == null) {
                    crashlytics.recordException(
                        MissingNotificationTitleError(
                            type = notification.type,
                            id = notification.id
                        ),
                        null
                    )
                    false
                } else if (notification.message == null) {
                    crashlytics.recordException(
                        MissingNotificationDescriptionError(
                            type = notification.type,
                            id = notification.id
                        ),
                        null
                    )
                    false
                } else {
                    true
                }
            } ?: true

    /**
     * A type matching no non-UNKNOWN entry records UnknownNotificationTypeError and yields false;
     * the null from an empty entry list takes the same path through the != true test and the ?:
     * false fallback.
     */
    private fun hasKnownType(notification: NotificationDto): Boolean =
        NotificationType.entries
            .filter { it != NotificationType.UNKNOWN }
            .takeIf { it.isNotEmpty() }
            ?.any { it.type == notification.type }
            .also { hasKnownType ->
                if (hasKnownType != true) {
                    crashlytics.recordException(
                        UnknownNotificationTypeError(
                            unknownType = notification.type,
                            id = notification.id
                        ),
                        null
                    )
                }
            } ?: false
}
