/*
 * Checks the practice tab's expression features and the end-of-lesson progress, asserting both on
 * screen and on what the app's audio players have loaded. practiceTab gives every practice test
 * the same start: a level 2 user, the tooltip flag stored before launch, the consent sheet closed
 * and the Practice tab open. The views that matter sit in dialogs, nested fragments and data-bound
 * layouts. So views flattens a view tree, bindings picks shown views carrying a given binding
 * type, and fragments with shownFragments gather resumed fragments at every depth. playingUri
 * reports both players' current media URIs for the playback checks.
 */
package jobs.practice

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio.slowplayback.AudioPlayerImpl
import app.ui.binding.AudioPlayerViewBindingImpl
import app.ui.binding.PracticeExpressionsBinding
import app.user.settings.SettingKey
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import exercise.Lesson1001
import exercise.Lesson1001.answerAndCheck
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Jobs 13 and 14 from the program's start: an expression of the practice tab's list opens on its
 * flash card (FlashCardBottomSheetFragment), whose play button plays the expression's audio; the
 * favourites counter opens the expression list filtered to the starred expressions; at the end
 * of a lesson the learner's progress lists the lesson's expressions (ExpressionItemFragment),
 * each playing its audio.
 */
@RunWith(StandInServerRunner::class)
class ExpressionJobsTest {
    /**
     * The getter reads the application's component again on every access, so it always uses the
     * current test's application.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    /** The app's two audio players (lessons and expressions use the first, flash cards the second). */
    private val players get() = listOf(di.AppComponentImpl.getPrimaryAudioPlayerProvider(component).get(),
        di.AppComponentImpl.getSecondaryAudioPlayerProvider(component).get()).map { it as AudioPlayerImpl }

    private fun practiceTab(): AppHost {
        SignedInUser.signIn(level = 2)
        // The user has walked through the practice tab's tooltips on an earlier visit.
        runBlocking {
            // first() waits until the setting is written, so it is in place before AppHost
            // launches.
            component.userSettingsRepositoryImplProvider.get()
                .saveSettings(mapOf(SettingKey.PRACTICE_COMPONENTS_TOOLTIP_FLOW_SHOWN to true)).first()
        }
        val host = AppHost().apply { launch(); settle(2000); run("tap Consent home secondary") }
        host.run("tap Practice")
        host.settle(2000)
        return host
    }

    /**
     * Pre-order: the view itself first, then each child's subtree in child order; a view that is
     * not a ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * reified lets the as? B test check the binding's real type. Views that are not shown, or that
     * have no binding (getBinding gives null), are dropped.
     */
    private inline fun <reified B : ViewDataBinding> bindings(root: View): List<B> =
        views(root).filter { it.isShown }.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }

    /**
     * Each fragment comes before its child fragments, recursively, so fragments nested under other
     * fragments are found too.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * isResumed keeps only the fragments currently on screen.
     */
    private fun shownFragments(host: AppHost) = fragments((host.activity as FragmentActivity).supportFragmentManager.fragments).filter { it.isResumed }

    /**
     * Both players' URIs joined by ", "; a player with nothing loaded adds "null", as in "null,
     * <uri>", so contains() passes if either player holds the expression.
     */
    private fun playingUri() = players.joinToString { it.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString() }

    @Test
    fun anExpressionOfTheListOpensOnItsFlashCardWhichPlaysItsAudio() {
        val host = practiceTab()
        host.run("tap Communication")
        host.settle(2000)
        host.run("tap good morning")
        host.settle(2000)
        host.show()
        // The failure message lists the resumed fragments.
        assertTrue(shownFragments(host).toString(), shownFragments(host).any { it is FlashCardBottomSheetFragment })
        assertTrue(host.texts().toString(), "good morning" in host.texts())

        // The flash card is a dialog, so its views live under the last showing dialog's decor view
        // and not under the activity's window.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // Clicks the play button of the first shown audio player binding inside the sheet.
        bindings<AudioPlayerViewBindingImpl>(sheet).first().playButton.performClick()
        host.settle(1000)
        // The URI must name the expression's audio, "expr501".
        assertTrue(playingUri(), playingUri().contains("expr501"))
    }

    @Test
    fun theListsStartLessonButtonStartsALessonOnItsExpressions() {
        val host = practiceTab()
        host.run("tap Communication")
        host.settle(2000)
        // The list's lesson is started from its own screen, so it can be checked to carry only
        // this list's words.
        host.run("tap Start lesson")
        host.settle(4000)
        assertEquals("LessonActivity", host.activity!!.javaClass.simpleName)
        assertTrue(host.texts().toString(), "Practise your words" in host.texts())
        // its flash cards are the list's words, not another list's
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("good morning", "thank you")) && "train station" !in host.texts())
    }

    @Test
    fun theFavouritesCounterListsOnlyTheStarredExpressions() {
        val host = practiceTab()
        // the user stars "good morning" in its category's list
        host.run("tap Communication")
        host.settle(2000)
        val list = host.activity!!.findViewById<RecyclerView>(R.id.expression_items)!!
        // Only rows the RecyclerView has laid out are searched. The row is the one whose subtree
        // holds a TextView reading exactly "good morning", and its first ImageButton is its star.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { r -> views(r).any { it is android.widget.TextView && it.text.toString() == "good morning" } }
        views(row).first { it is android.widget.ImageButton }.performClick()
        host.settle(1500)
        // Back returns to the practice tab, where the favourites counter is.
        host.run("back")
        host.settle(2000)

        // single() requires exactly one shown PracticeExpressionsBinding; clicking the root of its
        // itemThree opens the favourites list.
        bindings<PracticeExpressionsBinding>(host.activity!!.window.decorView).single().itemThree.root.performClick()
        host.settle(2000)
        host.show()
        assertEquals("ExpressionListActivity", host.activity!!.javaClass.simpleName)
        val favourites = host.activity!!.findViewById<RecyclerView>(R.id.expression_items)!!
        assertTrue(host.texts().toString(), "good morning" in host.texts())
        // one expression and its divider
        assertEquals(2, favourites.adapter!!.itemCount)
    }

    @Test
    fun theProgressAfterALessonListsItsExpressionsWhichPlayTheirAudio() {
        // The user is brought to step 5 of lesson 1001, and that step is answered and checked to
        // finish the lesson.
        val host = Lesson1001.reach(5)
        host.answerAndCheck(5)
        host.run("tap Continue")
        host.run("wait 3000")
        // The progress screen that lists the lesson's expressions appears only after this button,
        // with fixed waits for its animations.
        host.run("tap action_button")
        host.run("wait 3000")
        host.show()
        // Only resumed ExpressionItemFragments count, so the items must be on screen.
        val items = shownFragments(host).filterIsInstance<ExpressionItemFragment>()
        assertTrue(shownFragments(host).toString(), items.isNotEmpty())
        bindings<AudioPlayerViewBindingImpl>(items.first().requireView()).first().playButton.performClick()
        host.settle(1000)
        // A lesson expression's audio comes from a path containing "/assets/audio/".
        assertTrue(playingUri(), playingUri().contains("/assets/audio/"))
    }
}
