package app.expression

import app.expressions.AvailabilityStatus
import app.expressions.ItemType
import app.lesson.LessonCompletionStatus
import lessons.LessonType2
import com.google.gson.annotations.SerializedName

/**
 * Model for single item of expressions practice path.
 *
 * @property id ID of content
 * @property itemType Type of the item
 * @property title Name of content
 * @property subTitle Description of content
 * @property lessonType Lesson type
 * @property stars Number of gained stars for current content
 * @property completionStatus Completion status of current content
 * @property availabilityStatus Availability status of current content
 */
data class PracticeLevelContentDto(
    @SerializedName("id")
    val id: Long,

    @SerializedName("item_type")
    val itemType: ItemType,

    @SerializedName("title")
    val title: String,

    @SerializedName("sub_title")
    val subTitle: String?,

    @SerializedName("lesson_type")
    val lessonType: LessonType2?,

    @SerializedName("stars")
    val stars: Int?,

    @SerializedName("completed")
    val completionStatus: LessonCompletionStatus?,

    @SerializedName("status")
    val availabilityStatus: AvailabilityStatus?
)
