/*
 * Gives each AssignmentItem subtype a fixed integer view type, and the binder factory maps these
 * same constants back to layouts, so the two must change together.
 */
package app.classroom.assignments

import assignment.AssignmentItem

/** Maps an assignment list item to its adapter view type. */
object AssignmentItemTypeResolver : (AssignmentItem) -> Int {
    const val HeaderType = 0
    const val LessonType = 1
    const val LoadingType = 2
    const val EmptyType = 3

    override fun invoke(item: AssignmentItem) = when (item) {
        is AssignmentItem.HeaderItem -> HeaderType
        is AssignmentItem.AssignmentLessonItem -> LessonType
        is AssignmentItem.LoadingItem -> LoadingType
        is AssignmentItem.EmptyItem -> EmptyType
    }

}
