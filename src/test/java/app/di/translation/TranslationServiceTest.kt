/*
 * Exercises TranslationServiceImpl against a Retrofit TranslationApi pointed at an in-process
 * StandInServer. Each test starts the server on a free port and publishes its base URL through a
 * system property that ServerSettings reads, then clears that property afterwards. Tests wrap or
 * replace the API to count or forbid server calls. This shows that the service caches a translated
 * pair, skips the server when source and target language match, and lets an HTTP error end the
 * flow without caching anything.
 */
package app.di.translation

import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import modules.ServerSettings
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
 * Translating a chatbot message (job 12): TranslationServiceImpl with the app's TranslationApi,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TranslationServiceTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, so baseUrl() is only meaningful after start.
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    /**
     * Built on each call from ServerSettings, so it must run after start has set the base URL
     * property.
     */
    private fun api() = Retrofit.Builder().baseUrl(ServerSettings.translateApiUrl()).client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create()).build().create(TranslationApi::class.java)

    @Test
    fun aMessageIsTranslatedOnceThenServedFromTheCache() = runBlocking {
        var calls = 0
        val api = api()
        // Kotlin delegation forwards every member to the real api; only translate is overridden,
        // to count the calls that actually reach the server.
        val counting = object : TranslationApi by api {
            override suspend fun translate(apiKey: String, originalText: String, sourceLanguageCode: String,
                                           targetLanguageCode: String, format: String) =
                api.translate(apiKey, originalText, sourceLanguageCode, targetLanguageCode, format).also { calls++ }
        }
        val service = TranslationServiceImpl(counting, ServerSettings.translateApiKey())

        val first = service.translate("good morning", "en", "hu").single()
        val again = service.translate("good morning", "en", "hu").single()

        assertEquals("good morning", first.subTitle)
        assertTrue(first.title.isNotBlank())
        assertNotEquals("good morning", first.title)
        assertTrue(first.showUpperLabel)
        assertEquals(first, again)
        // Two identical requests but only one server call, so the second result came from the
        // service's cache.
        assertEquals(1, calls)
    }

    @Test
    fun theSameLanguageIsNotSentToTheServer() = runBlocking {
        val failing = object : TranslationApi {
            override suspend fun translate(apiKey: String, originalText: String, sourceLanguageCode: String,
                                           targetLanguageCode: String, format: String) = throw AssertionError("server called")
        }
        val item = TranslationServiceImpl(failing, "unused").translate("hello", "en", "en").single()
        assertEquals("hello", item.title)
        assertFalse(item.showUpperLabel)
    }

    @Test
    fun theSameTextIsTranslatedIntoEachRequestedLanguage() = runBlocking {
        val service = TranslationServiceImpl(api(), ServerSettings.translateApiKey())
        // The server answers by prefixing the target code, so "See you" into hu becomes "[hu] See
        // you"; the different de result shows the target language is part of what the service
        // keeps apart.
        assertEquals("[hu] See you", service.translate("See you", "en", "hu").single().title)
        assertEquals("[de] See you", service.translate("See you", "en", "de").single().title)
    }

    @Test
    fun aWrongKeyFailsTheFlowAndCachesNothing() = runBlocking<Unit> {
        val service = TranslationServiceImpl(api(), "wrong-key")
        // Both attempts must reach the server and get 403; a cached failure or a cached result
        // would break the second attempt.
        repeat(2) {
            try {
                service.translate("hello", "en", "hu").single()
                throw AssertionError("translated with a wrong key")
            } catch (e: HttpException) {
                assertEquals(403, e.code())
            }
        }
    }
}
