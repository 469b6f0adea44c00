/*
 * Lists the subscription states with their Gson names set by SerializedName, and parcels each
 * state as its Kotlin constant name.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class SubscriptionStatus:Parcelable {
  @SerializedName("expired")
  EXPIRED,
  @SerializedName("active")
  ACTIVE,
  @SerializedName("unused")
  UNUSED,
  @SerializedName("canceled")
  CANCELED,
  @SerializedName("revoked")
  REVOKED,
  @SerializedName("grace")
  GRACE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<SubscriptionStatus> {
        override fun createFromParcel(parcel: Parcel): SubscriptionStatus {
            // valueOf throws IllegalArgumentException for a name that matches no constant, so
            // renaming a constant breaks parcels written with the old name.
            return valueOf(parcel.readString()!!)        }

        override fun newArray(size: Int): Array<SubscriptionStatus?> {
            return arrayOfNulls(size)
        }
    }

}
