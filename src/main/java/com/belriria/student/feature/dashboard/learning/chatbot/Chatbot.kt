/*
 * Chatbot holds one chatbot's settings, its list of goals, its target language and an optional
 * vocabulary lesson id, and is made Parcelable by hand. writeToParcel and createFromParcel must
 * handle the fields in exactly the same order. The voice, each goal and the target language are
 * written and read through their own writeToParcel and CREATOR, so any change to those formats
 * also moves every field that comes after them here.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.annotation.KeepName
import com.belriria.student.model.core.TargetLanguage

@KeepName
data class Chatbot(
    val id: Long,
    val name: String,
    val partnerImageUri: String,
    val solvedTeachBotExpressionTest: Boolean,
    val endpoint: String,
    val voice: ChatbotVoice,
    val partner: String,
    val pitch: Int,
    val languageCode: String,
    val goals: List<ChatbotGoal>,
    val targetLanguage: TargetLanguage,
    val level: Int,
    val vocabularyLessonId: Long? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Chatbot> {
        override fun createFromParcel(parcel: Parcel): Chatbot {
            // Reads the values in the order writeToParcel writes them, and readString()!! throws
            // if a string slot holds null.
            return Chatbot(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                ChatbotVoice.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                mutableListOf<ChatbotGoal>().also { list ->
                    repeat(parcel.readInt()) { list.add(ChatbotGoal.CREATOR.createFromParcel(parcel)) }
                },
                TargetLanguage.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Chatbot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(partnerImageUri)
        // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (solvedTeachBotExpressionTest) 1 else 0)
        parcel.writeString(endpoint)
        voice.writeToParcel(parcel, flags)
        parcel.writeString(partner)
        parcel.writeInt(pitch)
        parcel.writeString(languageCode)
        // The goals are written as a count followed by each goal, so the reader can loop the right
        // number of times; an empty list writes only 0.
        parcel.writeInt(goals.size)
        for (goal in goals) goal.writeToParcel(parcel, flags)
        targetLanguage.writeToParcel(parcel, flags)
        parcel.writeInt(level)
        // The nullable id is written as a presence flag, followed by the value only when it
        // exists: null writes just 0, and 42 writes 1 and then 42.
        if (vocabularyLessonId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(vocabularyLessonId)
        }
    }
}
