/*
 * Opens lesson 1001 straight from the launched home activity with the app's lessonIntent, closes
 * the intro sheet, and tests one flash card in two ways. Its star must make the server list
 * expression 501, and not 502, as a favourite. Its Play must load the expression's audio into the
 * secondary audio player. The card is found by walking fragment managers for a FlashCardFragment,
 * and its star by searching the card's views for the root of an ExpressionFavouriteViewBinding.
 * Results come from the server over HTTP with the user's token, or from the player's current media
 * item.
 */
package jobs.practice

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.audio.slowplayback.AudioPlayerImpl
import app.navigation2.lessonIntent
import app.ui.binding.ExpressionFavouriteViewBinding
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Job 13 from the program's start: lesson 1001 opens on its flash cards (as the program's
 * lessonIntent opens it); the star on the card shown favourites its expression, which the stand-in
 * server then lists among the user's favourites; its Play plays the expression's audio.
 */
@RunWith(StandInServerRunner::class)
class FlashCardJobTest {
    @Test
    fun theStarOnAFlashCardFavouritesItsExpression() {
        val token = SignedInUser.signIn()
        val host = AppHost()
        // launch returns the activity in front, which is cast here so it can start the lesson
        // activity itself.
        val home = host.launch() as FragmentActivity
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON)))
        // The settle lets the lesson activity start and load its content before the intro sheet's
        // button is tapped.
        host.settle(3000)
        // the lesson opens with its intro sheet; its button closes it
        host.run("tap continue_button")
        assertTrue(host.texts().toString(), "good morning" in host.texts())

        // Exactly one resumed card must exist; single throws if none, or several, are resumed.
        val card = cards((host.activity as FragmentActivity).supportFragmentManager.fragments).single { it.isResumed }
        // star returns null when no shown favourite view exists, and the !! then fails the test.
        star(card.requireView())!!.performClick()
        host.settle(1500)

        // The server's favourites list for this token is read directly, so the click must have
        // reached the server.
        val favourites = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "2/contents/expressions/favourite/any")
            .header("Auth-Token", token).build()).execute().use { it.body!!.string() }
        assertTrue(favourites, favourites.contains("\"id\":501"))
        // 502 must be absent, which proves that only the card on screen was starred.
        assertTrue(favourites, !favourites.contains("\"id\":502"))
    }

    @Test
    fun playOnAFlashCardPlaysItsExpression() {
        SignedInUser.signIn()
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        // In silent mode a card doesn't play by itself: only its Play plays it.
        runBlocking { component.appSettingsRepositoryImplProvider.get().setSilentModeEnabled(true) }
        val host = AppHost()
        val home = host.launch() as FragmentActivity
        home.startActivity(home.lessonIntent(LessonArguments(lessonId = 1001, lessonType = LessonType.AUDIO_VIDEO_LESSON)))
        host.settle(3000)
        host.run("tap continue_button")
        // the host's tap does nothing on a disabled button
        host.run("tap Play")
        host.settle(1000)
        // The secondary player is the one whose media item holds the card's expression.
        val player = di.AppComponentImpl.getSecondaryAudioPlayerProvider(component).get() as AudioPlayerImpl
        val uri = player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(uri, uri.contains("expr501"))
    }

    /**
     * A FlashCardFragment is taken without searching its children; any other fragment is searched
     * through its child fragments.
     */
    private fun cards(fragments: List<Fragment>): List<FlashCardFragment> =
        fragments.flatMap { (it as? FlashCardFragment)?.let(::listOf) ?: cards(it.childFragmentManager.fragments) }

    /** The card's favourite button: the root of its expression_favourite_view binding. */
    private fun star(v: View): View? =
        v.takeIf { DataBindingUtil.getBinding<ViewDataBinding>(it) is ExpressionFavouriteViewBinding && it.isShown }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { star(g.getChildAt(it)) } }
}
