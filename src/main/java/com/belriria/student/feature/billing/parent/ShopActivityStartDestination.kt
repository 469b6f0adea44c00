/*
 * A sealed, parcelable start choice, so the destination can travel in a Bundle; only Sales carries
 * data.
 */
package com.belriria.student.feature.billing.parent

import android.os.Parcelable
import com.belriria.student.model.billing.sales.SalesMode
import kotlinx.parcelize.Parcelize

/** The first screen the shop activity shows. */
sealed class ShopActivityStartDestination : Parcelable {

    @Parcelize
    object Shop : ShopActivityStartDestination()

    @Parcelize
    object BranoLor : ShopActivityStartDestination()

    @Parcelize
    object DiscountSuccess : ShopActivityStartDestination()

    /** The sales screen, opened in [salesMode]. */
    @Parcelize
    data class Sales(val salesMode: SalesMode) : ShopActivityStartDestination() {
        /**
         * mode is just a second name for salesMode and returns the same value.
         */
        val mode: SalesMode get() = salesMode
    }
}
