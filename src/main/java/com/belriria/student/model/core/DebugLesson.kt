/*
 * Defines a fixed set of lessons, each pairing a numeric id with a display label through
 * TypedItem, and lets them travel in Android parcels. Parceling writes only the constant's name
 * and reads it back with valueOf, so the receiver gets the same enum instance.
 */
package com.belriria.student.model.core

import android.os.Parcel
import android.os.Parcelable
import app.model.TypedItem

enum class DebugLesson(
    override val id: Long,
    override val typeName: String,
) : TypedItem, Parcelable {
    EXERCISE_LESSON(1, "Exercise lesson"),
    CHAT_BOT(16705, "Chatbot [EN]"),
    CHAT_BOT_DE(119821,"Chatbot [DE]"),
    EXAM_ALL_IN_ONE(121479, "Minden egyben vizsgafelkészítő"),
    WEEKLY_LESSON(119883, "Weekly lesson"),
    MULTIPLE_CHOICE(150199, "Multiple choice"),
    FILL_THE_GAP_SHARED_READING(150197, "Fill the gap shared (reading) lesson"),
    FILL_THE_GAP_SHARED_GRAMMAR(150209, "Fill the gap shared (grammar) lesson"),
    CHATBOT_EN_1(15791, "Chatbot EN level 1"),
    CHATBOT_EN_9(16833, "Chatbot EN level 9"),
    CHATBOT_DE_0(119821, "Chatbot DE level 0"),
    CHATBOT_DE_2(117257, "Chatbot DE level 2"),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the name rather than the id keeps CHAT_BOT_DE and CHATBOT_DE_0 distinct after a
        // round trip, even though both use id 119821.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebugLesson> = object : Parcelable.Creator<DebugLesson> {
            override fun createFromParcel(parcel: Parcel) = DebugLesson.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<DebugLesson?> = arrayOfNulls(size)
        }
    }
}
