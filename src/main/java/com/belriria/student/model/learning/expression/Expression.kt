/*
 * Implements Parcelable by hand for a learned expression, so writeToParcel and createFromParcel
 * must follow one fixed field order, and a new field must be added at the same place in both.
 * Nullable strings and parcelables use calls that carry their own null marker. The boolean travels
 * as an int, the status as its enum name, and the references as a typed list read back by a
 * private creator.
 */
package com.belriria.student.model.learning.expression

import android.os.Parcel
import android.os.Parcelable
import app.lesson.LessonFlowProgressItem
import com.belriria.student.model.learning.exercise.Audio
import translation.ExpressionStrength

/**
 * A word or phrase the user learns, with its translation, an example sentence (and its
 * translation), audio (normal and short), an image URL, the references inside the example
 * sentence, how well the user knows it ([status]) and whether it is a favourite.
 */
data class Expression(
    val id: Long,
    val expression: String,
    val translatedExpression: String,
    val exampleSentence: String? = null,
    val translatedExampleSentence: String? = null,
    val isFavourite: Boolean = false,
    val audio: Audio? = null,
    val shortAudio: Audio? = null,
    val image: String? = null,
    val expressionReferences: List<ExpressionReference> = emptyList(),
    val status: ExpressionStrength = ExpressionStrength.NONE
) : Parcelable, LessonFlowProgressItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(expression)
        parcel.writeString(translatedExpression)
        parcel.writeString(exampleSentence)
        parcel.writeString(translatedExampleSentence)
        // Writes 1 for true and 0 for false; the reader treats any non-zero value as true.
        parcel.writeInt(if (isFavourite) 1 else 0)
        // writeParcelable records the value's class along with it, and a null audio reads back as
        // null.
        parcel.writeParcelable(audio, flags)
        parcel.writeParcelable(shortAudio, flags)
        parcel.writeString(image)
        // writeTypedList writes the count and then each element through its own writeToParcel, so
        // the reading creator must follow ExpressionReference's layout.
        parcel.writeTypedList(expressionReferences)
        // Stored by name; on read, valueOf throws if the name is not an ExpressionStrength
        // constant.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Expression> {
        override fun createFromParcel(parcel: Parcel): Expression {
            // This class loader lets readParcelable find the Audio class recorded in the parcel
            // for both audio fields.
            val loader = Expression::class.java.classLoader
            return Expression(
                id = parcel.readLong(),
                expression = parcel.readString()!!,
                translatedExpression = parcel.readString()!!,
                exampleSentence = parcel.readString(),
                translatedExampleSentence = parcel.readString(),
                isFavourite = parcel.readInt() != 0,
                audio = parcel.readParcelable(loader),
                shortAudio = parcel.readParcelable(loader),
                image = parcel.readString(),
                expressionReferences = ArrayList<ExpressionReference>().also {
                    // Uses the private creator in place of ExpressionReference's own, reading each
                    // element's strings in write order.
                    parcel.readTypedList(it, ExpressionReferenceCreator)
                },
                status = ExpressionStrength.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Expression?> = arrayOfNulls(size)

        /** Reads references in the layout @Parcelize writes them (two strings). */
        private object ExpressionReferenceCreator : Parcelable.Creator<ExpressionReference> {
            override fun createFromParcel(parcel: Parcel) =
                ExpressionReference(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ExpressionReference?> = arrayOfNulls(size)
        }
    }
}
