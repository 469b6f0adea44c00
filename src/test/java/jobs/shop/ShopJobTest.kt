/*
 * Drives the shop end to end through AppHost: each test signs a user in, launches the app, opens
 * ShopActivity with startShop, then taps, types and waits by visible text, and reads the shown
 * destination back from the nav host's last child fragment. StandInBillingClient plays the store
 * and is reset before and after every test, so products offered or purchases queued in one test
 * never reach the next. The shared server records verification requests and accepts only the
 * purchase tokens listed in storePurchases, so a token is added before its purchase is tapped. The
 * pro flag is read from the app's own injected user repository.
 */
package jobs.shop

import org.junit.Assert.assertFalse
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.startShop
import com.application.xeropan.R
import com.android.billingclient.api.StandInBillingClient
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * The shop's jobs from the program's start, for a signed-in pupil on the dashboard (the shop opened
 * with the app's own startShop intent): a purchase the account pays for (the test's own store call,
 * the purchase token known to the stand-in server) is verified at the server and welcomed as pro,
 * back to the dashboard; restoring nothing shows the server's answer and stays in the shop; a device whose store can't
 * be used gets the store error; a shop question, the family plan (picked on closing) and a
 * product's price are explained; the sales offer with a trial explains the trial and leads on to
 * the shop; a discount code redeemed in settings shows the discount, and the shop its discounted price.
 */
@RunWith(StandInServerRunner::class)
class ShopJobTest {
    /**
     * One server is shared by the whole runner, so its recorded verifyRequests can already hold
     * entries from earlier tests; assertions search them for a token or compare counts.
     */
    private val server = StandInServerRunner.server
    /**
     * A getter, so every read fetches the running application's injector again and casts it to
     * di.AppComponentImpl; a ClassCastException means the application built a different component.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    /**
     * Builds a subscription product as the billing library's JSON: one offer with one monthly
     * (P1M) pricing phase in EUR. priceAmountMicros counts millionths, so 4_990_000 is 4.99 and
     * 35_990_000 is 35.99. The id is reused as title, name and description, and it also names the
     * detail and offer tokens.
     */
    private fun product(id: String, micros: Long) = """{"productId":"$id","type":"subs","title":"$id","name":"$id",
        "description":"$id","skuDetailsToken":"t-$id","subscriptionOfferDetails":[{"offerIdToken":"o-$id","basePlanId":"b-$id",
        "offerTags":[],"pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"EUR","formattedPrice":"x",
        "billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}"""

    @Before
    fun store() {
        // Reset first so each test sees exactly the five products below, whatever the last test
        // left behind.
        StandInBillingClient.reset()
        StandInBillingClient.offerProduct(product("playstore_01_1_s_001", 4_990_000))
        StandInBillingClient.offerProduct(product("pro_monthly", 4_990_000))
        StandInBillingClient.offerProduct(product("pro_yearly", 35_990_000))
        StandInBillingClient.offerProduct(product("family", 59_990_000))
        // The one one-time product: type inapp, with oneTimePurchaseOfferDetails in place of
        // subscription offers.
        StandInBillingClient.offerProduct("""{"productId":"pro_lifetime","type":"inapp","title":"l","name":"l","description":"l",
            "skuDetailsToken":"t-l","oneTimePurchaseOfferDetails":{"priceAmountMicros":99990000,"priceCurrencyCode":"EUR",
            "formattedPrice":"x"}}""")
    }

    @After
    fun clear() = StandInBillingClient.reset()

    /** A signed-in pupil on the dashboard opens [destination] as the app does (its startShop intent). */
    private fun open(destination: ShopActivityStartDestination = ShopActivityStartDestination.Shop): AppHost {
        // Signing in before launch makes the app start on the dashboard rather than onboarding,
        // which startShop needs as its calling activity.
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        // Lets the dashboard finish its startup requests before the shop is opened over it.
        host.settle(3000)
        (host.activity as FragmentActivity).startShop(destination, launcher = null)
        host.settle(3000)
        // Fails the test early if startShop did not bring ShopActivity to the front, so later
        // screen() checks never run against the wrong activity.
        assertEquals(ShopActivity::class.java.name, host.activity!!.javaClass.name)
        return host
    }

    /**
     * Returns the simple class name of the nav host's last child fragment, taken as the
     * destination on screen; null when the front activity is not ShopActivity or has no
     * NavHostFragment in fragment_container.
     */
    private fun screen(host: AppHost): String? =
        ((host.activity as? ShopActivity)?.supportFragmentManager?.findFragmentById(R.id.fragment_container) as? NavHostFragment)
            ?.childFragmentManager?.fragments?.lastOrNull()?.javaClass?.simpleName

