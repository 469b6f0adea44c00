/*
 * Product holds one store offering's pricing and display data and passes between Android
 * components as a Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must change
 * together. Booleans travel as ints, 1 or 0, and the type enum travels as its name.
 */
package com.belriria.student.model.billing

import android.os.Parcel
import android.os.Parcelable
import billing.purchase.ProductType
import com.google.android.gms.common.annotation.KeepName

@KeepName
data class Product(
    val id: String,
    val storeId: String,
    val name: String,
    val isBestDeal: Boolean,
    val intervalInMonths: Int,
    val highlightedLabel: String,
    val discountPercentage: Int,
    val discountedProductId: String? = null,
    val isSpecialDeal: Boolean,
    val hasTrialPeriod: Boolean,
    val type: ProductType,
    val price: Long,
    val formattedPrice: String,
    val formattedOldPrice: String? = null,
    val formattedMonthlyPrice: String
) : Parcelable {

    // A lifetime product is stored with an interval of 1200 months
    fun isLifetimeProduct() = intervalInMonths == 1200 && type == ProductType.LIFETIME

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Each argument consumes the next value in the parcel, so this list must match
            // writeToParcel step for step. The !! calls throw if a required string arrives null.
            // Only discountedProductId and formattedOldPrice may be null. An unknown type name
            // makes valueOf throw IllegalArgumentException.
            return Product(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ProductType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Every slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(storeId)
        parcel.writeString(name)
        parcel.writeInt(if (isBestDeal) 1 else 0)
        parcel.writeInt(intervalInMonths)
        parcel.writeString(highlightedLabel)
        parcel.writeInt(discountPercentage)
        parcel.writeString(discountedProductId)
        parcel.writeInt(if (isSpecialDeal) 1 else 0)
        parcel.writeInt(if (hasTrialPeriod) 1 else 0)
        // Writing the constant's name lets valueOf rebuild it on read. Renaming a constant between
        // write and read makes that lookup fail.
        parcel.writeString(type.name)
        parcel.writeLong(price)
        parcel.writeString(formattedPrice)
        parcel.writeString(formattedOldPrice)
        parcel.writeString(formattedMonthlyPrice)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
