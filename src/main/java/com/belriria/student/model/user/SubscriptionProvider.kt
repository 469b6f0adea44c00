package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class SubscriptionProvider: Parcelable {
    /**
     * The SerializedName value is the external name, while parcelling uses the Kotlin constant name, so
     * renaming WEB breaks parcels but not the braintree mapping.
     */
    @SerializedName("belriria")
    BELRIRIA,
    @SerializedName("android")
    ANDROID,
    @SerializedName("ios")
    IOS,
    @SerializedName("braintree")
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
