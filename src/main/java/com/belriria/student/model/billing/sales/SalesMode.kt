package com.belriria.student.model.billing.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the sales screen gets its offer. */
sealed class SalesMode : Parcelable {

    /** The offer for [position] is fetched when the screen opens. */
    @Parcelize
    data class FetchByPosition(val position: SalesPosition) : SalesMode()

    /** The offer was already loaded by the opening screen. */
    @Parcelize
    data class Preloaded(val salesInfo: SalesInfo) : SalesMode()
}
