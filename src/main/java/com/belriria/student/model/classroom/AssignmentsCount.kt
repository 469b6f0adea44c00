/*
 * Parcels the two counts as two consecutive ints.
 */
package com.belriria.student.model.classroom

import android.os.Parcel
import android.os.Parcelable

/**
 * How many assignments a class has in all and how many of them the student has completed.
 */
data class AssignmentsCount(val total: Int, val completed: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(completed)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AssignmentsCount> {
        /**
         * Kotlin evaluates arguments left to right, so the first int read becomes total and the
         * second becomes completed, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = AssignmentsCount(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<AssignmentsCount?> = arrayOfNulls(size)
    }
}
