/*
 * ChatbotGoal describes a goal with an id, a tag, a name and a reached flag, and is parcelled
 * field by field. The same order is used to write and read it. id is a var so that it can
 * implement LongIdentifiable.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import android.os.Parcel
import android.os.Parcelable

import app.model.LongIdentifiable

data class ChatbotGoal(
    override var id: Long,
    val tag: String,
    val name: String,
    val isReached: Boolean
) : Parcelable, LongIdentifiable {

    companion object CREATOR : Parcelable.Creator<ChatbotGoal> {
        /**
         * The values are read in the order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): ChatbotGoal {
            return ChatbotGoal(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatbotGoal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(tag)
        parcel.writeString(name)
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isReached) 1 else 0)
    }
}
