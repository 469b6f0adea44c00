/*
 * Checks ExpressionRepositoryImpl end to end against a fresh StandInServer for each test. start
 * launches the server on a free port, signs a new user in with a plain OkHttp call to read its
 * token, and builds a Retrofit ExpressionApi whose client adds that token to every request. Each
 * test runs the repository's flows with runBlocking and takes one value from each with single().
 * Favourites made in one test never reach another, because stop closes the server and clears the
 * base URL property before the next test builds its own.
 */
package expression.repository

import api.ExpressionApi
import app.expressions.AvailabilityStatus
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import modules.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * Flash cards' favourite (job 13) and the practice tab's statistics and expression lists (job 14),
 * through ExpressionRepositoryImpl and the app's ExpressionApi against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExpressionRepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var repository: ExpressionRepository

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        // Set before ServerSettings.apiUrl() is called below; stop clears it again.
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
        val login = """{"provider":"email","access_token":"expressions@example.test","advertising_token":"a1",
            "country_code":"hu","opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        val token = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().use {
            // The login answer must be a JSON object with a string "token"; a missing body or key
            // fails the setup before any test runs, and use closes the response either way.
            JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Auth-Token", token).build()) }
            .build()
        val api = Retrofit.Builder().baseUrl(ServerSettings.apiUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ExpressionApi::class.java)
        repository = ExpressionRepositoryImpl(api)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    @Test
    fun favouritingAnExpressionPutsItInTheFavouriteListAndCountsIt() = runBlocking {
        // single() throws unless the flow emits exactly one value, so a flow that emits nothing,
        // or emits twice, fails the test.
        val before = repository.getExpressionStatistics().single()
        val someCategory = before.categories.first()
        // Page 1 of the first category; first() fails the test if there are no categories or the
        // page is empty.
        val anyExpression = repository.getExpressionsByType(ExpressionListType.Category(someCategory), 1).single()
            .expressions.first()

        val favourited = repository.favouriteExpression(anyExpression.id, true).single()
        assertTrue(favourited.isFavourite)
        assertEquals(anyExpression.id, favourited.id)
        // The count must rise by exactly one, for example from 0 to 1, and the favourite list must
        // then hold this one expression only, since the user is new to this server.
        assertEquals(before.favouriteExpressionsCount + 1, repository.getExpressionStatistics().single().favouriteExpressionsCount)
        val favourites = repository.getExpressionsByType(ExpressionListType.Favourite, 1).single()
        assertEquals(listOf(anyExpression.id), favourites.expressions.map { it.id })

        // The call toggles on the server; the value only marks the returned expression.
        val again = repository.favouriteExpression(anyExpression.id, false).single()
        // The second call, with false, has turned the server's flag back off, so the favourite
        // list below is empty again.
        assertFalse(again.isFavourite)
        assertTrue(repository.getExpressionsByType(ExpressionListType.Favourite, 1).single().expressions.isEmpty())
    }

    @Test
    fun categoryListCarriesItsCategoryAndTheLastPageHasNoNext() = runBlocking {
        val statistics = repository.getExpressionStatistics().single()
        assertTrue(statistics.categories.isNotEmpty())
        val category = statistics.categories.first()

        val page = repository.getExpressionsByType(ExpressionListType.Category(category), 1).single()
        assertNotNull(page.category)
        assertEquals(category.id, page.category!!.id)
        // The whole category fits on page 1: the page's size equals the category's
        // expressionsCount, and hasNextPage is false.
        assertEquals(category.expressionsCount, page.expressions.size)
        assertFalse(page.hasNextPage)
        // The status must be one of AvailabilityStatus's constants; a null fails this.
        assertEquals(AvailabilityStatus.values().toList().contains(page.lessonAvailabilityStatus), true)
    }

    @Test
    fun oneExpressionIsFetchedByIdAndAnUnknownIdFails() = runBlocking<Unit> {
        val category = repository.getExpressionStatistics().single().categories.first()
        val first = repository.getExpressionsByType(ExpressionListType.Category(category), 1).single().expressions.first()
        assertEquals(first.expression, repository.getExpression(first.id).single().expression)
        try {
            // The server knows no expression with this id. Retrofit raises HttpException for the
            // non-2xx answer, and its code must be 404.
            repository.getExpression(999_999).single()
            // AssertionError is not an HttpException, so it escapes the catch and fails the test
            // if the lookup succeeds.
            throw AssertionError("an unknown expression was found")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
