package shop

import analytics2.Analytics
import android.app.Activity
import android.app.Application
import android.os.Looper
import api.SubscriptionApi
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import billing.BillingFacade
import billing.PlayStoreBillingClientFactory
import billing.purchase.SettingsViewModel
import billing2.BillingProductRepository
import com.android.billingclient.api.StandInBillingClient
import com.google.gson.JsonParser
import dagger.internal.Provider
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import modules.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import priceformat.PriceFormatter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * Job "shop": the shop screen's model lists the products the server offers with the store's
 * prices (ShopViewModelImpl, BillingProductRepository, SubscriptionApi against the stand-in server,
 * PlayStoreBillingClient over the stand-in store), and buying on the unpaid stand-in store
 * ends without a purchase: nothing is verified and the pupil stays without pro.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShopProductsAndUnpaidPurchaseTest {
    private lateinit var server: StandInServer
    private var token = ""

    // The stand-in store answers every details query with all it offers, whatever the query's
    // product type, so each offered product carries both a subscription offer and a one-time offer
    // (at the same price).
    private fun product(id: String, micros: Long, type: String) = """{"productId":"$id","type":"$type","title":"$id",
        "name":"$id","description":"$id","skuDetailsToken":"t-$id","subscriptionOfferDetails":[{"offerIdToken":"o-$id",
        "basePlanId":"b-$id","offerTags":[],"pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"EUR",
        "formattedPrice":"x","billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}],
        "oneTimePurchaseOfferDetails":{"priceAmountMicros":$micros,"priceCurrencyCode":"EUR","formattedPrice":"x"}}"""

    private fun sub(id: String, micros: Long) = product(id, micros, "subs")

    private fun inApp(id: String, micros: Long) = product(id, micros, "inapp")

    @Before
    fun start() {
        StandInBillingClient.reset()
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"buyer@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use {
            token = JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
        StandInBillingClient.reset()
    }

    private fun api(): SubscriptionApi {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        return Retrofit.Builder().baseUrl(ServerSettings.apiUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(SubscriptionApi::class.java)
    }

    private inline fun <reified T> only(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name] ?: throw UnsupportedOperationException(m.name)
        } as T

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun shopListsTheOfferedProductsAndBuyingOnTheUnpaidStoreVerifiesNothing() {
        // the store knows the reference subscription and the products the server lists
        StandInBillingClient.offerProduct(sub("playstore_01_1_s_001", 4_990_000))
        StandInBillingClient.offerProduct(sub("pro_monthly", 4_990_000))
        StandInBillingClient.offerProduct(sub("pro_yearly", 35_990_000))
        StandInBillingClient.offerProduct(inApp("pro_lifetime", 99_990_000))

        val application = RuntimeEnvironment.getApplication() as Application
        val billing = PlayStoreBillingClientFactory(Provider { application }).get() as BillingFacade
        val repository = BillingProductRepository(api(), billing, PriceFormatter(Locale.US))
        val cached = mutableListOf<Any?>()
        val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, m, a ->
            when (m.name) {
                "isUserLoggedIn" -> flowOf(true)
                "cacheAndReturnUser" -> a!![0].also { cached += it }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as UserRepository
        val recorder = object : ExceptionRecorder {
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = throw AssertionError(error)
        }
        val shop = ShopViewModelImpl(
            recorder, users, repository, only<Analytics>(), "https://tac.example/", "https://pp.example/",
            only<AppSettingsRepository>(),
        )

        val scope = MainScope()
        var rows: List<SettingsViewModel>? = null
        val actions = mutableListOf<ShopAction>()
        scope.launch { shop.observeProducts().collect { rows = it } }
        scope.launch { shop.actions.collect { actions += it } }

        shop.onStart()
        waitFor("the priced products") { rows.orEmpty().any { it is SettingsViewModel.ProductCard } }
        val cards = rows!!.filterIsInstance<SettingsViewModel.ProductCard>()
        // the server's products in its order, then its family product (which the store does not price)
        assertEquals(listOf("pro_monthly", "pro_yearly", "pro_lifetime", "family"), cards.map { it.product!!.storeId })
        assertEquals("€35.99", cards[1].product!!.formattedPrice)
        assertEquals("€3.00", cards[1].product!!.formattedMonthlyPrice)
        // the first product is selected, and the header offers the trial the products carry
        assertTrue(cards[0].isSelectedProduct)
        assertEquals(SettingsViewModel.Header(com.application.xeropan.R.string.shop_header_title_trial, true), rows!!.first())
        assertTrue(rows!!.last() is SettingsViewModel.Footer)

        // picking the yearly card selects it
        shop.showPromotion(cards[1])
        waitFor("the yearly card selected") {
            rows!!.filterIsInstance<SettingsViewModel.ProductCard>().single { it.isSelectedProduct }.product!!.storeId == "pro_yearly"
        }

        // buying: the unpaid stand-in store answers without a purchase, so nothing is verified
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shop.startPurchase(activity)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(cached.isEmpty())
        assertTrue(billing.connect().let { flow -> kotlinx.coroutines.runBlocking { flow.first() } })
        assertTrue(actions.none { it == ShopAction.NavigateToStoreError })
        scope.cancel()
    }
}
