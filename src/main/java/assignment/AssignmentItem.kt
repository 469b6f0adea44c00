/*
 * Models the rows of an assignment screen as a sealed hierarchy keyed by a Long id: a loading row,
 * a header, an empty row and lesson rows. Lesson rows also implement ListItem.LevelContentItem, so
 * they carry that interface's fields plus a lock-icon animation flag and the id of their
 * assignment.
 */
package assignment

import app.classroom.classlist.AssignmentTag
import app.level.items.ContinueAction
import app.level.items.LineDecoratorAppearance
import app.level.items.ListItem
import app.lesson.LessonCompletionStatus
import lessons.LessonType2

sealed class AssignmentItem(open val id: Long) {

    /**
     * The loading and empty rows use the fixed ids -1 and -2, so the two always differ.
     */
    data object LoadingItem : AssignmentItem(-1L)

    data class HeaderItem(
        override val id: Long,
        val title: String,
        val subTitle: String,
        val typeTag: AssignmentTag,
        val statusTag: AssignmentTag,
        val isLoading: Boolean,
    ) : AssignmentItem(id)

    data object EmptyItem : AssignmentItem(-2L)

    data class AssignmentLessonItem(
        override val isLoading: Boolean,
        override val id: Long,
        override val title: String,
        override val subTitle: String? = null,
        override val lessonType: LessonType2,
        override val starsCount: Int? = null,
        override val solutionStatus: LessonCompletionStatus,
        override val isLocked: Boolean,
        val shouldAnimateLockIcon: Boolean,
        override val lineDecoratorAppearance: LineDecoratorAppearance,
        override val nextLessonButtonType: ContinueAction? = null,
        override val solutionPercentage: Int? = null,
        val assignmentId: String
    ) : AssignmentItem(id), ListItem.LevelContentItem
}
