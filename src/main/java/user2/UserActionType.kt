package user2

/** Kinds of user action reported to the server (action_type of 1/users/user_action). */
enum class UserActionType(val actionType: Int) {
    /** Seconds spent in the app; value is the number of seconds. */
    IN_APP_TIME(1)
}
