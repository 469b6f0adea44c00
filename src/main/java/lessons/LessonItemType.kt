package lessons

/** The level contents use the same item kinds as the practice path. */
typealias LessonItemType = app.expressions.ItemType
