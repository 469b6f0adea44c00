/*
 * Models each row of a lesson list as one of a closed set of data classes sharing an id, so a when
 * over LessonListItem can cover every row kind without an else branch.
 */
package lessons

/**
 * Each subclass overrides id with its own constructor property and passes it up, so equality
 * compares that property together with the other fields.
 */
sealed class LessonListItem(
    open val id: Long
) {
    data class Topic(
        override val id: Long,
        val title: String,
        val subTitle: String?,
        val levelContentHeaderIcon: LessonIllustration
    ) : LessonListItem(id)

    data class LessonGroup(
        val title: String,
        val lessonGroupNumber: Int,
        override val id: Long,
        val subTitle: String
    ) : LessonListItem(id)

    data class LessonData(
        override val id: Long,
        val title: String,
        val subTitle: String?,
        val lessonType: LessonType2
    ) : LessonListItem(id)

    data class BonusLessonsGroup(
        val title: String,
        override val id: Long,
        val subTitle: String
    ) : LessonListItem(id)

    data class NextLevel(
        val title: String,
        override val id: Long,
        val subTitle: String
    ) : LessonListItem(id)
}
