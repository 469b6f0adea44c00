/*
 * Describes one item of a level as Gson reads it from JSON; the key "illustration" fills
 * topicIcon, and the nullable fields may be absent.
 */
package app.level

import lessons.LessonItemType
import lessons.LessonType2
import com.google.gson.annotations.SerializedName

/**
 * Only id, itemType and title are non-null.
 */
data class LevelContentDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("item_type")
    val itemType: LessonItemType,
    @SerializedName("title")
    val title: kotlin.String,
    @SerializedName("illustration")
    val topicIcon: kotlin.String?,
    @SerializedName("sub_title")
    val subTitle: kotlin.String?,
    @SerializedName("lesson_group_number")
    val lessonGroupNumber: Int?,
    @SerializedName("lesson_type")
    val lessonType: LessonType2?
)
