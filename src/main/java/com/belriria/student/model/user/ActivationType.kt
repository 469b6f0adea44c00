/*
 * An enum that implements Parcelable by hand, writing its constant name and reading it back with
 * valueOf.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How the user's pro access was activated: a store subscription or a coupon code.
 * JSON uses the SerializedName values, parcels the constant names.
 */
enum class ActivationType : Parcelable {
    /**
     * Gson reads and writes these lowercase names, so they must match the values the server sends.
     */
    @SerializedName("subscription")
    SUBSCRIPTION,
    @SerializedName("coupon")
    COUPON;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActivationType> {
        /**
         * valueOf throws IllegalArgumentException for a name that is not a constant, and !! throws
         * on a null string.
         */
        override fun createFromParcel(parcel: Parcel): ActivationType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ActivationType?> = arrayOfNulls(size)
    }
}
