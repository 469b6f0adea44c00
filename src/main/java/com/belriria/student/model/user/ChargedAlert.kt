/*
 * Parcels the charged product's fields in their declared order: three strings, then the price as a
 * double.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * The product the user was just charged for, shown once in an alert and reported to analytics.
 */
data class ChargedAlert(
    val productName: String,
    val analyticKey: String,
    val currencyCode: String,
    val price: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(analyticKey)
        parcel.writeString(currencyCode)
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChargedAlert> {
        /**
         * Reads in the same order as writeToParcel. The !! on each string throws if a null was
         * stored, so all three strings must be non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) =
            ChargedAlert(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readDouble())

        override fun newArray(size: Int): Array<ChargedAlert?> = arrayOfNulls(size)
    }
}
