package chatbot

import api.DynamicUrlApi
import app.user.repository.UserRepository
import chatbot.ui.ChatHelp
import chatbot.ui.ConversationPhase
import chatbot.ui.FreeText
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import modules.ServerSettings
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer
import util.plainText
import java.lang.reflect.Proxy

/**
 * The chatbot conversation (job 12): typed text goes through ChatbotServiceImpl to the engine at
 * the endpoint the lesson's chatbot names (DynamicUrlApi), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatbotConversationTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer().start("127.0.0.1", 0)
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(ServerSettings.BASE_URL_PROPERTY)
    }

    private fun retrofit(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create()).build()

    /** Typed text never reaches the user repository: it goes straight to the engine. */
    private val unusedUsers = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, _ -> throw AssertionError("user repository called: ${method.name}") } as UserRepository

    private fun chatbot(lessonId: Long) = Chatbot(
        id = 3001, name = "Sam", partnerImageUri = "/assets/img/sam.png", solvedTeachBotExpressionTest = false,
        endpoint = server.baseUrl() + "chatbot/" + lessonId, voice = ChatbotVoice.values().first(), partner = "sam",
        pitch = 0, languageCode = "en-US",
        goals = listOf(ChatbotGoal(1, "greet", "Say hello", false), ChatbotGoal(2, "order", "Order something to eat", false)),
        targetLanguage = TargetLanguage(LanguageRes.EN, emptyList(), isEnabled = true), level = 1
    )

    private fun service(chatbot: Chatbot) = ChatbotServiceImpl(
        retrofit(ServerSettings.apiUrl()).create(DynamicUrlApi::class.java),
        RuntimeEnvironment.getApplication(), unusedUsers, chatbot
    )

    @Test
    fun typedMessageIsAnsweredByTheEngineTheLessonNames() = runBlocking {
        val answer = service(chatbot(1004)).sendMessage(FreeText("Hello, breakfast please"), 0).single()

        assertEquals(ConversationPhase.BOT_ROUND, answer.conversationPhaseWhileTypingMessages)
        assertEquals(listOf("greet", "order"), answer.reachedGoalsTags)
        assertEquals(1, answer.messages.size)
        val message = answer.messages.single()
        assertTrue(message.text!!.contains("You said"))
        assertEquals("/assets/img/sam.png", message.avatarImageUri)
        assertFalse(message.isSimulatedMessage)
        // 28 ms a plain-text character, never under a second
        assertTrue(message.delay >= 1000L)
        assertTrue(answer.helpTexts.all { it is ChatHelp && it.isClickable })
    }

    @Test
    fun theReplyWaits28MsACharacterAndTheNextGoalIsOfferedAsHelp() = runBlocking {
        val answer = service(chatbot(1004)).sendMessage(FreeText("Hi"), 0).single()

        val message = answer.messages.single()
        assertEquals(message.text!!.plainText().length * 28L, message.delay)
        assertEquals(listOf("greet"), answer.reachedGoalsTags)
        assertEquals(listOf("Breakfast!", "Apple!", "Please!"), answer.helpTexts.map { it.text })
    }

    @Test(expected = HttpException::class)
    fun aLessonWithoutChatbotFailsTheFlow() = runBlocking<Unit> {
        service(chatbot(1001)).sendMessage(FreeText("Hello"), 0).first()
    }
}
