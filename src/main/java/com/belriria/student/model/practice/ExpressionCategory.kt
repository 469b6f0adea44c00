/*
 * Describes one expression category: its id, name, topic icon, expression count and availability
 * status. It copies these into a Parcel field by field, and createFromParcel reads them back in
 * the same order: a long, a string, the icon's name, an int, then the status name.
 */
package com.belriria.student.model.practice

import android.os.Parcel
import android.os.Parcelable

import app.expressions.AvailabilityStatus
import app.expressions.ExpressionTopic

data class ExpressionCategory(val id: Long, val name: String, val icon: ExpressionTopic, val expressionsCount: Int, val availabilityStatus: AvailabilityStatus) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Both enums are written by name and read back with valueOf, so an unknown name on read
        // throws IllegalArgumentException.
        parcel.writeString(icon.name)
        parcel.writeInt(expressionsCount)
        parcel.writeString(availabilityStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressionCategory> = ExpressionCategoryCreator()
    }

    class ExpressionCategoryCreator : Parcelable.Creator<ExpressionCategory> {
        override fun newArray(size: Int): Array<ExpressionCategory?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ExpressionCategory {
            // Kotlin evaluates the arguments left to right, so each read lines up with the
            // constructor parameter in the position it was written.
            return ExpressionCategory(
                parcel.readLong(),
                parcel.readString()!!,
                ExpressionTopic.valueOf(parcel.readString()!!),
                parcel.readInt(),
                AvailabilityStatus.valueOf(parcel.readString()!!)
            )
        }
    }
}
