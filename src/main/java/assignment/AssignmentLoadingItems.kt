/*
 * The object builds a fixed list of loading rows once, on first access, and returns that same list
 * on every call. The list holds a loading header followed by five copies of one loading lesson
 * row, each with its own negative id.
 */
package assignment

import app.classroom.classlist.AssignmentTag.ObligatoryTag
import app.level.items.LineDecoratorAppearance
import app.lesson.LessonCompletionStatus
import lessons.LessonType2

// Placeholder rows shown while an assignment is loading.
object AssignmentLoadingItems {

    const val defaultIndex = 0

    /**
     * Each copy changes only the id, so every placeholder lesson row shares these empty texts and
     * flags.
     */
    private val assignmentLoadingLessonItem = AssignmentItem.AssignmentLessonItem(
        isLoading = true,
        id = -7L,
        title = "",
        subTitle = null,
        lessonType = LessonType2.AUDIO,
        starsCount = null,
        solutionStatus = LessonCompletionStatus.NOT_COMPLETED,
        isLocked = false,
        shouldAnimateLockIcon = false,
        lineDecoratorAppearance = LineDecoratorAppearance.SHOW_NONE,
        nextLessonButtonType = null,
        solutionPercentage = null,
        assignmentId = ""
    )

    /**
     * The header takes LoadingItem's id of -1 and the lesson rows take -2 through -6, so with
     * defaultIndex 0 no two rows in this list share an id.
     */
    private val assignmentLoadingItems = listOf<AssignmentItem>(
        AssignmentItem.HeaderItem(
            id = AssignmentItem.LoadingItem.id,
            title = "",
            subTitle = "",
            typeTag = ObligatoryTag,
            statusTag = ObligatoryTag,
            isLoading = true
        ),
        assignmentLoadingLessonItem.copy(id = defaultIndex + -2L),
        assignmentLoadingLessonItem.copy(id = defaultIndex + -3L),
        assignmentLoadingLessonItem.copy(id = defaultIndex + -4L),
        assignmentLoadingLessonItem.copy(id = defaultIndex + -5L),
        assignmentLoadingLessonItem.copy(id = defaultIndex + -6L),
        )

    fun getAssignmentLoadingItems() = assignmentLoadingItems
}
