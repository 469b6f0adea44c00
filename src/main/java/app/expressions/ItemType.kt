/*
 * Each constant carries the snake_case string that Gson matches in the JSON, and an unlisted
 * item_type string reads as null.
 */
package app.expressions

import com.google.gson.annotations.SerializedName

/** Kind of an entry ("item_type") in a level's or a practice path's content list. */
enum class ItemType {
    @SerializedName("topic") TOPIC,
    @SerializedName("lesson_group") LESSON_GROUP,
    @SerializedName("lesson") LESSON,
    @SerializedName("bonus") BONUS,
    @SerializedName("next_level") NEXT_LEVEL
}
