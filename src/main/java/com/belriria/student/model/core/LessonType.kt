/*
 * Enumerates lesson kinds and ties each one to the string Gson reads and writes in JSON. Because
 * of these names the Kotlin name and the JSON value can differ, e.g. "monster" maps to LEVEL_UP.
 * KeepName stops code shrinking from renaming the constants.
 */
package com.belriria.student.model.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepName
import com.google.gson.annotations.SerializedName

@KeepName
enum class LessonType: Parcelable {

    /**
     * Gson matches JSON strings against these SerializedName values; a string matching none of
     * them deserializes to null rather than throwing.
     */
    @SerializedName("chatbot_goal_group")
    CHAT_BOT,

    @SerializedName("expression_learner")
    EXPRESSION_LEARNER,

    @SerializedName("grammar")
    GRAMMAR,

    @SerializedName("checkpoint")
    CHECKPOINT,

    @SerializedName("daily_english")
    WEEKLY,

    @SerializedName("lesson")
    AUDIO_VIDEO_LESSON,

    @SerializedName("monster")
    LEVEL_UP,

    @SerializedName("placement_test")
    PLACEMENT_TEST,

    @SerializedName("bonus_lesson")
    BONUS_LESSON,

    @SerializedName("grammar_practice")
    GRAMMAR_PRACTICE,

    @SerializedName("vocabulary_practice")
    VOCABULARY_PRACTICE,

    @SerializedName("pronunciation_recognise_lesson")
    PRONUNCIATION,

    @SerializedName("onboarding_lesson")
    ONBOARDING_LESSON,

    @SerializedName("expression_exercise")
    EXPRESSION_EXERCISE,

    @SerializedName("exam_island")
    PA_EXAM_FOR_LEVEL,

    @SerializedName("exam_thematic")
    PA_EXAM_FOR_TOPIC,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcels carry the Kotlin constant name (e.g. "LEVEL_UP"), not the JSON value
        // ("monster"), which is what CREATOR's valueOf expects.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonType> = object : Parcelable.Creator<LessonType> {
            override fun createFromParcel(parcel: Parcel) = LessonType.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<LessonType?> = arrayOfNulls(size)
        }
    }
}
