/*
 * Gives screens one object with several names for each navigation target: lesson, shop,
 * institutional user, web view and store, restart, and intents. The methods for one target all
 * forward to the same extension function and differ only in name and in which arguments they fix.
 * Nothing is stored: every method acts on the activity or context passed in and returns whatever
 * the extension returns. Restart and dashboard both go through restartToOnboarding. Changing one
 * extension therefore changes every alias that calls it.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.onboarding.StartupAction
import com.belriria.student.model.classroom.ClassroomClass

/**
 * Static entry point to the screen-starting functions of LessonNavigator.kt, under the names the
 * screens call.
 */
object LessonNavigator {

    // Lessons

    fun navigateToLesson(activity: FragmentActivity, lessonArguments: LessonArguments) =
        activity.startLesson(lessonArguments)

    /**
     * Same call as navigateToLesson: a plain lesson start with no result launcher.
     */
    fun openLesson(activity: FragmentActivity, lessonArguments: LessonArguments) =
        activity.startLesson(lessonArguments)

    /**
     * A third name for the same plain start. A change to startLesson affects all three.
     */
    fun open(activity: FragmentActivity, lessonArguments: LessonArguments) =
        activity.startLesson(lessonArguments)

    /**
     * Unlike the plain starts above, the lesson's result comes back to resultLauncher.
     * startPlacementTest makes exactly the same call.
     */
    fun startLessonActivity(
        activity: FragmentActivity,
        lessonArguments: LessonArguments,
        resultLauncher: ActivityResultLauncher<Intent>
    ) = activity.startLessonForResult(lessonArguments, resultLauncher)

    /** The placement test is a lesson whose result goes back to [resultLauncher]. */
    fun startPlacementTest(
        activity: FragmentActivity,
        lessonArguments: LessonArguments,
        resultLauncher: ActivityResultLauncher<Intent>
    ) = activity.startLessonForResult(lessonArguments, resultLauncher)

    // Shop

    fun startShopActivity(
        context: FragmentActivity,
        onboarding: ShopActivityStartDestination = ShopActivityStartDestination.Shop,
        mode: ShopActivityMode = ShopActivityMode.DASHBOARD,
        launcher: ActivityResultLauncher<Intent>? = null
    ) = context.startShop(onboarding, mode, launcher)

    /**
     * Passes only the start destination and a null launcher. The mode is therefore whatever
     * startShop defaults to, not the DASHBOARD default that startShopActivity declares, and no
     * launcher receives a result.
     */
    fun navigateToShop(activity: FragmentActivity, mode: ShopActivityStartDestination) =
        activity.startShop(mode, launcher = null)

    /**
     * Same call as navigateToShop under another name.
     */
    fun openShop(activity: FragmentActivity, mode: ShopActivityStartDestination) =
        activity.startShop(mode, launcher = null)

    /**
     * Same call as navigateToShop. The Kotlin overload is chosen by the second parameter's type.
     */
    fun navigate(activity: FragmentActivity, destination: ShopActivityStartDestination) =
        activity.startShop(destination, launcher = null)

    // Institutional user

    fun navigate(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>?,
        mode: InstitutionalUserActivityMode
    ) = activity.startInstitutionalUser(launcher, mode)

    /**
     * Same call as the navigate overload above. launcher may be null, in which case no result is
     * delivered to a launcher.
     */
    fun openInstitutionalUser(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>?,
        mode: InstitutionalUserActivityMode
    ) = activity.startInstitutionalUser(launcher, mode)

    // Web and store

    fun openWebView(activity: FragmentActivity, url: String, launcher: ActivityResultLauncher<Intent>?) =
        activity.openWebView(url, launcher)

    /**
     * Another name for openWebView. The url and launcher are passed on unchanged.
     */
    fun navigateToWebView(activity: FragmentActivity, url: String, launcher: ActivityResultLauncher<Intent>?) =
        activity.openWebView(url, launcher)

    /**
     * Also forwards to openWebView. link is the url and launchedFrom is the result launcher, only
     * renamed.
     */
    fun openUrl(activity: FragmentActivity, link: String, launchedFrom: ActivityResultLauncher<Intent>?) =
        activity.openWebView(link, launchedFrom)

    /**
     * Forwards directly to the extension function of the same name.
     */
    fun openPlayStore(activity: FragmentActivity) = activity.openPlayStore()

    /**
     * productId may be null and is passed on unchanged.
     */
    fun openSubscriptionsPage(activity: FragmentActivity, productId: String?) =
        activity.openSubscriptionsPage(productId)

    // Restart

    /** Finishes [activity], opens onboarding and ends the process. */
    fun restartApp(activity: Activity) = activity.restartToOnboarding()

    /**
     * Another name for restartApp, making the same restartToOnboarding call with no redirect.
     */
    fun restartApplication(activity: Activity) = activity.restartToOnboarding()

    /**
     * Startup goes through onboarding, which moves a signed-in user on to the dashboard; the
     * optional [redirect] is handed to it.
     */
    fun openDashboard(activity: Activity, redirect: DeeplinkAction.DktRedirect?) =
        activity.restartToOnboarding(redirect)

    // Intents

    fun onboardingIntent(context: Context, redirect: DeeplinkAction.DktRedirect?, startupAction: StartupAction?): Intent =
        context.onboardingIntent(redirect, startupAction)

    /**
     * Only builds the classroom intent. The caller has to start it.
     */
    fun createIntent(activity: FragmentActivity, classroomClass: ClassroomClass): Intent =
        activity.classroomIntent(classroomClass)

    /**
     * Only builds the support email intent. attachment may be null and is passed through as it is.
     */
    fun createEmailIntent(context: Activity, to: String, subject: String, body: String, attachment: Uri?): Intent =
        context.supportEmailIntent(to, subject, body, attachment)

    /** True when the activity was opened with the DKT intent action, which bypasses Branch. */
    fun isBranchBypassed(activity: Activity): Boolean = activity.hasDktIntentAction()
}
