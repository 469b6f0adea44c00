/*
 * Opens a page through the app's own openWebView extension from the launched activity and checks
 * that WebViewActivity loads exactly that URL. With no sign-in the app starts on onboarding, so
 * going back from the page must return to OnboardingActivity.
 */
package jobs.webview

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.navigation2.openWebView
import com.application.xeropan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.StandInServerRunner

/** A page opens as the app opens one: from the running app, with the web view's own intent. */
@RunWith(StandInServerRunner::class)
class WebViewJobTest {
    @Test
    fun theAppOpensAPageInItsWebView() {
        val host = AppHost()
        // A path on the shared server, so the URL is local and known in advance.
        val url = StandInServerRunner.server.baseUrl() + "terms"
        (host.launch() as FragmentActivity).openWebView(url, null)
        host.settle()
        assertEquals("com.belriria.student.feature.web_view.WebViewActivity", host.activity!!.javaClass.name)
        val webView = host.activity!!.findViewById<WebView>(R.id.webView)
        // Robolectric's shadow records the last URL given to the web view, which must be the one
        // passed to openWebView.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        host.run("back")
        assertEquals("com.belriria.student.feature.onboarding.OnboardingActivity", host.activity!!.javaClass.name)
    }
}
