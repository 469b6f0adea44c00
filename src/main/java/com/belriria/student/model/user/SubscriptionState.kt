/*
 * Parcels both parts back to back through their own writeToParcel, and reads them back in the same
 * order with their creators.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's subscription: what is paid ([payment]) and what is on offer ([promotion]).
 */
data class SubscriptionState(
    val payment: Payment,
    val promotion: Promotion
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: the payment must come before the promotion, because createFromParcel
        // reads Payment first from the same position.
        payment.writeToParcel(parcel, flags)
        promotion.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionState> {
        override fun createFromParcel(parcel: Parcel) =
            SubscriptionState(Payment.CREATOR.createFromParcel(parcel), Promotion.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SubscriptionState?> = arrayOfNulls(size)
    }
}
