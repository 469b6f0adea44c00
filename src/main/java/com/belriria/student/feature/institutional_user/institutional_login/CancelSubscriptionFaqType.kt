/*
 * Two cancel-subscription FAQ variants, each holding a string resource id for its FAQ address.
 * They pass through a Parcel by writing the constant's name and reading it back with valueOf.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import android.os.Parcel
import android.os.Parcelable
import com.application.xeropan.R
import com.google.android.gms.common.annotation.KeepName

@KeepName
enum class CancelSubscriptionFaqType(val url: Int) : Parcelable {
    GENERIC(R.string.dkt_cancel_subscription_faq_url),
    IOS(R.string.dkt_cancel_subscription_faq_ios_url);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionFaqType> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionFaqType {
            // valueOf throws on a name with no matching constant, and !! throws if the parcel held
            // a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CancelSubscriptionFaqType?> {
            return arrayOfNulls(size)
        }
    }
}
