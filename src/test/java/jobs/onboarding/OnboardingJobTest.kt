/*
 * Walks onboarding through the real screens with AppHost's text commands ("tap …", "wait …",
 * "back") and checks where each walk ends. The ends checked are the dashboard and a lesson, the
 * picked level and language shown later, a relaunch that skips onboarding, and the terms link
 * loading its page. Screens appear only after server calls and animations, so every step that
 * needs the next screen first polls for it with awaitText or awaitActivity. Both fail with the
 * visible texts. host is assigned at the start of each test, and the helpers read it, so they must
 * only run after that.
 */
package jobs.onboarding

import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.StandInServerRunner

/**
 * The user's start command through onboarding: Welcome, trial login, terms, the notification
 * prompt, target language, source language, level, the story intro, the study plan, the sales
 * screen closed, the sign-in sheet skipped; the dashboard opens, and its first lesson.
 */
@RunWith(StandInServerRunner::class)
class OnboardingJobTest {
    /**
     * lateinit because every test builds its own AppHost; reaching it before assignment throws.
     */
    private lateinit var host: AppHost

    /** Lets the app run (server calls, animations) until [what] holds. */
    private fun await(what: String, done: () -> Boolean) {
        // At most 60 checks with a 250 ms settle between them, about 15 s of app time. The first
        // check runs before any settle, so a condition that already holds returns at once.
        repeat(60) { if (done()) return; host.settle(250) }
        // The failure names what was awaited and lists the texts on screen, which shows which
        // screen the flow got stuck on.
        fail("never: $what; the screen: ${host.texts()}")
    }

    private fun awaitText(text: String) = await("'$text' on the screen") { text in host.texts() }

    /**
     * Compares the simple class name of the current activity; the !! throws if no activity is in
     * front.
     */
    private fun awaitActivity(name: String) = await("$name open") { host.activity!!.javaClass.simpleName == name }

    /** Back from the sales screen a trial user is offered a sign-in, unless the finished onboarding opened the dashboard first. */
    private fun skipTheSignInIfOffered() {
        // Either outcome may come first depending on timing, so both are accepted, and Not now is
        // tapped only when the offer is actually shown.
        await("the sign-in offer or the dashboard") { "Not now" in host.texts() || host.activity!!.javaClass.simpleName == "DashboardActivity" }
        if ("Not now" in host.texts()) host.run("tap Not now")
    }

    @Test
    fun aTrialUserGoesThroughOnboardingToTheDashboardAndALesson() {
        host = AppHost()
        host.launch()
        host.run("tap Welcome continue with trial")
        awaitText("Consent agree all")
        host.run("tap Consent agree all")
        host.run("tap Continue")
        // The notification prompt's Allow is not awaited by text, so a fixed 2000 ms wait comes
        // before it.
        host.run("wait 2000")
        host.run("tap Allow")
        awaitText("Language en")
        host.run("tap Language en")
        // The same "next" button moves the flow on from the target language, the source language
        // and the level pages alike.
        host.run("tap Target language selector next")
        awaitText("Source language chooser title en")
        host.run("tap Language en")
        host.run("tap Target language selector next")
        awaitText("Language level title a1")
        host.run("tap Language level title a1")
        host.run("tap Target language selector next")
        awaitText("Story intro title first")
        host.run("tap Continue")
        awaitText("Story intro title second")
        host.run("tap Continue")
        awaitText("Story intro title third")
        host.run("tap Continue")
        awaitText("Story intro last continue")
        host.run("tap Story intro last continue")
        awaitText("Starter island")
        // A fixed wait lets the study plan screen finish before its button is tapped, since no
        // text is awaited for it.
        host.run("wait 3000")
        host.run("tap Study plan")
        awaitActivity("ShopActivity")
        // Back closes the sales screen, which leads to the sign-in offer or the dashboard.
        host.run("back")
        skipTheSignInIfOffered()
        awaitActivity("DashboardActivity")
        // The full class name is checked here, not only the simple name that awaitActivity
        // matched.
        assertEquals("com.belriria.student.feature.dashboard.DashboardActivity", host.activity!!.javaClass.name)
        awaitText("Consent home secondary")
        // The home consent sheet's secondary button is tapped before any dashboard item, as in the
        // other dashboard tests.
        host.run("tap Consent home secondary")
        awaitText("At the station")
        host.run("tap At the station")
        awaitActivity("LessonActivity")
        // the lesson opens with its intro sheet; its button closes it
        awaitText("Continue button")
        // The wait matched the button's text, while the tap addresses it as continue_button.
        host.run("tap continue_button")
        awaitText("good morning")
    }

