/*
 * Wraps one server string about a teacher so it can be parcelled with the teacher's data.
 */
package com.belriria.student.model.classroom

import android.os.Parcel
import android.os.Parcelable

/**
 * The DKT school system's data about this Teacher, as the server sends it ("value").
 */
data class TeacherDktInfo(val value: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TeacherDktInfo> {
        /**
         * Throws a NullPointerException when the string read is null; writeToParcel always writes
         * the non-null value.
         */
        override fun createFromParcel(parcel: Parcel) = TeacherDktInfo(parcel.readString()!!)

        override fun newArray(size: Int): Array<TeacherDktInfo?> = arrayOfNulls(size)
    }
}
