/*
 * Maps server codes 1 to 6 to kinds; isSimpleNotification is true only for codes 1, 2 and 3.
 */
package menu

/**
 * Kind of an in-app or push notification, matched on the server's numeric "notification_type".
 * Simple notifications are plain messages that need a subject, a message and buttons; the others
 * trigger their own flow. UNKNOWN stands for a code the app does not know.
 */
enum class NotificationType(val type: Int, val isSimpleNotification: Boolean) {
    /**
     * UNKNOWN's code -1 lies outside the server's 1 to 6 range.
     */
    UNKNOWN(-1, false),
    GENERAL(1, true),
    SALES(2, true),
    CLASSROOM_MESSAGE(3, true),
    WEEKEND_SALE(4, false),
    DKT_OFFBOARDING(5, false),
    FORCE_UPDATE(6, false)
}
