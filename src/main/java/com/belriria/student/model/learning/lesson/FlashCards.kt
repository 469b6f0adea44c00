/*
 * Wraps a list of expressions as a single lesson item. It parcels them as a count followed by each
 * expression's own fields, with no per-item type tag or null marker.
 */
package com.belriria.student.model.learning.lesson

import android.os.Parcel
import android.os.Parcelable
import app.lesson.LessonFlowProgressItem
import app.lesson.LessonItem
import com.belriria.student.model.learning.expression.Expression

data class FlashCards(
    val expressions: List<Expression>
) : Parcelable, LessonItem, LessonFlowProgressItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashCards> = FlashCardsCreator()
    }

    class FlashCardsCreator : Parcelable.Creator<FlashCards> {
        override fun createFromParcel(parcel: Parcel): FlashCards {
            val size = parcel.readInt()
            // Reads exactly size expressions in write order, because each CREATOR call consumes
            // one expression's fields from the parcel.
            val expressions = List(size) { Expression.CREATOR.createFromParcel(parcel) }
            return FlashCards(expressions)
        }

        override fun newArray(size: Int): Array<FlashCards?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(expressions.size)
        expressions.forEach { it.writeToParcel(parcel, flags) }
    }
}
