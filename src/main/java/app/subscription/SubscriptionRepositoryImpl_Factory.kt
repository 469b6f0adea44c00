/*
 * Builds SubscriptionRepositoryImpl for Dagger from a provider of the coupon API. create wraps the
 * provider, while get and newInstance construct the repository around one API instance.
 */
package app.subscription

import api.CouponApi
import api.request.PromotionCodeRequest
import app.sales.toSalesInfo
import billing.purchase.CancelSubscriptionResult
import billing.purchase.toPromotionCodeResult
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Dagger's factory of [SubscriptionRepositoryImpl] (the form dagger-compiler generates).
 */
class SubscriptionRepositoryImpl_Factory(
    private val subscriptionApiProvider: javax.inject.Provider<out CouponApi>
) : dagger.internal.Factory<SubscriptionRepositoryImpl> {
    /**
     * Asks the provider on every call and returns a new repository; whether the API instance is
     * shared is up to the provider.
     */
    override fun get(): SubscriptionRepositoryImpl = newInstance(subscriptionApiProvider.get())

    companion object {
        @JvmStatic
        fun create(subscriptionApiProvider: javax.inject.Provider<out CouponApi>): SubscriptionRepositoryImpl_Factory =
            SubscriptionRepositoryImpl_Factory(subscriptionApiProvider)

        // Builds without Dagger from a ready API.
        @JvmStatic
        fun newInstance(subscriptionApi: CouponApi): SubscriptionRepositoryImpl =
            SubscriptionRepositoryImpl(subscriptionApi)
    }
}
