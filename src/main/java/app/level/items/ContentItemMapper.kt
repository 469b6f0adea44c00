/*
 * Supplies placeholder rows shown while level content loads, and turns each ListItem subtype into
 * an integer view type and then into a layout resource. Placeholder items get negative ids that
 * are distinct within each list. The ids and classes matter because LevelContentDiffCallback
 * matches items by id and class. getViewType and getLayoutResource must stay in step: each number
 * the first returns must map to a layout in the second.
 */
package app.level.items

import app.lesson.LessonCompletionStatus
import com.application.xeropan.R
import lessons.LessonIllustration
import lessons.LessonType2
import app.level.items.ListItem.LevelContentLessonItem.Companion.withId

// Content view types
const val LEVEL_HEADER_VIEW_TYPE = 0

/**
 * Shared template for placeholder lesson rows; every list below derives its lesson rows from it
 * through withId with a distinct negative id.
 */
private val loadingLessonItem = ListItem.LevelContentLessonItem(
    id = -3L,
    isLoading = true,
    title = "",
    lessonType = LessonType2.AUDIO,
    solutionStatus = LessonCompletionStatus.NOT_COMPLETED,
    isLocked = false,
    shouldAnimateLockIcon = false,
    lineDecoratorAppearance = LineDecoratorAppearance.SHOW_NONE,
)

/**
 * Built once. It holds a header (-1), a group (-2) and five lesson rows (-3 to -7), seven items in
 * all.
 */
val loadingLearnItems: List<ListItem> = buildList {
    add(
        ListItem.HeaderItem(
            id = -1L,
            isLoading = true,
            title = "",
            subTitle = null,
            currentStars = null,
            maxStars = null,
            levelContentHeaderIcon = LessonIllustration.START,
            type = HeaderType.Topic(0),
        )
    )
    add(
        ListItem.LessonGroupItem(
            id = -2L,
            isLoading = true,
            title = "",
            subTitle = "",
            lessonGroupNumber = 0
        )
    )
    (3L..7L).forEach {
        add(
            loadingLessonItem.withId(-it)
        )
    }
}

/**
 * Builds a new list on each call: a conversation group (-1) and then nine lesson rows (-2 to -10).
 */
fun loadingLessonsWithGroup(): List<ListItem> {
    return buildList {
        add(
            ListItem.ConversationGroupItem(
                title = "",
                id = -1L,
                isLoading = true
            )
        )
        (2L..10L).forEach {
            add(
                loadingLessonItem.withId(-it)
            )
        }
    }
}

/**
 * Ten lesson rows with ids -1 to -10. Id -1 is also used by the placeholder header in
 * loadingLearnItems, so only the class check in the diff callback tells them apart.
 */
fun loadingLessons(): List<ListItem> {
    return buildList {
        (1L..10L).forEach {
            add(
                loadingLessonItem.withId(-it)
            )
        }
    }
}

/**
 * The when has no else, so it must cover every ListItem subtype. Adding a subtype means adding a
 * number here and a matching layout in getLayoutResource.
 */
fun ListItem.getViewType(): Int {
    return when (this) {
        is ListItem.HeaderItem -> 0
        is ListItem.LessonGroupItem -> 1
        is ListItem.LevelContentLessonItem -> 2
        is ListItem.NextLevelItem -> 3
        is ListItem.LevelDropdownItem -> 4
        is ListItem.ConversationGroupItem -> 5
        is ListItem.EmptyItem -> 6
    }
}

/**
 * Any number outside 0 to 6 throws, for example a view type that getViewType never returns.
 */
fun getLayoutResource(viewType: Int): Int {
    return when (viewType) {
        0 -> R.layout.item_level_content_header
        1 -> R.layout.item_lesson_group
        2 -> R.layout.item_lesson
        3 -> R.layout.item_next_level
        4 -> R.layout.item_level_dropdown
        5 -> R.layout.item_conversation_group
        6 -> R.layout.item_lesson_empty
        else -> throw IllegalStateException("Invalid level content item view type")
    }
}
