/*
 * Supplies BillingProductRepository. create stores three providers, and get resolves them and
 * builds a new instance through newInstance on every call.
 */
package billing2

import api.SubscriptionApi
import billing.BillingFacade
import priceformat.PriceFormatter

/**
 * Dagger's factory of [BillingProductRepository] (the form dagger-compiler generates).
 */
class BillingProductRepository_Factory(
    private val productApiProvider: javax.inject.Provider<out SubscriptionApi>,
    private val billingClientProvider: javax.inject.Provider<out BillingFacade>,
    private val priceAdapterProvider: javax.inject.Provider<out PriceFormatter>
) : dagger.internal.Factory<BillingProductRepository> {
    /**
     * The arguments go in the order product API, billing facade, price formatter, matching
     * newInstance and the constructor.
     */
    override fun get(): BillingProductRepository =
        newInstance(productApiProvider.get(), billingClientProvider.get(), priceAdapterProvider.get())

    companion object {
        // JvmStatic exposes create as a static method for generated Java.
        @JvmStatic
        fun create(
            productApiProvider: javax.inject.Provider<out SubscriptionApi>,
            billingClientProvider: javax.inject.Provider<out BillingFacade>,
            priceAdapterProvider: javax.inject.Provider<out PriceFormatter>
        ): BillingProductRepository_Factory = BillingProductRepository_Factory(productApiProvider, billingClientProvider, priceAdapterProvider)

        // Builds directly from ready objects, with no providers involved.
        @JvmStatic
        fun newInstance(productApi: SubscriptionApi, billingClient: BillingFacade, priceAdapter: PriceFormatter): BillingProductRepository =
            BillingProductRepository(productApi, billingClient, priceAdapter)
    }
}
