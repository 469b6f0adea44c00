/*
 * Parcels a coupon as three strings followed by its CouponType, which writes itself into the same
 * stream.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * A redeemed coupon; the dates are the server's date strings.
 */
data class Coupon(
    val code: String,
    val activationDate: String,
    val expirationDate: String,
    val type: CouponType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(activationDate)
        parcel.writeString(expirationDate)
        // Delegates to the enum, which writes its constant name; the creator reads it back with
        // CouponType.CREATOR at the same point in the stream.
        type.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel) = Coupon(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            CouponType.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
    }
}
