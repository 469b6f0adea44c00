/*
 * Lets a course appear as an onboarding list item and be passed in a parcel, storing only the enum
 * constant's name.
 */
package com.belriria.student.model.core

import android.os.Parcel
import android.os.Parcelable
import app.model.OnboardingListItem

/**
 * One course of a [TargetLanguage]; written into a parcel as its [CourseRes] constant name.
 */
data class Course(val courseRes: CourseRes) : OnboardingListItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseRes.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = object : Parcelable.Creator<Course> {
            // valueOf throws IllegalArgumentException when the stored name matches no CourseRes
            // constant, so renaming a constant breaks reading parcels written before the rename.
            override fun createFromParcel(parcel: Parcel) = Course(CourseRes.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)
        }
    }
}
