/*
 * Names the screens where a sales offer can appear, each with a string id, and parcels itself by
 * constant name.
 */
package com.belriria.student.model.billing.sales

import android.os.Parcel
import android.os.Parcelable

enum class SalesPosition(val id: String): Parcelable{
    ONBOARDING("onboarding"),
    LOCKED_CONTENT("closed_content"),
    WEEKEND("weekend"),
    RESULT_SUMMARY("result_summary");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant name is written, not id, so valueOf on read throws IllegalArgumentException
        // for an unknown name.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalesPosition> {
        override fun createFromParcel(parcel: Parcel): SalesPosition {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SalesPosition?> {
            return arrayOfNulls(size)
        }
    }

}