    /** The level picked in onboarding (a2) is the one the study plan shows; the profile shows the target language picked (es), and the learn tab's language chooser marks it as the current course; the next launch opens the dashboard. */
    @Test
    fun theLevelPickedInOnboardingIsShown() {
        // Another phone: the server keeps a phone's trial account, and the walk above may have finished onboarding with it.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5c2e0f3a9b1d7e42")
        host = AppHost()
        host.launch()
        host.run("tap Welcome continue with trial")
        awaitText("Consent agree all")
        host.run("tap Consent agree all")
        host.run("tap Continue")
        host.run("wait 2000")
        host.run("tap Allow")
        awaitText("Language es")
        host.run("tap Language es")
        host.run("tap Target language selector next")
        awaitText("Source language chooser title es")
        host.run("tap Language en")
        host.run("tap Target language selector next")
        awaitText("Language level title a2")
        host.run("tap Language level title a2")
        host.run("tap Target language selector next")
        awaitText("Story intro title first")
        host.run("tap Continue")
        awaitText("Story intro title second")
        host.run("tap Continue")
        awaitText("Story intro title third")
        host.run("tap Continue")
        awaitText("Story intro last continue")
        host.run("tap Story intro last continue")
        // "a2" in the summary's text shows that the level picked earlier was carried into the
        // study plan.
        awaitText("Study plan summary a2")
        assertTrue(host.texts().toString(), "Harbour island" in host.texts())
        host.run("wait 3000")
        host.run("tap Study plan")
        awaitActivity("ShopActivity")
        host.run("back")
        skipTheSignInIfOffered()
        awaitText("Consent home secondary")
        host.run("tap Consent home secondary")
        host.run("tap Profile")
        awaitText("Language es")
        // the current course's row carries the progress counter (the stand-in numbers it as the app does: LanguageRes.languageId)
        host.run("tap Learn")
        awaitText("Welcome!")
        host.run("tap Start")
        // This control opens the language chooser, whose rows are checked below.
        host.run("tap fragment_learn_binding_3")
        await("the chooser's progress counter") { host.texts().any { it.startsWith("Progress counter") } }
        // The text just before the first "Progress counter" must be "Language es", so the counter
        // sits in the es row. This relies on texts() listing views in layout order; the await
        // above guarantees the index is found.
        assertEquals(host.texts().toString(), "Language es", host.texts().let { t -> t[t.indexOfFirst { it.startsWith("Progress counter") } - 1] })
        // the trial user who finished onboarding starts on the dashboard next time
        host.close()
        host = AppHost()
        host.launch()
        awaitActivity("DashboardActivity")
    }

    @Test
    fun theConsentsTermsLinkOpensTheTermsPage() {
        host = AppHost()
        host.launch()
        host.run("tap Welcome continue with trial")
        awaitText("Consent agree all")
        // the link in the terms consent's text
        host.run("tap terms and conditions")
        awaitActivity("WebViewActivity")
        // The WebView's URL is read through Robolectric's shadow, which records the last URL
        // loaded.
        val page = org.robolectric.Shadows.shadowOf(host.activity!!.findViewById<android.webkit.WebView>(com.application.xeropan.R.id.webView)).lastLoadedUrl
        // The expected URL is the app's own toc_path string, so the check follows that resource.
        assertEquals(host.activity!!.getString(com.application.xeropan.R.string.toc_path), page)
    }
}
