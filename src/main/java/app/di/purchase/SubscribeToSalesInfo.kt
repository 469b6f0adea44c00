/*
 * Passes each non-null header image URL from the sales info to SalesFragment.loadHeaderImage; null
 * info or a null URL makes no call.
 */
package app.di.purchase

import com.belriria.student.feature.billing.sales.SalesFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun SalesFragment.subscribeToSalesInfo() {
    getScreenModel().salesInfo.collectLatest { info ->
        if (info != null) SalesFragment.loadHeaderImage(this, info.imageUrl ?: return@collectLatest)
    }
}
