/*
 * Gson matches the serialized names exactly; any other value leaves the field null.
 */
package app.lesson

import com.google.gson.annotations.SerializedName

/**
 * How far a lesson is done; the server sends "not_completed", "completed" or
 * "perfectly_completed" (a perfect score).
 */
enum class LessonCompletionStatus {
    @SerializedName("not_completed")
    NOT_COMPLETED,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("perfectly_completed")
    PERFECTLY_COMPLETED
}
