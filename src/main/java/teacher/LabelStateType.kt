package teacher

/** The label an assignment shows, after the classroom service's assignment types. */
enum class LabelStateType { ACTIVE, COMPLETED, EXPIRED }
