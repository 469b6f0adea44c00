package app.di.purchase

import com.belriria.student.feature.billing.sales.SalesFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun SalesFragment.subscribeToSalesInfo() {
    // A null info, or a missing image URL, leaves the header image unchanged.
    screenModel.salesInfo.collectLatest { info ->
        if (info != null) SalesFragment.loadHeaderImage(this, info.imageUrl ?: return@collectLatest)
    }
}

/**
 * The block the sales fragment hands to launchWhenStarted; the second argument stands where the
 * compiled form passed its continuation and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SubscribeToSalesInfo(fragment: SalesFragment, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.subscribeToSalesInfo() }
