/*
 * Checks that a lesson fetched over HTTP from a local StandInServer and parsed by Gson into
 * LessonDto maps through toLesson into an ExerciseLesson or a ChatbotLesson, and that the mapped
 * items drive navigation through the exercise graph. Before each test, start logs in to get a
 * token, and lessonDto then sends that token as Auth-Token. After each test, stop closes the
 * server. Gson turns every exercise into a private Exercise that carries only a type and an id.
 * The factory turns each Exercise into a Step, so assertions about order compare exercise ids. The
 * navigation test registers two minimal navigators before it loads the graph.
 */
package app.lesson

import android.os.Parcel
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.dto.LessonDto
import app.lesson.navigation.LessonItemNavigationFactoryImpl
import app.lessoncontent.LessonContentFragmentArgs
import com.application.xeropan.R
import app.injection.LessonItemFactory
import app.lessoncontent.ContentInstruction
import app.lessoncontent.ContentType
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.FlashCards
import com.belriria.student.model.learning.lesson.LessonContent
import com.belriria.student.model.learning.lesson.LessonContentComponent
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import exercise.dto.ExerciseDto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

/**
 * Registered under the name "fragment", so that fragment destinations in the graph can be inflated
 * as plain NavDestination objects.
 */
@Navigator.Name("fragment")
class StepFragmentNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}

/**
 * The same as the fragment navigator, for destinations declared under the name "dialog".
 */
@Navigator.Name("dialog")
class StepDialogNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}

/**
 * A lesson as the stand-in server sends it (2/contents/lesson/{id}) goes through LessonDto and
 * toLesson: flash cards first, then the lesson content (transcript, translation, audio), then
 * one item per exercise in the server's order; a chatbot lesson becomes a ChatbotLesson.
 */
@RunWith(RobolectricTestRunner::class)
class LessonMapperTest {
    /**
     * Started fresh in start on port 0, which lets the OS pick a free port, so every URL is built
     * from baseUrl().
     */
    private lateinit var server: StandInServer
    /**
     * Read from the login response and sent as the Auth-Token header on every lesson request.
     */
    private lateinit var token: String
    private val http = OkHttpClient()
    /**
     * Passed to every toLesson call, and expected back unchanged as the chatbot's targetLanguage.
     */
    private val english = TargetLanguage(LanguageRes.EN, emptyList(), true)

    /** The exercise's own mapping belongs to the exercises; here each one keeps its id and type. */
    private data class Exercise(override val type: Int?, val id: Long) : ExerciseDto
    /**
     * Implements both LessonItem and LessonFlowProgressItem, so each exercise also counts once
     * among the progress items. As a data class it compares by exerciseId alone, and only that id
     * is written to a Parcel.
     */
    private data class Step(val exerciseId: Long) : LessonItem, LessonFlowProgressItem {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(exerciseId)
    }
    /**
     * The cast succeeds only because the Gson adapter below creates nothing but Exercise. Any
     * other ExerciseDto would throw ClassCastException here.
     */
    private val factory = object : LessonItemFactory {
        override fun toLessonItem(dto: ExerciseDto, targetLanguage: TargetLanguage): LessonItem = Step((dto as Exercise).id)
    }
    /**
     * The adapter reads type as an Int when the key is present and not JSON null, and reads id as
     * required. For example, {"type":null,"id":2001} becomes Exercise(null, 2001), while a missing
     * id makes it["id"] null and asLong throws.
     */
    private val gson = GsonBuilder().registerTypeAdapter(ExerciseDto::class.java, JsonDeserializer { json, _, _ ->
        json.asJsonObject.let { Exercise(it["type"]?.takeUnless { t -> t.isJsonNull }?.asInt, it["id"].asLong) }
    }).create()