    @Test
    fun aPaidPurchaseIsVerifiedAndTheProUserWelcomed() {
        val host = open()
        // the account pays in the store's flow; the store's verification knows the purchase
        StandInBillingClient.payInNextFlow("""{"orderId":"GPA.8","packageName":"com.application.xeropan",
            "productId":"pro_yearly","purchaseTime":1700000000000,"purchaseState":1,"purchaseToken":"tok-8","quantity":1,
            "acknowledged":false}""")
        // Registered before the tap: the server verifies tok-8 only because the token is in this
        // list when the app's verify request arrives.
        server.storePurchases.add("tok-8")
        // run returns whether the tap found its target, so a missing purchase button fails here
        // rather than at the verification check.
        assertTrue(host.run("tap Shop start trial purchase"))
        host.settle(2000)
        // The request body must carry the purchase token, which shows that the app forwarded the
        // store's purchase for verification.
        assertTrue(server.verifyRequests.any { it.toString().contains("tok-8") })
        assertEquals("BranoLorFragment", screen(host))
        assertTrue(host.texts().toString(), "Pro welcome description subscription" in host.texts())
        host.run("tap Continue")
        host.run("tap Enable push notification secondary")
        // a pupil not registered yet is offered a sign-in first
        assertTrue(host.texts().toString(), "Third party login dialog title pro welcome no trial" in host.texts())
        host.run("tap Not now")
        host.settle(2000)
        assertEquals(DashboardActivity::class.java.name, host.activity!!.javaClass.name)
        // Read through the app's repository after the flow ends, so the pro flag is the stored
        // user's, not just what the screens showed.
        assertTrue(runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.isPro)
    }

    @Test
    fun aPurchaseLeftUnverifiedIsVerifiedAtLaunch() {
        // the account bought on an earlier run, which ended before the app verified the purchase
        SignedInUser.signIn()
        // completePurchase records a paid, unacknowledged purchase with no purchase flow, before
        // the app is launched, so nothing in this run has handled it yet.
        StandInBillingClient.completePurchase("""{"orderId":"GPA.9","packageName":"com.application.xeropan",
            "productId":"pro_yearly","purchaseTime":1700000000000,"purchaseState":1,"purchaseToken":"tok-9","quantity":1,
            "acknowledged":false}""")
        server.storePurchases.add("tok-9")
        val host = AppHost()
        host.launch()
        // the pending-purchase worker, enqueued as the app starts, verifies it
        host.settleUntil { server.verifyRequests.any { it.toString().contains("tok-9") } }
        assertTrue(server.verifyRequests.toString(), server.verifyRequests.any { it.toString().contains("tok-9") })
        // A second wait, since the user becomes pro only after the server's answer has been
        // stored, which can come after the request is recorded.
        host.settleUntil { runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.isPro }
        assertTrue(runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.isPro)
    }

    @Test
    fun restoringNothingTellsTheServersAnswerAndStaysInTheShop() {
        val host = open()
        host.run("tap Settings restore purchase")
        host.settle(1000)
        // With no purchase held by the store, restoring ends on InfoFragment carrying the restore
        // error and the server's "No purchase to restore" message.
        assertEquals("InfoFragment", screen(host))
        assertTrue(host.texts().toString(), "Info restore purchase error title" in host.texts() && "No purchase to restore" in host.texts())
        host.run("tap Info button ok")
        host.settle(1000)
        // Acknowledging the message returns to the shop itself instead of closing ShopActivity.
        assertEquals("ShopFragment", screen(host))
    }

    @Test
    fun anUnavailableStoreShowsTheStoreError() {
        // Called before open so the shop's very first connection to the store already fails.
        StandInBillingClient.makeUnavailable()
        val host = open()
        assertEquals("StoreErrorFragment", screen(host))
        assertTrue(host.texts().toString(), "Play service error" in host.texts())
    }

    @Test
    fun aQuestionOfTheShopIsAnswered() {
        val host = open()
        host.run("tap Shop faq 7 day trial")
        host.settle(1000)
        assertEquals("InfoFragment", screen(host))
        assertTrue(host.texts().toString(), "Info faq 7 day trial description" in host.texts())
    }

