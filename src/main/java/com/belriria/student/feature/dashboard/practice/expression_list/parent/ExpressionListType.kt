/*
 * Being Parcelable, a value can be put in a Bundle; the three fixed lists are singletons, and a
 * topic list carries its category as data.
 */
package com.belriria.student.feature.dashboard.practice.expression_list.parent

import android.os.Parcelable
import com.belriria.student.model.practice.ExpressionCategory
import kotlinx.parcelize.Parcelize

/** Which expressions an expression list shows. */
sealed class ExpressionListType : Parcelable {

    @Parcelize
    object Active : ExpressionListType()

    @Parcelize
    object Passive : ExpressionListType()

    @Parcelize
    object Favourite : ExpressionListType()

    /** The expressions of one topic [category]. */
    @Parcelize
    data class Category(val category: ExpressionCategory) : ExpressionListType()
}