    @Before
    fun start() {
        // Port 0 asks the OS for any free port. This must run before the login below, which posts
        // to this server.
        server = StandInServer().start("127.0.0.1", 0)
        // An email login whose response carries the token that the lesson endpoint requires.
        val login = """{"provider":"email","access_token":"lesson@example.test","advertising_token":"a1","country_code":"hu",
            "opt_in_system":true,"opt_in_marketing":false,"opt_in_analytics":false}"""
        // The response is closed by use. body!! fails the test at once if the response has no
        // body.
        token = http.newCall(Request.Builder().url(server.baseUrl() + "1/users/login/")
            .post(login.toRequestBody("application/json".toMediaType())).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    }

    /**
     * Closes the server after every test, so the next start gets a new server.
     */
    @After
    fun stop() = server.close()

    private fun lessonDto(id: Long): LessonDto =
        http.newCall(Request.Builder().url(server.baseUrl() + "2/contents/lesson/$id").header("Auth-Token", token).build())
            .execute().use { gson.fromJson(it.body!!.string(), LessonDto::class.java) }

    @Test
    fun exerciseLessonKeepsFlashCardsContentAndExercisesInOrder() {
        val dto = lessonDto(1001)
        // The cast fails with ClassCastException if the mapping produced some other lesson type.
        val lesson = dto.toLesson(english, factory) as ExerciseLesson

        assertEquals(1001L, lesson.id)
        assertEquals("At the station", lesson.name)
        assertEquals(LessonType.AUDIO_VIDEO_LESSON, lesson.type)
        assertEquals(dto.sessionId, lesson.sessionId)
        val items = lesson.lessonItems
        // Index 0 is the flash cards, and index 1 is the lesson content.
        assertEquals(4, (items[0] as FlashCards).expressions.size)
        val content = items[1] as LessonContent
        assertEquals(ContentInstruction.AUDIO, content.instruction)
        assertEquals(ContentType.VIDEO_AUDIO, content.type)
        assertEquals("/assets/audio/lesson1001.mp3", content.audio!!.url)
        assertEquals(2, content.transcript.size)
        assertTrue((content.transcript[0] as LessonContentComponent.TextComponent).htmlString.contains("Good morning"))
        assertEquals(2, content.translation!!.size)
        // Every item from index 2 onward is a Step, in the server's exercise order, six in all.
        assertEquals(listOf(2001L, 2002L, 2003L, 2004L, 2005L, 2007L), items.drop(2).map { (it as Step).exerciseId })
        assertEquals(content, lesson.lessonContent)
        // Flash cards count one progress item per expression.
        assertEquals(4 + 1 + 6, lesson.lessonFlowProgressItemList.size)
    }

    @Test
    fun aLessonWithAudioButNoContentKeepsItsContentPageWithAnEmptyTranscript() {
        // LessonDto's copy drops only the content. The audio alone must still yield a content
        // page, with an empty transcript and a null translation.
        val lesson = lessonDto(1001).copy(content = null).toLesson(english, factory) as ExerciseLesson

        val content = lesson.lessonItems[1] as LessonContent
        assertEquals(ContentInstruction.AUDIO, content.instruction)
        assertEquals("/assets/audio/lesson1001.mp3", content.audio!!.url)
        assertTrue(content.transcript.isEmpty())
        assertEquals(null, content.translation)
    }

    @Test
    fun chatbotLessonCarriesItsBotWithGoalsNumberedFromOne() {
        // Lesson 1004 must map to a ChatbotLesson; any other type fails the cast.
        val lesson = lessonDto(1004).toLesson(english, factory) as ChatbotLesson

        assertEquals(LessonType.CHAT_BOT, lesson.type)
        val bot = lesson.chatbot
        assertEquals("Sam", bot.name)
        // the lesson's level as the server numbers it (Starter island, level 0)
        assertEquals(0, bot.level)
        assertTrue(bot.endpoint.endsWith("chatbot/1004"))
        // The first two goals are numbered 1 and 2, each paired with its tag in the same order.
        assertEquals(listOf(1L, 2L), bot.goals.take(2).map { it.id })
        assertEquals(listOf("greet", "order"), bot.goals.take(2).map { it.tag })
        assertEquals(english, bot.targetLanguage)
    }

    @Test
    fun mappedItemsStepThroughTheExerciseGraphOneAtATime() {
        val lesson = lessonDto(1001).toLesson(english, factory) as ExerciseLesson
        val steps = LessonItemNavigationFactoryImpl()
        // The navigators have to be added before setGraph, because inflating the graph looks up a
        // navigator for each destination's name and fails when none is registered.
        val items = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(StepFragmentNavigator())
            navigatorProvider.addNavigator(StepDialogNavigator())
            setGraph(R.navigation.nav_exercises)
        }

        // isFirstItem true selects fade_in; later items enter with slide_in_left.
        val first = steps.createDirections(lesson.id, lesson.lessonItems[0], isFirstItem = true)
        assertEquals(R.anim.fade_in, first.navOptions!!.enterAnim)
        items.navigate(first.destinationId, first.defaultArguments, first.navOptions)
        assertEquals(R.id.flashCardsFragment, items.currentDestination?.id)

        val second = steps.createDirections(lesson.id, lesson.lessonItems[1], isFirstItem = false)
        assertEquals(R.anim.slide_in_left, second.navOptions!!.enterAnim)
        items.navigate(second.destinationId, second.defaultArguments, second.navOptions)
        assertEquals(R.id.lessonContentFragment, items.currentDestination?.id)
        // The directions' arguments carry the lesson content that LessonContentFragmentArgs reads
        // back, and it must equal the lesson's own content.
        assertEquals(lesson.lessonContent, LessonContentFragmentArgs.fromBundle(second.defaultArguments!!).lessonContent)
        // Each step replaces the one before.
        assertFalse(items.popBackStack())

        // An item that is neither flash cards, content nor an exercise has no screen.
        assertThrows(IllegalArgumentException::class.java) {
            // Index 2 is a Step, which createDirections does not recognise, so it throws
            // IllegalArgumentException.
            steps.createDirections(lesson.id, lesson.lessonItems[2], isFirstItem = false)
        }
    }
}
