package chatbot

import android.os.Looper
import api.DynamicUrlApi
import app.audio.slowplayback.AudioPlayer
import app.crashlytics.ExceptionRecorder
import app.di.translation.TranslationService
import app.recording.SpeechRecorder
import app.user.repository.UserRepository
import chatbot.ui.ActionItem
import chatbot.ui.BotTextMessage
import chatbot.ui.ChatbotAction
import chatbot.ui.ConversationPhase
import chatbot.ui.UserMessageItem
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StandInServer

/**
 * The chatbot screen's restart and close: "restart conversation" (the dialog result the screen
 * listens for) empties the conversation and the reached goals and the bot answers again
 * (ChatbotViewModelImpl, ChatbotServiceImpl, stand-in server); the finish action is walked in
 * jobs.chatbot.ChatbotJobTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatbotRestartTest {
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

    /** Collaborators a typed conversation does not reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun chatbot() = Chatbot(
        id = 3001, name = "Sam", partnerImageUri = "/assets/img/sam.png", solvedTeachBotExpressionTest = false,
        endpoint = server.baseUrl() + "chatbot/1004", voice = ChatbotVoice.values().first(), partner = "sam",
        pitch = 0, languageCode = "en-US",
        goals = listOf(ChatbotGoal(1, "greet", "Say hello", false), ChatbotGoal(2, "order", "Order something to eat", false),
            ChatbotGoal(3, "thank", "Say thank you", false)),
        targetLanguage = TargetLanguage(LanguageRes.EN, emptyList(), isEnabled = true), level = 1
    )

    private fun viewModel(): ChatbotViewModelImpl {
        val api = Retrofit.Builder().baseUrl(ServerSettings.apiUrl()).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(DynamicUrlApi::class.java)
        val users = unused<UserRepository>()
        // The model gets its service only through this factory. Each Chatbot passed to create gets
        // a new ChatbotServiceImpl that shares the api, the application context and the user
        // repository proxy.
        val factory = object : ChatbotService.ChatbotServiceFactory {
            override fun create(chatbot: Chatbot) =
                ChatbotServiceImpl(api, RuntimeEnvironment.getApplication(), users, chatbot)
        }
        // The same null-returning user repository proxy serves both the model and the service.
        return ChatbotViewModelImpl(unused<ExceptionRecorder>(), users, factory, unused<TranslationService>(),
            silentRecorder(), unused<AudioPlayer>())
    }

    /** A recorder nobody speaks into: its results never come. */
    private fun silentRecorder(): SpeechRecorder = object : SpeechRecorder by unused<SpeechRecorder>() {
        // A fresh MutableSharedFlow with no replay, into which nothing ever emits, so collecting
        // it just waits. Every other recorder call is delegated to the null-returning proxy.
        override fun getResults() = kotlinx.coroutines.flow.MutableSharedFlow<app.recording.SpeechRecognizerState>()
    }

    /**
     * Polls for at most 15 seconds of wall-clock time. Each round advances the main looper by 200
     * ms of virtual time, then sleeps 5 ms so background work such as the HTTP call can post its
     * result. Once the limit passes, check throws IllegalStateException("timed out").
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * Types, sends, then waits for both a bot message and the USER_ROUND phase. The wait therefore
     * ends only when an answer is in and the user may write again.
     */
    private fun ChatbotViewModelImpl.sendAndAwaitAnswer(text: String) {
        onTextChanged(text)
        onSendButtonClick()
        awaitMain { messages().value.any { it is BotTextMessage } &&
            conversationPhase.value == ConversationPhase.USER_ROUND }
    }

    @Test
    fun restartEmptiesTheConversationAndTheBotAnswersAgain() {
        val viewModel = viewModel()
        // load hands the model the chatbot and its goals before onStart begins the conversation.
        viewModel.load(chatbot())
        viewModel.onStart()
        viewModel.sendAndAwaitAnswer("Hello, breakfast please")
        // The server's answer to this text reaches two of the three goals. Sending also empties
        // the input text.
        assertEquals(2, viewModel.goals().value!!.count { it.isReached })
        assertEquals("", viewModel.userInputText().value)

        viewModel.restartConversation()

        // These checks follow restartConversation without any looper idling, so the clearing has
        // already happened synchronously.
        assertTrue(viewModel.messages().value.isEmpty())
        assertTrue(viewModel.helpItems().value.isEmpty())
        assertFalse(viewModel.goals().value!!.any { it.isReached })
        assertEquals(ConversationPhase.USER_ROUND, viewModel.conversationPhase.value)

        viewModel.sendAndAwaitAnswer("Hello again")
        // The first message after restart is the new user message, so nothing from the earlier
        // exchange is left in the list.
        assertEquals("Hello again", (viewModel.messages().value.first() as UserMessageItem).text)
    }
}
