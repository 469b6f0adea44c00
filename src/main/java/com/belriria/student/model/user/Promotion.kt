/*
 * Parcels an optional product plus a flag: a presence int, the product if it is present, then the
 * trial boolean as an int.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable
import com.belriria.student.model.billing.Product

/**
 * What the shop offers the user: the best-deal product, and whether a trial was used before
 * (then no trial is offered again).
 */
data class Promotion(
    val bestDealProduct: Product? = null,
    val usedTrialBefore: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 1 means a product follows and 0 means none; the creator reads this int first and calls
        // Product's creator only when it is non-zero.
        if (bestDealProduct != null) {
            parcel.writeInt(1)
            bestDealProduct.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (usedTrialBefore) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel) = Promotion(
            if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }
}
