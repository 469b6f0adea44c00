package app.expressions

/** Kind of an entry ("item_type") in a level's or a practice path's content list. */
enum class ItemType {
    TOPIC,
    LESSON_GROUP,
    LESSON,
    BONUS,
    NEXT_LEVEL
}
