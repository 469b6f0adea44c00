package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable
import oc.c_2

enum class SubscriptionProvider: Parcelable {
    /**
     * The c_2 value is the external name, while parcelling uses the Kotlin constant name, so
     * renaming WEB breaks parcels but not the braintree mapping.
     */
    @c_2("belriria")
    BELRIRIA,
    @c_2("android")
    ANDROID,
    @c_2("ios")
    IOS,
    @c_2("braintree")
    WEB;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<SubscriptionProvider> {

        override fun createFromParcel(parcel: Parcel): SubscriptionProvider {
            // valueOf throws on a name no constant matches, and the !! throws on a null string.
            return SubscriptionProvider.valueOf(parcel.readString()!!)        }

        override fun newArray(size: Int): Array<SubscriptionProvider?> {
            return arrayOfNulls(size)
        }
    }
}
