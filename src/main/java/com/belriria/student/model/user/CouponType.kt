/*
 * Follows the same scheme as ActivationType: Gson uses the lowercase names, while a parcel holds
 * the constant name written by writeToParcel.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What a redeemed coupon gives: pro access at once, or a discount on a subscription.
 * JSON uses the SerializedName values, parcels the constant names.
 */
enum class CouponType : Parcelable {
    @SerializedName("pro")
    PRO,
    @SerializedName("discount")
    DISCOUNT;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CouponType> {
        /**
         * valueOf fails with IllegalArgumentException on an unknown name. For example, "pro" would
         * fail, because only "PRO" is a constant.
         */
        override fun createFromParcel(parcel: Parcel): CouponType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CouponType?> = arrayOfNulls(size)
    }
}
