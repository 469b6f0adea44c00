/*
 * One long test takes a level 2 user's practice tab from its landing page through the expression
 * list, a favourite and the grammar and conversation pages. It checks the navigation destination
 * and the card and category texts. Then it opens the Communication list in ExpressionListActivity,
 * stars "good morning" and confirms on the server that expression 501 is a favourite. Finally it
 * goes back to check the conversation page's empty item and to open the grammar lesson. The setup
 * stores the tooltip flag before launch and closes the consent sheet before Practice is tapped.
 * hasText and star are recursive view searches that pick a row and its star.
 */
package jobs.practice

import android.widget.ImageButton
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.user.settings.SettingKey
import com.application.xeropan.R
import com.belriria.student.architecture.BelririaApplication
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Jobs 13 and 14 from the program's start: a signed-in user's practice tab (its expressions,
 * grammar and conversation pages), the expression list of a category, and an expression
 * favourited with its star, as the stand-in server then keeps it; the grammar page's lesson opens.
 */
@RunWith(StandInServerRunner::class)
class PracticeJobTest {
    /**
     * A getter, so each access uses the current test application's component.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl

    @Test
    fun practiceTabOpensTheExpressionListWhereAStarFavouritesTheExpression() {
        // Level 2: the seeded grammar lesson (1003) is a level 2 lesson; level 2 has no conversation.
        val token = SignedInUser.signIn(level = 2)
        // The user has walked through the practice tab's tooltips on an earlier visit.
        runBlocking {
            // first() blocks until the setting is saved, so the tab opens without its tooltips.
            component.userSettingsRepositoryImplProvider.get()
                .saveSettings(mapOf(SettingKey.PRACTICE_COMPONENTS_TOOLTIP_FLOW_SHOWN to true)).first()
        }
        val host = AppHost().apply { launch(); settle(2000); run("tap Consent home secondary") }
        host.run("tap Practice")
        host.settle(2000)
        host.show()
        // The nav controller's current destination must be the practice destination of the
        // navigation graph.
        assertEquals(R.id.nav_exercises, host.activity!!.findNavController(R.id.fragment_container).currentDestination!!.id)
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Card title expressions", "Card title grammar", "Card title conversation")))
        // The expressions page lists the seeded expression tags as categories.
        assertTrue(texts.toString(), texts.containsAll(listOf("Communication", "Travel", "Gastronomy", "Work")))

        host.run("tap Communication")
        host.settle(2000)
        host.show()
        assertEquals(ExpressionListActivity::class.java.name, host.activity!!.javaClass.name)
        // The list row shows both the expression and its other-language text.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("good morning", "jó reggelt")))

        // The first expression's star.
        val list = host.activity!!.findViewById<RecyclerView>(R.id.expression_items)!!
        // Only rows the RecyclerView has laid out are children, so the row must be on screen;
        // first() throws if it is not.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { hasText(it, "good morning") }
        // The first ImageButton in the row, in pre-order, is taken as the star.
        star(row)!!.performClick()
        host.settle(1500)
        // The first page of the server's favourites list for this token.
        val favourites = OkHttpClient().newCall(Request.Builder().url(StandInServerRunner.server.baseUrl() + "2/contents/expressions/favourite/any?page=1")
            .header("Auth-Token", token).build()).execute().use { it.body!!.string() }
        assertTrue(favourites, favourites.contains("\"id\":501"))

        // The grammar page lists the level's grammar lesson, which opens as a lesson; the
        // conversation page, without lessons, shows its empty item.
        host.run("back")
        host.run("tap Card title conversation")
        host.settle(2000)
        assertTrue(host.texts().toString(), host.texts().contains("Practice lessons conversation empty"))
        host.run("tap Card title grammar")
        host.settle(2000)
        host.show()
        assertTrue(host.texts().toString(), host.texts().contains("Present simple"))
        host.run("tap Present simple")
        host.settle(2000)
        assertEquals("LessonActivity", host.activity!!.javaClass.simpleName)
    }

    /**
     * True when this view, or any view below it, is a TextView whose text is exactly the given
     * one.
     */
    private fun hasText(v: android.view.View, text: String): Boolean =
        v is android.widget.TextView && v.text.toString() == text ||
            v is android.view.ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) }

    /**
     * The view itself if it is an ImageButton, otherwise the first ImageButton found depth-first
     * among its children, or null.
     */
    private fun star(v: android.view.View): ImageButton? =
        v as? ImageButton ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { star(g.getChildAt(it)) } }
}
