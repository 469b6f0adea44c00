/*
 * Models the rows of a level list as one sealed hierarchy in which every row exposes an id and a
 * loading flag through the base class. Lesson rows also implement LevelContentItem, so code can
 * read their lesson fields without naming the concrete class. The dropdown row and the empty row
 * use fixed ids instead of ids passed in.
 */
package app.level.items

import app.lesson.LessonCompletionStatus
import app.lesson.LessonStatusDetails
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.user.LevelNameDetails
import lessons.LessonIllustration
import lessons.LessonType2

/**
 * Both properties are open so that subclasses can redeclare them as constructor properties, which
 * makes them part of each data class's equals, hashCode and copy.
 */
sealed class ListItem(open val id: Long, open val isLoading: Boolean) {

    /**
     * The HeaderType in type tells a topic header, which carries its level, apart from the bonus
     * header.
     */
    data class HeaderItem(
        override val id: Long,
        override val isLoading: Boolean,
        val title: String,
        val subTitle: String?,
        val currentStars: Int?,
        val maxStars: Int?,
        val levelContentHeaderIcon: LessonIllustration,
        val type: HeaderType,
    ) : ListItem(id = id, isLoading = isLoading)

    // Fixed sentinel id, distinct from EmptyItem's Long.MIN_VALUE
    data class LevelDropdownItem(
        val levelNameDetails: LevelNameDetails
    ) : ListItem(
        id = -Long.MAX_VALUE,
        isLoading = false
    )

    /**
     * The caller supplies id and isLoading, while lessonGroupNumber is kept separately from both.
     */
    data class LessonGroupItem(
        override val id: Long,
        override val isLoading: Boolean,
        val title: String,
        val subTitle: String,
        val lessonGroupNumber: Int
    ) : ListItem(id = id, isLoading = isLoading)

    data class ConversationGroupItem(
        val title: String,
        override val id: Long,
        override val isLoading: Boolean
    ) : ListItem(id = id, isLoading = isLoading)

    /**
     * The isLoading property here has the same name and type as the one in ListItem, so a single
     * override in an implementing class satisfies both.
     */
    interface LevelContentItem {
        val isLoading: Boolean
        val title: String
        val subTitle: String?
        val lessonType: LessonType2
        val starsCount: Int?
        val solutionStatus: LessonCompletionStatus
        val isLocked: Boolean
        val lineDecoratorAppearance: LineDecoratorAppearance
        val nextLessonButtonType: ContinueAction?
        val solutionPercentage: Int?
    }

    /**
     * The id, shouldAnimateLockIcon and statusDetails properties belong to this class only and
     * cannot be read through LevelContentItem.
     */
    data class LevelContentLessonItem(
        override val id: Long,
        override val isLoading: Boolean,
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
        val statusDetails: LessonStatusDetails? = null
    ) : ListItem(id = id, isLoading = isLoading),
        LevelContentItem {

        /**
         * withId is an extension inside the companion, so callers must import it or be in scope to
         * use it. A new constructor property with a default must also be passed here, or the copy
         * silently falls back to that default.
         */
        companion object {
            // Copies the item with only its id replaced
            fun LevelContentLessonItem.withId(id: Long) = LevelContentLessonItem(
                id = id,
                isLoading = isLoading,
                title = title,
                subTitle = subTitle,
                lessonType = lessonType,
                starsCount = starsCount,
                solutionStatus = solutionStatus,
                isLocked = isLocked,
                shouldAnimateLockIcon = shouldAnimateLockIcon,
                lineDecoratorAppearance = lineDecoratorAppearance,
                nextLessonButtonType = nextLessonButtonType,
                solutionPercentage = solutionPercentage,
                statusDetails = statusDetails
            )
        }
    }

    /**
     * isLoading is fixed to false and is not a constructor property, so it is left out of this
     * class's equals and copy.
     */
    data class NextLevelItem(
        override val id: Long,
        val title: String,
        val subTitle: String,
        val isLocked: Boolean
    ) : ListItem(id = id, isLoading = false)

    /**
     * Every EmptyItem shares the id Long.MIN_VALUE, so two of them differ only by type.
     */
    data class EmptyItem(val type: PracticeLessonsType) :
        ListItem(id = Long.MIN_VALUE, isLoading = false)

}