    @Test
    fun theFamilyPlanIsExplainedAndPicked() {
        val host = open()
        host.run("tap Family product name")
        host.settle(1000)
        // Tapping the family product's name opens its information screen rather than selecting it.
        assertEquals("FamilyProductInfoFragment", screen(host))
        host.run("back")
        host.settle(1000)
        // single() fails if the back stack does not hold exactly one ShopFragment; the check reads
        // that fragment's selected product, which must now be the family product.
        assertEquals("family", (host.activity as ShopActivity).let { a ->
            ((a.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.fragments
                .filterIsInstance<ShopFragment>().single().viewModel.observeSelectedProduct().value?.storeId)
        })
    }

    @Test
    fun aProductsPriceIsExplained() {
        val host = open()
        host.run("tap Price communication hint")
        host.settle(1000)
        assertEquals("PriceCommunicationFragment", screen(host))
        // the sheet itself shows the tapped product's price
        val sheet = ((host.activity as ShopActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<PriceCommunicationFragment>().single()
        // May be null if the details never loaded; the assertion below demands a non-null price,
        // so null fails the test.
        val price = sheet.viewModel.priceCommunicationDetails.value?.formattedPrice
        val sheetTexts = mutableListOf<String>()
        // Walks the sheet's view tree depth-first and gathers the text of every TextView, nested
        // layouts included.
        fun collect(v: View) {
            if (v is TextView) sheetTexts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(sheet.requireView())
        // The price only has to appear inside some text, since it can be embedded in a longer
        // sentence.
        assertTrue(sheetTexts.toString(), price != null && sheetTexts.any { price in it })
    }

    @Test
    fun theSalesOfferWithATrialExplainsTheTrial() {
        // Opens the sales screen instead of the shop, with its offer fetched for the onboarding
        // position.
        val host = open(ShopActivityStartDestination.Sales(SalesMode.FetchByPosition(SalesPosition.ONBOARDING)))
        host.run("tap Try it")
        host.settle(1000)
        assertEquals("TrialExplainerFragment", screen(host))
        host.run("tap Continue")
        host.settle(1000)
        assertEquals("ShopFragment", screen(host))
    }

    @Test
    fun aDiscountCodeFromSettingsShowsTheDiscount() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        host.settle(2000)
        host.activity!!.startActivity(Intent(host.activity, SettingsActivity::class.java))
        host.settle(1000)
        val list = host.activity!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Scrolls the settings list one item at a time until the promotion code entry is among the
        // visible texts, going no further than the adapter's item count.
        for (i in 0 until list.adapter!!.itemCount) {
            if ("Settings promotion code" in host.texts()) break
            list.scrollToPosition(i)
            host.settle(100)
        }
        host.run("tap Settings promotion code")
        // Types the code into the view named input_field before the entry is confirmed.
        host.run("type input_field FRIEND50")
        host.run("tap Promotion code")
        host.settle(1000)
        // A redeemed code opens DiscountSuccessFragment, which shows the code's 50 percent.
        assertEquals("DiscountSuccessFragment", screen(host))
        assertTrue(host.texts().toString(), "Discount success percentage: 50" in host.texts())
        host.run("tap Continue")
        host.settle(1000)
        // Continuing ends the discount flow and returns to settings, from where the shop is opened
        // next.
        assertEquals(SettingsActivity::class.java.name, host.activity!!.javaClass.name)
        // The shop offers the code's product at its discounted price (the store's prices of the seed).
        StandInBillingClient.reset()
        (host.activity as FragmentActivity).startShop(ShopActivityStartDestination.Shop, launcher = null)
        host.settle(3000)
        // Both the discount label and the monthly price must appear, which shows that the shop
        // applied the redeemed code to the store's price.
        assertTrue(host.texts().toString(), "Discount: 50" in host.texts() && "Product price with interval monthly: €2.49" in host.texts())
    }

    /** The store offers the seed's products at their prices; a purchase opens the store's flow, which ends unpaid. */
    @Test
    fun theStoresPriceIsShownAndAnUnpaidPurchaseLeavesTheUserFree() {
        // Reset without offering the products of store(), so the store offers only its seed's
        // products and the price shown comes from that seed.
        StandInBillingClient.reset()
        val host = open()
        host.show()
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("Product price with interval") && it.contains("€") })
        // The count before the tap; an unchanged count afterwards shows that the unpaid flow sent
        // no verification request.
        val verified = server.verifyRequests.size
        assertTrue(host.run("tap Shop start trial purchase"))
        host.settle(2000)
        host.show()
        assertEquals("ShopFragment", screen(host))
        assertEquals(verified, server.verifyRequests.size)
        // The user must still be free, since nothing was paid or verified.
        assertFalse(runBlocking { component.userRepositoryProvider.get().getCurrentUser() }.isPro)
    }
}
