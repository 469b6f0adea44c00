package app.practice.lessons

import app.expressions.AvailabilityStatus
import app.expressions.ListEntry
import app.level.items.LineDecoratorAppearance
import app.level.items.ListItem
import dashboard.learn.toLessonType
import lessons.LessonType2

/**
 * A practice lesson becomes a lesson row (locked when not available) and a conversation group a
 * group header; the lesson type is the LessonType2 that maps back to it.
 */
internal fun ListEntry.toItem(): ListItem = when (this) {
    is ListEntry.Lesson -> ListItem.LevelContentLessonItem(
        id = id,
        isLoading = false,
        title = title,
        subTitle = subTitle,
        lessonType = LessonType2.entries.first { it.toLessonType() == lessonType },
        starsCount = stars,
        solutionStatus = completionStatus,
        isLocked = availabilityStatus == AvailabilityStatus.LOCKED,
        shouldAnimateLockIcon = false,
        lineDecoratorAppearance = LineDecoratorAppearance.SHOW_NONE,
    )
    is ListEntry.ConversationGroup -> ListItem.ConversationGroupItem(title = title, id = id, isLoading = false)
}
