/*
 * Maps lesson type strings from JSON to constants through Gson's SerializedName. Each constant
 * reads its own wire value, and AUDIO also accepts "lesson".
 */
package lessons

import com.google.gson.annotations.SerializedName

/**
 * Type of a lesson as the level and practice lists show it (icon, lock, exam badge). Unlike
 * LessonType, a plain "lesson" is split into AUDIO and VIDEO; toLessonType() joins them again.
 * The wire values follow LessonType's.
 */
enum class LessonType2 {
    @SerializedName("chatbot_goal_group")
    CHAT_BOT,

    @SerializedName("expression_learner")
    EXPRESSION_LEARNER,

    @SerializedName("grammar")
    GRAMMAR,

    @SerializedName("checkpoint")
    CHECKPOINT,

    /** A plain "lesson" without video is an audio lesson. */
    @SerializedName(value = "audio", alternate = ["lesson"])
    AUDIO,

    /**
     * Gson writes AUDIO back as "audio", not "lesson", so a plain lesson that is read and written
     * again changes its wire value.
     */
    @SerializedName("video")
    VIDEO,

    @SerializedName("bonus_lesson")
    BONUS,

    @SerializedName("pronunciation_recognise_lesson")
    PRONUNCIATION,

    @SerializedName("pa_exam_for_topic")
    PA_EXAM_FOR_TOPIC,

    @SerializedName("pa_exam_for_level")
    PA_EXAM_FOR_LEVEL
}
