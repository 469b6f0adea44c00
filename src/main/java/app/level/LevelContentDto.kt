package app.level

import lessons.LessonItemType
import lessons.LessonType2
import oc.c_2

/**
 * One entry of a level's content; the nullable fields may be missing for some item types.
 */
data class LevelContentDto(
    @c_2("id")
    val id: Long,
    @c_2("item_type")
    val itemType: LessonItemType,
    @c_2("title")
    val title: kotlin.String,
    @c_2("illustration")
    val topicIcon: kotlin.String?,
    @c_2("sub_title")
    val subTitle: kotlin.String?,
    @c_2("lesson_group_number")
    val lessonGroupNumber: Int?,
    @c_2("lesson_type")
    val lessonType: LessonType2?
)
