/*
 * Exercises the billing facade that the app's PlayStoreBillingClientFactory builds, over
 * StandInBillingClient. StandInBillingClient keeps offered products and completed purchases in
 * shared state that reset() empties before and after each test. Each test first seeds the store,
 * then reads it back through the facade. Checks cover connecting, product and price lookup,
 * launching a purchase, acknowledging, and listing unacknowledged purchases. The facade reports
 * some failures by completing its flow with no value and setting billingErrorCode, not by emitting
 * a result.
 */
package com.belriria.student.feature.billing.billing_client

import android.app.Activity
import android.app.Application
import billing.BillingFacade
import billing.PlayStoreBillingClientFactory
import billing.price.PriceInfo
import billing.purchase.PriceDetailsQueryParam
import billing.purchase.PurchaseResult
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.StandInBillingClient
import dagger.internal.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shop's billing client as the app's factory builds it, over the stand-in store (unpaid account). */
@RunWith(RobolectricTestRunner::class)
class PlayStoreBillingClientTest {

    private lateinit var client: BillingFacade

    /**
     * priceAmountMicros is the price in millionths of a unit, so 19990000 is 19.99 EUR. The last
     * test expects it as 19_990_000L.
     */
    private val proYear = """{"productId":"pro_year","type":"inapp","title":"Pro","name":"Pro","description":"Pro for a year",
        "skuDetailsToken":"token-pro","oneTimePurchaseOfferDetails":{"priceAmountMicros":19990000,"priceCurrencyCode":"EUR","formattedPrice":"19,99 €"}}"""

    /**
     * Only the token and the acknowledged flag vary. The same JSON seeds the store and builds the
     * Purchase handed back, so both carry the same token.
     */
    private fun purchaseJson(token: String, acknowledged: Boolean = false) =
        """{"orderId":"GPA.1","packageName":"com.application.xeropan","productId":"pro_year","purchaseTime":1700000000000,
        "purchaseState":1,"purchaseToken":"$token","quantity":1,"acknowledged":$acknowledged}"""

    @Before
    fun setUp() {
        StandInBillingClient.reset()
        val application = RuntimeEnvironment.getApplication() as Application
        // The factory takes a Provider of the Application and returns the facade the app would
        // use.
        client = PlayStoreBillingClientFactory(Provider { application }).get() as BillingFacade
    }

    @After
    fun tearDown() = StandInBillingClient.reset()

    /**
     * All queries here ask for in-app products, never subscriptions.
     */
    private fun product(id: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(ProductType.INAPP).build()

    @Test
    fun unpaidAccountConnectsWithNoPurchasesAndBuyingEndsCancelled() = runBlocking {
        // connect() answers true when the account has neither subscriptions nor a subscription history
        assertTrue(client.connect().first())

        StandInBillingClient.offerProduct(proYear)
        // first()!! fails the test if the flow's first value is null.
        val details = client.queryProductDetails(hashSetOf(product("pro_year"))).first()!!
        assertEquals(BillingResponseCode.OK, details.billingResult.responseCode)
        assertEquals(listOf("pro_year"), details.productDetails.map { it.productId })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No purchase is made in the store, so the flow ends with CancelledResult.
        assertEquals(PurchaseResult.CancelledResult, client.launchBillingFlow(activity, "pro_year").first())
        // still unpaid afterwards
        assertTrue(client.connect().first())
    }

    @Test
    fun productTheStoreDoesNotKnowIsNotLaunched() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Nothing was offered, so the store does not know pro_year. The launch flow completes
        // without emitting anything, and toList returns an empty list.
        assertEquals(emptyList<PurchaseResult>(), client.launchBillingFlow(activity, "pro_year").toList())
        assertTrue(client.queryProductDetails(hashSetOf(product("pro_year"))).first()!!.productDetails.isEmpty())
    }

    @Test
    fun purchaseSetByTheTestCountsAndCanBeAcknowledged() = runBlocking {
        assertTrue(client.connect().first())
        StandInBillingClient.completePurchase(purchaseJson("paid-1"))
        // Once a purchase exists, connect answers false: the account is no longer unpaid.
        assertFalse(client.connect().first())

        // A Purchase is built from its JSON and a signature, here an empty one.
        val ack = client.acknowledgePurchase(Purchase(purchaseJson("paid-1"), "")).first()
        assertEquals(BillingResponseCode.OK, ack!!.responseCode)
        // A successful acknowledge leaves billingErrorCode null.
        assertNull(client.billingErrorCode.value)
    }

    @Test
    fun acknowledgingAPurchaseNotOwnedReportsTheStoreError() = runBlocking {
        // The store owns no purchase with this token, so the flow emits nothing. The store's code
        // is exposed on billingErrorCode instead.
        val emitted = client.acknowledgePurchase(Purchase(purchaseJson("never-bought"), "")).toList()
        assertTrue(emitted.isEmpty())
        assertEquals(BillingResponseCode.ITEM_NOT_OWNED, client.billingErrorCode.value)
    }

    @Test
    fun pendingPurchasesAreTheUnacknowledgedOnesAndAcknowledgingClearsThem() = runBlocking {
        assertTrue(client.fetchPendingPurchases().first().isEmpty())

        StandInBillingClient.completePurchase(purchaseJson("sub-1"), ProductType.SUBS)
        StandInBillingClient.completePurchase(purchaseJson("once-1", acknowledged = true), ProductType.INAPP)
        val pending = client.fetchPendingPurchases().first()
        // Only sub-1 is pending, flagged as a subscription because it was completed under SUBS.
        // once-1 was already acknowledged, so it is left out.
        assertEquals(listOf("sub-1" to true), pending.map { it.purchase.purchaseToken to it.isSubscription })

        client.acknowledgePurchase(pending.single().purchase).first()
        // Acknowledging the single pending purchase empties the list again.
        assertTrue(client.fetchPendingPurchases().first().isEmpty())
    }

    @Test
    fun priceDetailsComeFromTheOfferedProduct() = runBlocking {
        StandInBillingClient.offerProduct(proYear)
        val prices = client.fetchProductPriceDetails(hashSetOf(PriceDetailsQueryParam("pro_year", isSubscription = false))).first()
        // PriceInfo carries the id, the currency code and the micros amount straight from the
        // offered product.
        assertEquals(mapOf("pro_year" to PriceInfo("pro_year", "EUR", 19_990_000L)), prices)
    }
}
