/*
 * Describes a user's pro subscription state and carries it between Android components as a Parcel.
 * The Parcel constructor reads fields back in exactly the order writeToParcel writes them. Each
 * nested parcelable value is passed on to that type's own writeToParcel or CREATOR.
 * isCrossPlatformSubscription judges the subscription by its provider alone.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable
import com.belriria.student.model.billing.Product

data class Payment(
    val isPro: Boolean,
    val activationType: ActivationType?=null,
    val endDate: String? = null,
    val subscriptionStatus: SubscriptionStatus? = null,
    val subscriptionProvider: SubscriptionProvider,
    val product: Product? = null,
    val proStatusText:String,
    val chargedAlertInfo: ChargedAlert? = null

):Parcelable{
    fun isCrossPlatformSubscription(): Boolean{
        // Any provider other than BELRIRIA or ANDROID counts as cross-platform, so IOS and WEB
        // return true, as would any provider added later.
        return !setOf(SubscriptionProvider.BELRIRIA, SubscriptionProvider.ANDROID).contains(subscriptionProvider)
    }
    /**
     * A flag of 0 yields null without reading further, so a nested value is read only when its
     * flag was 1. subscriptionProvider has no flag and is always read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ActivationType.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SubscriptionStatus.CREATOR.createFromParcel(parcel),
            SubscriptionProvider.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else ChargedAlert.CREATOR.createFromParcel(parcel)) {
    }

    // Each nullable parcelable is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isPro) 1 else 0)
        if (activationType ==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            activationType.writeToParcel(parcel,flags)
        }
        parcel.writeString(endDate)
        if (subscriptionStatus ==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            subscriptionStatus.writeToParcel(parcel,flags)
        }
        // Non-null, so it is written without a presence flag, and the constructor reads it
        // directly at this position.
        subscriptionProvider.writeToParcel(parcel,flags)
        if (product ==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            product.writeToParcel(parcel,flags)
        }
        // proStatusText is non-null and is read back with !!, so a missing string fails on
        // unparcelling.
        parcel.writeString(proStatusText)
        if (chargedAlertInfo ==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            chargedAlertInfo.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
