package offer

import com.android.billingclient.api.ProductDetails

/** The first pricing phase of the first offer of a subscription, the one the shop shows. */
fun List<ProductDetails.SubscriptionOfferDetails>.firstOffer(): ProductDetails.PricingPhase? =
    firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
