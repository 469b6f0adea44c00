/*
 * Builds intents for the app's screens and starts them, mostly on a FragmentActivity receiver.
 * Target activities are named by class-name strings, and their arguments are bundles from each
 * Args type's toBundle. Screen launchers go through an optional ActivityResultLauncher and fall
 * back to startActivity when none is given, then apply a slide-up transition after the start call.
 * Other helpers open the Play Store, the subscriptions page or a mail chooser, or restart the
 * process into onboarding.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import app.overlay.overrideTransition
import com.application.xeropan.R
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.onboarding.OnboardingActivityArgs
import com.belriria.student.feature.onboarding.StartupAction
import com.belriria.student.feature.web_view.WebViewActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.classroom.ClassroomClass
import classroom.parent.ClassroomActivityArgs
import app.lesson2.LessonActivityArgs
import app.shop.ShopActivityArgs
import app.auth.InstitutionalUserActivityArgs
import fullscreenblocker.FullScreenBlockerArgs
import com.belriria.student.feature.web_view.WebViewArguments

/**
 * The target is named by a string rather than a class reference, so the class is resolved at
 * runtime within this context's package.
 */
fun FragmentActivity.classroomIntent(classroomClass: ClassroomClass): Intent =
    Intent().setClassName(this, "com.belriria.student.feature.classroom.parent.ClassroomActivity").apply {
        putExtras(ClassroomActivityArgs(classroomClass).toBundle())
    }


fun FragmentActivity.lessonIntent(lessonArguments: LessonArguments): Intent =
    Intent().setClassName(this, "com.belriria.student.feature.dashboard.learning.lesson.LessonActivity").apply {
        putExtras(LessonActivityArgs(lessonArguments).toBundle())
    }

fun Context.onboardingIntent(redirect: DeeplinkAction.DktRedirect?, startupAction: StartupAction?): Intent =
    Intent().setClassName(this, "com.belriria.student.feature.onboarding.OnboardingActivity").apply {
        // NEW_TASK together with CLEAR_TASK empties the existing task, leaving onboarding as its
        // only activity.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        putExtras(OnboardingActivityArgs(redirect, startupAction).toBundle())
    }

fun Activity.supportEmailIntent(
    recipient: String,
    subject: String,
    text: String,
    attachment: Uri?
): Intent =
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        // On API 24 and above the legacy HTML mode is requested explicitly, while older devices
        // use the single-argument Html.fromHtml. The extra holds the styled text, not the raw
        // markup.
        putExtra(
            Intent.EXTRA_TEXT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(text)
            }
        )

        // With an attachment, the receiving app gets temporary read permission on the URI.
        // setDataAndType also replaces text/plain with the type reported by the content resolver.
        if (attachment != null) {
            putExtra(Intent.EXTRA_STREAM, attachment)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(attachment, contentResolver.getType(attachment))
        }
    }.let {
        // Wrapping the send intent in a chooser makes the user pick the mail app each time, under
        // a title from resources.
        Intent.createChooser(it, getString(R.string.user_support_email_intent_title))
    }


fun Activity.hasDktIntentAction(): Boolean {
    val intent = intent
    val intentActionName = getString(R.string.dkt_intent_action)
    // True only when the launching intent's action equals the string resource; a null or empty
    // action gives false.
    return !intent.action.isNullOrEmpty() && intent.action == intentActionName
}

fun FragmentActivity.startFullScreenBlocker(message: String, primaryButtonLabel: String) {
    val intent = Intent().setClassName(this, "com.belriria.student.feature.full_screen_blocker.FullScreenBlockerActivity").apply {
        putExtras(FullScreenBlockerArgs(message, primaryButtonLabel).toBundle())
    }

    startActivity(intent)
    overrideTransition(R.anim.slide_up, R.anim.wait_anim)
}

fun FragmentActivity.startInstitutionalUser(
    launcher: ActivityResultLauncher<Intent>?,
    institutionalUserActivityMode: InstitutionalUserActivityMode
) {
    val intent = Intent().setClassName(this, "com.belriria.student.feature.institutional_user.InstitutionalUserActivity").apply {
        putExtras(InstitutionalUserActivityArgs(institutionalUserActivityMode).toBundle())
    }
    // launch returns Unit, so the elvis fallback runs only when launcher is null. With a launcher,
    // any result reaches its callback.
    launcher?.launch(intent) ?: startActivity(intent)
    overrideTransition(R.anim.slide_up, R.anim.wait_anim)
}

fun FragmentActivity.startLesson(lessonArguments: LessonArguments) {
    startActivity(lessonIntent(lessonArguments))
    overrideTransition(R.anim.slide_up, R.anim.wait_anim)
}

fun FragmentActivity.startLessonForResult(
    lessonArguments: LessonArguments,
    resultLauncher: ActivityResultLauncher<Intent>
) {
    // Unlike startLesson, the launcher is required, so the caller always receives the lesson's
    // result.
    resultLauncher.launch(lessonIntent(lessonArguments))
    overrideTransition(R.anim.slide_up, R.anim.wait_anim)
}

fun FragmentActivity.openPlayStore() {
    startActivity(
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.languagestudy")
        }
    )
}

fun FragmentActivity.openSubscriptionsPage(productId: String?) {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                this@openSubscriptionsPage.resources.getString(
                    R.string.play_store_subscriptions_uri,
                    productId ?: "",
                    packageName
                )
            )
        )
    )
}

/**
 * The defaults open the main shop destination in dashboard mode. launcher has no default and must
 * be passed, even as null.
 */
fun FragmentActivity.startShop(
    startDestination: ShopActivityStartDestination = ShopActivityStartDestination.Shop,
    mode: ShopActivityMode = ShopActivityMode.DASHBOARD,
    launcher: ActivityResultLauncher<Intent>?
) {
    val intent = Intent().setClassName(this, "com.belriria.student.feature.billing.parent.ShopActivity").apply {
        putExtras(ShopActivityArgs(startDestination, mode).toBundle())
    }
    launcher?.launch(intent) ?: startActivity(intent)
    overrideTransition(R.anim.slide_up, R.anim.wait_anim)
}

fun FragmentActivity.openWebView(url: String, launcher: ActivityResultLauncher<Intent>?) {
    // Unlike the other screens, the web view is addressed by a class reference.
    val intent = Intent(this, WebViewActivity::class.java).apply {
        putExtras(WebViewArguments(url).toBundle())
    }
    launcher?.launch(intent) ?: startActivity(intent)
    overrideTransition(R.anim.slide_up, R.anim.wait_anim)
}

fun Activity.restartToOnboarding(
    redirect: DeeplinkAction.DktRedirect? = null,
    chooser: StartupAction.ShowLevelChooser? = null
) {
    // The activity finishes and onboarding starts before the runtime exits. Onboarding therefore
    // comes up in a fresh process, and no in-memory state carries over. The splash-screen option
    // is passed by its raw key.
    finish()
    startActivity(
        onboardingIntent(redirect, chooser),
        bundleOf("android.activity.splashScreenStyle" to 1)
    )
    Runtime.getRuntime().exit(0)
}
