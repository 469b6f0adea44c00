package com.belriria.student.network.error

/** A notification of a type that the app does not know (reported, then dropped). */
class UnknownNotificationTypeError(val unknownType: Int?, val id: Long?) :
    IllegalStateException("Unknown notification type $unknownType (id $id)")

/** A notification button whose action the app does not know. */
class UnknownNotificationButtonActionError(val unknownType: Any?, val id: Long?) :
    IllegalStateException("Unknown notification button action $unknownType (id $id)")

/** A simple notification without buttons. */
class MissingNotificationButtonsError(val type: Int?, val id: Long?) :
    IllegalStateException("Notification of type $type without buttons (id $id)")

/** A simple notification without a title. */
class MissingNotificationTitleError(val type: Int?, val id: Long?) :
    IllegalStateException("Notification of type $type without title (id $id)")

/** A simple notification without a description. */
class MissingNotificationDescriptionError(val type: Int?, val id: Long?) :
    IllegalStateException("Notification of type $type without description (id $id)")
